package cz.zalvidor.ui.view_models.contents

import io.reactivex.functions.Function

/** Adapts a one-argument Kotlin function to the Rx function interface. */
internal class FunctionWrapper(
    private val function: (Any?) -> Any?
) : Function<Any?, Any?> {

    /**
     * Returns whatever the wrapped function produces, without any conversion.
     */
    override fun apply(value: Any): Any? {
        return function(value)
    }
}
