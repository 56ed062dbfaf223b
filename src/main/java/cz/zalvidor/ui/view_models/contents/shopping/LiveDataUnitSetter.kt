package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.MutableLiveData

// Passes each emitted event on to the live data.
internal class LiveDataUnitSetter(private val liveData: MutableLiveData<Unit>) : (Unit) -> Unit {
    /**
     * Each Unit still reaches observers; setValue performs no equality check.
     */
    override fun invoke(value: Unit) { liveData.setValue(value) }
}
