/*
 * Maps any CharSequence to a String through its toString result.
 */
package groupie.items.shopping.reservation

object CharSequenceToString : (CharSequence) -> String {
    override fun invoke(p1: CharSequence): String {
        return p1.toString()
    }
}
