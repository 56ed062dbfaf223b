/*
 * Wraps a Kotlin lambda as an RxJava Consumer that calls it with each item.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
