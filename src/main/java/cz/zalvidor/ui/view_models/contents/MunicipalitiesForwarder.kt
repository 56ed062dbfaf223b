/*
 * A callback that publishes each municipality list it receives to the wrapped LiveData, replacing
 * the previous list.
 */
package cz.zalvidor.ui.view_models.contents

import androidx.lifecycle.MutableLiveData

import cz.zalvidor.domain.db_room.results.municipalities.Municipality

/** Forwards each municipality list to [liveData]. */
internal class MunicipalitiesForwarder(
    private val liveData: MutableLiveData<List<Municipality>>
) : (List<Municipality>) -> Unit {

    override fun invoke(it: List<Municipality>) {
        // setValue must run on the main thread.
        liveData.setValue(it)
    }
}
