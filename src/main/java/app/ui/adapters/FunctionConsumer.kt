package app.ui.adapters

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer, ignoring the function's result.
class FunctionConsumer<T>(private val function: (T) -> T) : Consumer<T> {

    /**
     * Any exception the function throws propagates out of accept.
     */
    override fun accept(t: T) {
        function(t)
    }
}
