/*
 * Turns a stream of price responses into LiveData holding the price info. Each wrapper is
 * unwrapped in map: a successful one yields its price info, and a failed one throws
 * ResponseException. Values are then delivered on the main scheduler, and errors go to the view
 * model's onError instead of the LiveData.
 */
package app.filters.errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.network.responses.payment.PriceResponse
import cz.zalvidor.domain.network.responses.payment.common.PriceInfoDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.Observable

private fun handleResponseGetPriceInfo(wrapper: ResponseWrapper<PriceResponse>): PriceInfoDataItem =
        if (wrapper.isSuccessful) {
            wrapper.body.data.priceInfo
        } else {
            // Throwing inside map ends the stream with an error, so no later responses reach the
            // LiveData.
            throw ResponseException(wrapper)
        }


fun ABaseViewModel.getExactPrice(priceInfo: Observable<ResponseWrapper<PriceResponse>>):
        LiveData<PriceInfoDataItem> {

    val response = MutableLiveData<PriceInfoDataItem>()
    val responseObservable = priceInfo.map(::handleResponseGetPriceInfo).observeOn(mainThreadScheduler)

    subscribe(
            observable = responseObservable,
            onNext = { response.value = it },
            onError = { onError(it) }
    )

    return response
}
