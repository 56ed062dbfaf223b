package cz.zalvidor.ui.view_models.contents.user

import io.reactivex.functions.Function

// This class is used to wrap lambda function as a Function<T, R>
// The instance holds just reference to lambda
internal class FunctionAdapter<T, R>(private val function: (T) -> R) : Function<T, R> {
    /**
     * Exceptions from the lambda propagate; inside map they become onError.
     */
    override fun apply(t: T): R {
        return function(t)
    }
}
