/*
 * Signals a LiveData with Unit through postValue, which is allowed from any thread.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import androidx.lifecycle.MutableLiveData

internal class UseSomeoneElsePoster(private val liveData: MutableLiveData<Unit>): (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        liveData.postValue(Unit)
    }
}
