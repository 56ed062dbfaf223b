package cz.zalvidor.ui.activities.contents.shopping

/**
 * A no-argument function that does nothing, usable as an empty callback.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // NoOp
    }
}
