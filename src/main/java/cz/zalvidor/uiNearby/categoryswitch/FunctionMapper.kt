/*
 * Adapts a Kotlin lambda to RxJava's Function by calling it in apply.
 */
package cz.zalvidor.uiNearby.categoryswitch

import io.reactivex.functions.Function

class FunctionMapper<T, R>(private val function: (T) -> R) : Function<T, R> {
  override fun apply(t: T): R = function(t)
}
