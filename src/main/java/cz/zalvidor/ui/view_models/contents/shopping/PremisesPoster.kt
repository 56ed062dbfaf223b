/*
 * Publishes a premise list to a LiveData by setting value directly, so calls must come on the main
 * thread.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.common.premises.Premise

internal class PremisesPoster(private val liveData: MutableLiveData<List<Premise>>) :
    (List<Premise>) -> Unit {
    private fun postPremises(premises: List<Premise>) {
        liveData.value = premises
    }

    override fun invoke(premises: List<Premise>) {
        postPremises(premises)
    }
}
