package groupie.items.shopping.reservation

import io.reactivex.functions.Function

// Adapts a Kotlin function to an RxJava Function
class FunctionWrapper(private val func: (Any?) -> Any?) : Function<Any, Any?> {
    /**
     * Passes each upstream value straight to func and returns its result.
     */
    override fun apply(u: Any): Any? {
        return func(u)
    }
}
