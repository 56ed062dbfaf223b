/*
 * Adapts a Kotlin function to a LiveData Observer for the campaign package, passing each nullable
 * value on after a cast to T.
 */
package cz.zalvidor.ui.activities.contents.campaign

import androidx.lifecycle.Observer

internal class CampaignObserverAdapter<T>(
        private val function: (T) -> Unit) : Observer<T> {

  override fun onChanged(value: T?) {
    function(value as T)
  }
}
