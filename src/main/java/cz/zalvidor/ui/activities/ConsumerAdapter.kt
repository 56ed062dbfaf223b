package cz.zalvidor.ui.activities

import k.d.f0.f_2

internal class ConsumerAdapter<T>(
        private val function: (T) -> Unit) : f_2<T> {

  override fun accept(item: T) {
    function.invoke(item)
  }
}
