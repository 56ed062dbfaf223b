/*
 * Relays each Unit emission to the LiveData through setValue, on the main thread only.
 */
package cz.zalvidor.ui.view_models.contents.user

import androidx.lifecycle.MutableLiveData

internal class UnitLiveRelay(private val liveData: MutableLiveData<Unit>) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        liveData.value = p1
    }
}
