/*
 * Posts the first premise of each received list to a LiveData via postValue.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import io.reactivex.functions.Consumer

internal class FirstPremiseConsumer(private val liveData: MutableLiveData<Premise>) : Consumer<List<Premise>> {
    override fun accept(premises: List<Premise>) {
        // An empty list posts nothing, so the LiveData keeps its previous value.
        premises.firstOrNull()?.let {
            liveData.postValue(it)
        }
    }
}
