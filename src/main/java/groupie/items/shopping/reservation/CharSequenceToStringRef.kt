/*
 * Converts the given CharSequence into a String by calling toString.
 */
package groupie.items.shopping.reservation

object CharSequenceToStringRef : (CharSequence) -> String {
    override fun invoke(p1: CharSequence): String {
        return p1.toString()
    }
}
