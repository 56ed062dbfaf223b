/*
 * Boolean callback that ignores its argument and does nothing at all.
 */
package groupie.items.shopping.reservation

object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
