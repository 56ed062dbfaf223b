/*
 * Stores each preferences payload in the LiveData through setValue, so it must run on the main
 * thread, where observers are then notified.
 */
package cz.zalvidor.ui.view_models.contents.user

import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.network.responses.gem.GemUserPreferencesResponse

internal class PreferencesPoster(private val liveData: MutableLiveData<GemUserPreferencesResponse.Data>)
    : ((GemUserPreferencesResponse.Data) -> Unit) {

    override fun invoke(p1: GemUserPreferencesResponse.Data) {
        liveData.value = p1
    }
}
