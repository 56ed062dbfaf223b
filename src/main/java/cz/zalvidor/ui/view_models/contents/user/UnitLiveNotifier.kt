/*
 * Writes Unit to the LiveData per call, notifying observers even though the value never changes.
 */
package cz.zalvidor.ui.view_models.contents.user

import androidx.lifecycle.MutableLiveData

internal class UnitLiveNotifier(private val liveData: MutableLiveData<Unit>) : ((Unit) -> Unit) {
    override fun invoke(unit: Unit) {
        liveData.value = unit
    }
}
