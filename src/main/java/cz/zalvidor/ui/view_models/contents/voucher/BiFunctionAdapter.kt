/*
 * Adapts a Kotlin two-argument lambda to RxJava's BiFunction by forwarding apply to it.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import io.reactivex.functions.BiFunction

internal class BiFunctionAdapter<T, U, R>(private val function: (T, U) -> R) : BiFunction<T, U, R> {
    override fun apply(t: T, u: U) = function(t, u)
}
