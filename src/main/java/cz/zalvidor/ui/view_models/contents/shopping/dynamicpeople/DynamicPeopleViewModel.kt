/*
 * Fetches the child rules for a variant, adult count and child ages, and publishes them as
 * LiveData. getChildrenRules builds an Rx chain on the api call, handleChildrenResponse turns the
 * wrapper into the child list or throws, and the list is written into a fresh LiveData returned to
 * the caller at once.
 */
package cz.zalvidor.ui.view_models.contents.shopping.dynamicpeople

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.network.responses.payment.children.ChildDataItem
import cz.zalvidor.domain.network.responses.payment.children.ChildrenResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.schedulers.Schedulers

class DynamicPeopleViewModel : ABaseViewModel() {

    fun getChildrenRules(variantId: Long, adults: Int, children: List<Int>): LiveData<List<ChildDataItem>> {
        val liveData = MutableLiveData<List<ChildDataItem>>()

        // The request and the map run on Schedulers.io(), and only the callbacks that follow move
        // to uiScheduler().
        val observable = api.getPaymentChildren(variantId, adults, children)
            .map(::handleChildrenResponse)
            .observeOn(uiScheduler())
            .subscribeOn(Schedulers.io())

        // A ResponseException thrown inside map ends the stream with an error, so it reaches
        // onError and the LiveData keeps no value.
        subscribe(observable, { liveData.value = it }, ::onError)
        return liveData
    }

    private fun handleChildrenResponse(response: ResponseWrapper<ChildrenResponse>): List<ChildDataItem> {
        // The body is read only after the success check passes.
        if (!response.isSuccessful) throw ResponseException(response)

        return response.body.data.children
    }
}
