/*
 * Turns a CharSequence into a String using the sequence's own toString.
 */
package groupie.items.shopping.reservation

object CharSequenceToStringAdapter : (CharSequence) -> String {
    override fun invoke(p1: CharSequence): String {
        return p1.toString()
    }
}
