package cz.zalvidor.ui.view_models.contents

import io.reactivex.functions.Consumer

/** Adapts a one-argument Kotlin function to the Rx consumer interface. */
internal class ConsumerWrapper(
    private val function: (Any?) -> Unit
) : Consumer<Any?> {

    /**
     * Runs the wrapped function once for each received value, passing null through as is.
     */
    override fun accept(value: Any?) {
        function(value)
    }
}
