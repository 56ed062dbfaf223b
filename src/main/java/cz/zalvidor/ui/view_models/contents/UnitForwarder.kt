package cz.zalvidor.ui.view_models.contents

import androidx.lifecycle.MutableLiveData

/** Forwards each [Unit] event to [liveData]. */
internal class UnitForwarder(
    private val liveData: MutableLiveData<Unit>
) : (Unit) -> Unit {

    /**
     * LiveData does not skip equal values, so every Unit still reaches observers as an event.
     */
    override fun invoke(it: Unit) {
        liveData.setValue(it)
    }
}
