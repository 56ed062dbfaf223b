/*
 * Used as a callback, this pushes every contents state it receives into the held LiveData.
 */
package cz.zalvidor.ui.view_models.contents

import androidx.lifecycle.MutableLiveData

/** Forwards each contents state to [liveData]. */
internal class ContentsForwarder(
    private val liveData: MutableLiveData<LocalityViewModel.MyLocalitiesWrapper>
) : (LocalityViewModel.MyLocalitiesWrapper) -> Unit {

    override fun invoke(it: LocalityViewModel.MyLocalitiesWrapper) {
        // setValue must be called on the main thread.
        liveData.setValue(it)
    }
}
