/*
 * Adapts a Kotlin function to a LiveData Observer and is used for the error and loading wiring;
 * each value is cast to T.
 */
package cz.zalvidor.ui.activities

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(
    private val function: (T) -> Unit) : Observer<T> {

  override fun onChanged(value: T?) {
    function.invoke(value as T)
  }
}
