/*
 * Immutable wrapper around one value whose string form is "empty" when null.
 */
package app.util.holder

class Holder<out T> internal constructor(val value: T) {

    override fun toString(): String {
        return value?.toString() ?: "empty"
    }
}
