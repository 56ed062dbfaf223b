package cz.zalvidor.ui.fragments.contents.shopping

import androidx.lifecycle.Observer

/**
 * EventObserver calls a callback when a new value arrives in LiveData.
 */
class EventObserver<T>(private val callback: (T?) -> Unit) : Observer<T?> {
    /**
     * No filtering: null and repeated values both reach the callback.
     */
    override fun onChanged(event: T?) {
        callback(event)
    }
}
