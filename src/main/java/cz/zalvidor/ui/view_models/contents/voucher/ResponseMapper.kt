/*
 * Adapts a Kotlin lambda to RxJava's Function so it can be passed to operators such as map.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import io.reactivex.functions.Function

internal class ResponseMapper<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T) = function(t)
}
