package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.MutableLiveData

// Passes each emitted value on to the live data.
internal class LiveDataStringPoster(private val liveData: MutableLiveData<String>) : (String) -> Unit {
    /**
     * setValue must run on the main thread, or LiveData throws.
     */
    override fun invoke(value: String) { liveData.setValue(value) }
}
