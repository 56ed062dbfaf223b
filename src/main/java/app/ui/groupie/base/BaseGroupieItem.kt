package app.ui.groupie.base

/**
 * A Groupie row of the app (analytics, subscriptions while bound: ABaseGroupieItem) whose id may also be given
 * as an Int (a resource id, a hash).
 */
abstract class BaseGroupieItem(id: Long) : ABaseGroupieItem(id) {

    /**
     * Widens an Int, such as a resource id, to the Long id Groupie uses.
     */
    constructor(id: Int) : this(id.toLong())

    /** Binds the shown row again with [payload] (the item's bind(holder, position, payloads) tells what changed). */
    fun sendEvent(payload: Any) = notifyChanged(payload)
}
