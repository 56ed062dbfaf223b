package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.u

// Passes each emitted event on to the live data.
internal class LiveDataUnitPoster(private val liveData: u<Unit>) : (Unit) -> Unit {
    override fun invoke(value: Unit) { liveData.b(value) }
}
