/*
 * Adapts a Kotlin lambda into an RxJava Function that returns its result.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import io.reactivex.functions.Function

internal class FunctionMapper<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T) = function(t)
}
