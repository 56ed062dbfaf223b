/*
 * Wraps a Kotlin function as an RxJava Consumer, forwarding each value to it.
 */
package cz.zalvidor.utils.ui

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
