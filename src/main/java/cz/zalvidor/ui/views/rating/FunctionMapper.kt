package cz.zalvidor.ui.views.rating

import k.d.f0.n_2

/** Adapts Function1 to a mapping function */
internal class FunctionMapper(private val function: (Any) -> Any?) : n_2<Any, Any?> {

    override fun apply(it: Any): Any? {
        return function(it)
    }

}
