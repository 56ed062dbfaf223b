package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.u

// Passes each emitted value on to the live data.
internal class LiveDataStringUpdater(private val liveData: u<String>) : (String) -> Unit {
    override fun invoke(value: String) { liveData.b(value) }
}
