/*
 * Shows goods voucher deliveries from the local Room database and keeps them current by starting
 * network fetches through VouchersWorker. Construction starts a fetch with loading shown, and
 * getData streams database rows into LiveData, so fresh data reaches the UI from the database
 * rather than from the fetch. Marking a delivery as delivered calls the API and, on success,
 * starts another fetch. Every subscription sends its errors to onError.
 */
package cz.zalvidor.ui.view_models.contents.credits_feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDelivery
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.services.workers.VouchersWorker
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import io.reactivex.Observable

class GoodsFeedViewModel : ABaseViewModel() {

    init {
        startGetVouchersApiRequest(withLoading = true)
    }

    /**
     * Each call builds a new LiveData backed by its own database subscription.
     */
    fun getData(): LiveData<List<VoucherDelivery>> {
        val data = MutableLiveData<List<VoucherDelivery>>()

        subscribe(
            getDeliveryObservable(),
            onNext = { newData ->
                data.value = newData
            },
            onError = { error ->
                onError(error)
            }
        )

        return data
    }

    /**
     * The fetch result is ignored and only clears the loading flag; the data itself arrives
     * through the database stream.
     */
    private fun startGetVouchersApiRequest(withLoading: Boolean) {
        if (withLoading) {
            setLoading(true)
        }

        subscribe(
            VouchersWorker.fetchVouchers(),
            onNext = {
                setLoading(false)
            },
            onError = { error ->
                onError(error)
            }
        )

        log("start request")
    }

    private fun getDeliveryObservable(): Observable<List<VoucherDelivery>> =
        dbRoom.vouchersDao().getDeliveriesGoods3rd().observeOn(uiScheduler).toObservable()

    fun loadData(fromSwipe: Boolean) {
        // A swipe, for example loadData(true), skips setLoading(true) and only fetches.
        startGetVouchersApiRequest(withLoading = !fromSwipe)
    }

    fun markAsDelivered(deliveryId: Long) {
        subscribe(
            getMarkAsDeliveredObservable(deliveryId),
            onNext = { success ->
                startGetVouchersApiRequest(withLoading = true)
            },
            onError = { error ->
                onError(error)
            }
        )
    }

    private fun getMarkAsDeliveredObservable(deliveryId: Long): Observable<Boolean> =
        api.voucherMarkAsDelivered(deliveryId).map { handleMarkAsDeliveredResponse(it) }

    private fun handleMarkAsDeliveredResponse(markAsDeliveredResponse: ResponseWrapper<BlankResponse>): Boolean {
        // A failed response throws inside map, so it reaches onError as a ResponseException; the
        // result is never false.
        if (markAsDeliveredResponse.isSuccessful) {
            return true
        }
        else {
            throw ResponseException(markAsDeliveredResponse)
        }
    }
}
