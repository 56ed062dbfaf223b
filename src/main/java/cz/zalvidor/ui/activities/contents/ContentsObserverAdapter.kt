/*
 * Adapts a Kotlin function to a LiveData Observer for the contents package, passing each nullable
 * value on after a cast to T.
 */
package cz.zalvidor.ui.activities.contents

import androidx.lifecycle.Observer

internal class ContentsObserverAdapter<T>(
        private val function: (T) -> Unit) : Observer<T> {

  override fun onChanged(value: T?) {
    function.invoke(value as T)
  }
}
