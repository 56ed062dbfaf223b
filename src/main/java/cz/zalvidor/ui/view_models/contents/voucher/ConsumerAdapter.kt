/*
 * Adapts a Kotlin one-argument lambda to RxJava's Consumer, passing each accepted item to it.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = action(t)
}
