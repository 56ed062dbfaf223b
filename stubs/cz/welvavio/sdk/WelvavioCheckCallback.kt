// Stand-in for the Welvavio payment SDK's check callback (cz.welvavio.sdk, not served; only LoginActivity and
// CheckRunningException of the SDK are in the sources): the result of Welvavio.check, as ShoppingFragment receives it.
package cz.welvavio.sdk

interface WelvavioCheckCallback {
    fun onAccepted(transactionId: String)

    fun onError(error: String)

    fun onRejected(transactionId: String, reason: String)
}
