// Stand-in for the Welvavio payment SDK's login callback (cz.welvavio.sdk, not served): told when the SDK's login
// screen opens and closes (WelvavioLoginLogger implements it).
package cz.welvavio.sdk

interface WelvavioLoginCallback {
    fun onLoginOpen()

    fun onLoginClose()
}
