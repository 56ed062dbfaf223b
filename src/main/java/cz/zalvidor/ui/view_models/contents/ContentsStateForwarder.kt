package cz.zalvidor.ui.view_models.contents

import androidx.lifecycle.u

/** Forwards each contents state to [liveData]. */
internal class ContentsStateForwarder(
    private val liveData: u<LocalityViewModel.MyLocalitiesWrapper>
) : (LocalityViewModel.MyLocalitiesWrapper) -> Unit {

    override fun invoke(it: LocalityViewModel.MyLocalitiesWrapper) {
        liveData.b(it)
    }
}
