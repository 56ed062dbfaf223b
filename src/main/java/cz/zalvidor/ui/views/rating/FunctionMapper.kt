package cz.zalvidor.ui.views.rating

import io.reactivex.functions.Function

/** Adapts Function1 to a mapping function */
internal class FunctionMapper(private val function: (Any) -> Any?) : Function<Any, Any?> {

    /**
     * The result may be null, and RxJava 2 map operators reject null with an error.
     */
    override fun apply(it: Any): Any? {
        return function(it)
    }

}
