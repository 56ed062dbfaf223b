/*
 * Lets a caller check whether the receiver is still active and pass it error messages.
 */
package app.orders.callback

interface ActionCallback {
    fun isActive(): Boolean
    fun onError(message: String)
}
