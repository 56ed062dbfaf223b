/*
 * Adapts a Kotlin function to an RxJava Consumer, invoking it with each accepted item.
 */
package cz.zalvidor.ui.activities

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(
        private val function: (T) -> Unit) : Consumer<T> {

  override fun accept(item: T) {
    function.invoke(item)
  }
}
