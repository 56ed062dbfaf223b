/*
 * Stores each UserDataContainer in the LiveData via setValue; it must be called on the main
 * thread.
 */
package cz.zalvidor.ui.view_models.contents.user

import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.models.UserDataContainer

internal class UserDataPoster(private val liveData: MutableLiveData<UserDataContainer>)
    : ((UserDataContainer) -> Unit) {

    override fun invoke(p1: UserDataContainer) {
        liveData.value = p1
    }
}
