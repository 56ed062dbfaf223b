package cz.zalvidor.ui.views.rating

import io.reactivex.functions.Consumer

/** Adapts Function1 to a consumer */
internal class FunctionConsumer(private val function: (Any) -> Unit) : Consumer<Any> {

    /**
     * Forwards each emitted value unchanged to the wrapped lambda; anything it throws reaches the
     * Rx operator.
     */
    override fun accept(it: Any) = function(it)

}
