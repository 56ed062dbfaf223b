/*
 * Sets a LiveData to Unit through setValue, so it must be invoked on the main thread.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import androidx.lifecycle.MutableLiveData

internal class UnitObserver(private val liveData: MutableLiveData<Unit>)
    : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        liveData.value = Unit
    }
}
