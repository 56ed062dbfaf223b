/*
 * Streams a product's variant data from Room into one LiveData and sends add or remove favourite
 * requests to the API, tracking an analytics event first. Work runs on an IO thread and results
 * arrive on the main thread. Unsuccessful favourite responses become exceptions that reach
 * onError.
 */
package cz.zalvidor.ui.view_models.contents.detail_product

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log

class VariantsViewModel : ABaseViewModel() {
    /**
     * Shared by every loadVariants call, so repeated calls feed the same LiveData that earlier
     * observers already watch.
     */
    private var variantsLiveData = MutableLiveData<DetailProductVariantsData>()

    fun loadVariants(productId: Long) : LiveData<DetailProductVariantsData> {
        subscribe(
                dbRoom.detailProductDao().getVariantsScreenData(productId).toObservable()
                        .observeOn(mainThreadScheduler)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                { variantsLiveData.value = it },
                ::onError
        )

        return variantsLiveData
    }

    fun removeFavourite(productId: Long) {
        analytics.track(ButtonActions.DEAL_DETAIL_REMOVE_FROM_FAVOURITES)

        // An exception thrown inside map ends the stream with an error, so a failed response goes
        // to onError instead of the success lambda.
        val favouriteChange = api.removeFavourite(productId)
                .map(::handleFavouriteChange)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(mainThreadScheduler)

        subscribe(favouriteChange, { log(this, "added to favourite productId")}, ::onError)
    }

    fun addFavourite(productId: Long) {
        analytics.track(ButtonActions.DEAL_DETAIL_ADD_TO_FAVOURITES)

        val favouriteChange = api.addFavourite(productId)
                .map(::handleFavouriteChange)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(mainThreadScheduler)

        subscribe(favouriteChange, { log(this, "added to favourite productId")}, ::onError)
    }

    /**
     * Returns true only for successful responses; any other response throws a ResponseException
     * carrying the whole wrapper.
     */
    private fun handleFavouriteChange(response: ResponseWrapper<BlankResponse>) : Boolean {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
        return true
    }

    /**
     * Detaches every observer that this owner registered on the variants LiveData; observers from
     * other owners stay attached.
     */
    fun removeObservers(owner: LifecycleOwner) {
        variantsLiveData.removeObservers(owner)
    }
}
