package cz.zalvidor.ui.view_models.contents

import io.reactivex.functions.BiFunction

/** Adapts a two-argument Kotlin function to the Rx bi-function interface. */
internal class BiFunctionWrapper(
    private val function: (Any?, Any?) -> Any
) : BiFunction<Any?, Any?, Any?> {

    /**
     * Passes both values through unchanged and in order; the result becomes the emitted value.
     */
    override fun apply(first: Any, second: Any): Any {
        return function(first, second)
    }
}
