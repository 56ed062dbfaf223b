package cz.zalvidor.ui.views.rating

import k.d.f0.f_2

/** Adapts Function1 to a consumer */
internal class FunctionConsumer(private val function: (Any) -> Unit) : f_2<Any> {

    override fun accept(it: Any) = function(it)

}
