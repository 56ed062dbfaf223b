/*
 * Looks up a stored voucher by hash and applies voucher codes through the API, handing results to
 * callers as LiveData. initData must run before getData or loadVoucher, because the query reads
 * voucherHash when it is built. Apply results are delivered on the main thread, while apply errors
 * go to errorsApplyVoucher instead of onError.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.analytics_events.actions.VoucherApplyEvent
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.network.requests.voucher.VoucherApplyRequest
import cz.zalvidor.domain.network.responses.vouchers.apply.VoucherApplyData
import cz.zalvidor.domain.network.responses.vouchers.apply.VoucherApplyResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import app.util.LocationUtils
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.logWarning
import io.reactivex.Observable

class VoucherApplyViewModel : ABaseViewModel() {

    /**
     * Fed through postValue, so failures can be reported from any thread.
     */
    val errorsApplyVoucher = MutableLiveData<Throwable>()
    var voucherHash: String = ""

    /**
     * Returns null and logs a warning when no location is cached; the request then carries a null
     * location.
     */
    private fun getLastKnownLocation(): VoucherApplyRequest.LocationDataItem? {
        return LocationUtils.lastKnownLocation?.let {
            VoucherApplyRequest.LocationDataItem(it.latitude, it.longitude)
        }.also { if (it == null) logWarning(this, "no last location available") }
    }

    private fun getVoucherObservable() : Observable<Voucher> {
        return dbRoom.vouchersDao().getVoucher(voucherHash)
                .observeOn(mainThreadScheduler)
                .toObservable()
    }

    fun onApplyError(throwable: Throwable) {
        errorsApplyVoucher.postValue(throwable)
    }

    /**
     * Each call creates a fresh LiveData and a new subscription, so keep and observe the returned
     * instance instead of calling again.
     */
    fun getData(): LiveData<Voucher> = MutableLiveData<Voucher>().also {
        subscribe(getVoucherObservable(), { voucher -> it.value = voucher }, ::onError)
    }

    fun loadVoucher(): LiveData<Voucher> = getData()

    fun initData(voucherHash: String) {
        this.voucherHash = voucherHash
    }

    fun applyVoucher(code: String, premiseId: Long?) : LiveData<VoucherApplyData> {

        val request = VoucherApplyRequest(
                code = code,
                location = getLastKnownLocation(),
                premiseId = premiseId
        )

        return MutableLiveData<VoucherApplyData>().also {
            // The returned LiveData only ever receives data; failures are routed to
            // errorsApplyVoucher.
            subscribe(voucherApplyObservable(request), { data -> it.value = data }, ::onApplyError)
        }
    }

    private fun voucherApplyObservable(request: VoucherApplyRequest): Observable<VoucherApplyData> {

        // Order matters: the map throws on failure before doOnNext, so only successful responses
        // are logged, and observeOn comes last so that it.value is set on the main thread.
        return api.voucherApply(request)
                .map(FunctionAdapter(::handleVoucherApplyResponse))
                .doOnNext { logVoucherApply(it, request) }
                .observeOn(mainThreadScheduler)
    }

    private fun handleVoucherApplyResponse(response: ResponseWrapper<VoucherApplyResponse>): VoucherApplyData {
        if (!response.isSuccessful) throw (ResponseException(response))
        return response.body.data
    }

    private fun logVoucherApply(data: VoucherApplyData, request: VoucherApplyRequest) {
        VoucherApplyEvent(
                couponCode = request.code,
                successful = data.appliedSuccessfully,
                premiseId = request.premiseId
        ).let(analytics::logEvent)
    }
}
