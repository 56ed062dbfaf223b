package cz.zalvidor.ui.view_models.contents

import k.d.f0.n_2

/** Adapts a one-argument Kotlin function to the Rx function interface. */
internal class FunctionWrapper(
    private val function: (Any?) -> Any?
) : n_2<Any?, Any?> {

    override fun apply(value: Any?): Any? {
        return function(value)
    }
}
