/*
 * Adapts a Kotlin function to a LiveData Observer, casting each nullable value to T before
 * invoking it.
 */
package cz.zalvidor.ui.activities

import androidx.lifecycle.Observer

internal class LiveDataObserverAdapter<T>(
        private val function: (T) -> Unit) : Observer<T> {

  override fun onChanged(t: T?) {
    function.invoke(t as T)
  }
}
