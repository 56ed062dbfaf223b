package cz.zalvidor.ui.activities.contents.shopping

/**
 * Accepts a Boolean and discards it, for callers needing a (Boolean) -> Unit.
 */
internal object IgnoreBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
