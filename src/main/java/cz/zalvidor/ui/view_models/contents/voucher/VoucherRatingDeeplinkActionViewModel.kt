/*
 * Turns voucher rating actions and a voucher lookup into LiveData. Each method builds a fresh
 * MutableLiveData and subscribes a stream through subscribe2, with a poster lambda and an error
 * callback routed to onError. It then returns the LiveData without waiting for the stream. The two
 * API actions pass through handleResponse, so an unsuccessful server response becomes a stream
 * error.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.zalvidor.ui.view_models.base.ABaseViewModel

import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException

class VoucherRatingDeeplinkActionViewModel : ABaseViewModel() {

    fun rateLater(hash: String) : LiveData<Unit> {
        val liveData = MutableLiveData<Unit>()
        // Throwing ResponseException inside map ends the stream with onError, so RateLaterPoster
        // is skipped.
        subscribe2(getApiWithLoading(api.voucherRateLater(hash))
            .map(ResponseMapper(::handleResponse)), RateLaterPoster(liveData), {onError(it)})
        return liveData
    }

    fun useSomeoneElse(hash: String) : LiveData<Unit> {
        val liveData = MutableLiveData<Unit>()
        subscribe2(getApiWithLoading(api.voucherUseSomeoneElse(hash))
            .map(ResponseMapper(::handleResponse)), UseSomeoneElsePoster(liveData), {onError(it)})
        return liveData
    }

    fun getVoucher(hash: String): LiveData<Voucher> {
        val liveData = MutableLiveData<Voucher>()
        // VoucherPoster uses setValue, so emissions are moved to uiScheduler before they reach it.
        subscribe2(dbRoom.vouchersDao()
            .getVoucher(hash)
            .observeOn(uiScheduler)
            .toObservable(), VoucherPoster(liveData), {onError(it)})
        return liveData
    }

    // Fails the stream when the server reports an unsuccessful response
    internal fun handleResponse(response: ResponseWrapper<BlankResponse>) = when(response.isSuccessful) {
        true -> Unit
        false -> throw ResponseException(response)
    }
}
