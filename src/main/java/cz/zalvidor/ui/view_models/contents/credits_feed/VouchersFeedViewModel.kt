/*
 * Keeps a voucher list for one type, filter and sort in LiveData, fed from a Room query and
 * refreshed by a background worker. getData stores the three parameters and subscribes to the
 * query, so it must run before loadData. For expired vouchers, loadData also sends each non-empty
 * query result to the refundation API and pushes the hash-matched list into the same LiveData.
 */
package cz.zalvidor.ui.view_models.contents.credits_feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.enums.voucher.VoucherFilter
import cz.zalvidor.domain.enums.voucher.VoucherSort
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationDataItem
import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.services.workers.VouchersWorker
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class VouchersFeedViewModel : ABaseViewModel()
{
    /**
     * Set only by getData; reading any of these before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var voucherType: VoucherType
    private lateinit var voucherFilter: VoucherFilter
    private lateinit var voucherSort: VoucherSort

    /**
     * Both the plain query and the refundation-enriched stream write here, so the last emission
     * wins.
     */
    private val vouchersLiveData = MutableLiveData<List<Voucher>>()

    private fun startGetVouchersApiRequest(withLoading: Boolean) {
        if (withLoading) {
            setLoading(true)
        }

        // Expired vouchers additionally get their refundation info from the API
        if (voucherType == VoucherType.EXPIRED) {
            subscribe(getVouchersRefundationObservable(), { vouchersLiveData.value = it }, this::onError)
        }

        // The loading flag is cleared in the worker's onNext callback, not when the refundation
        // request finishes.
        subscribe(VouchersWorker.getWorkerObservable(),
            { setLoading(false) },
            this::onError)
    }

    private fun getVouchersObservable(): Observable<List<Voucher>> {
        return dbRoom.vouchersDao()
            .getVouchers(voucherType, voucherFilter, voucherSort)
            .observeOn(mainThreadScheduler)
            .toObservable()
    }

    /**
     * Empty lists are dropped before flatMap, so no request is made with an empty hash list. An
     * API error inside flatMap ends this whole stream, so later database changes stop being
     * enriched until loadData subscribes again.
     */
    private fun getVouchersRefundationObservable(): Observable<List<Voucher>> {
        return dbRoom.vouchersDao()
            .getVouchers(voucherType, voucherFilter, voucherSort)
            .filter(VoucherNonEmptyFilter)
            .toObservable()
            .flatMap { addRefundationInfo(it) }
            .doOnNext { log("load refundation info") }
            .observeOn(mainThreadScheduler)
    }

    fun loadData(fromSwipe: Boolean) {
        // A swipe refresh skips setting the loading flag, while other loads set it.
        startGetVouchersApiRequest(!fromSwipe)
        log("load data with params type - $voucherType, sort - $voucherSort, filter - $voucherFilter")
    }

    fun getData(voucherType: VoucherType, filter: VoucherFilter, sort: VoucherSort): LiveData<List<Voucher>> {
        this.voucherType = voucherType
        this.voucherFilter = filter
        this.voucherSort = sort

        subscribe(getVouchersObservable(), { vouchersLiveData.value = it }, this::onError)

        return vouchersLiveData
    }

    private fun handleVoucherRefundationResponse(response: ResponseWrapper<VoucherRefundationResponse>): List<VoucherRefundationDataItem> {
        // The thrown ResponseException is passed downstream by map as an error, which reaches
        // onError.
        if (response.isSuccessful.not()) {
            throw ResponseException(response)
        }

        return response.body.vouchers
    }

    /**
     * Mutates the given Voucher objects and keeps their order. With duplicate hashes the last
     * matching refundation wins, and unmatched vouchers keep their current value. Example: hashes
     * [a, b] with refundations for [b] return [a, b] with only b updated.
     */
    private fun joinVoucherWithRefundationInfo(vouchers: List<Voucher>, refundations: List<VoucherRefundationDataItem>): List<Voucher> {
        val vouchersWithRefundation = mutableListOf<Voucher>()
        for (voucher in vouchers) {
            for (voucherRefundation in refundations) {
                if (voucher.hash == voucherRefundation.hash) {
                    voucher.refundation = voucherRefundation
                }
            }
            vouchersWithRefundation += voucher
        }

        return vouchersWithRefundation
    }

    private fun addRefundationInfo(vouchers: List<Voucher>): Observable<List<Voucher>> {
        val hashes = vouchers.map { it.hash }
        val refundationObservable: Observable<List<VoucherRefundationDataItem>> = api.getVouchersRefundation(hashes).map(this::handleVoucherRefundationResponse)

        // Observable.just emits once, so zip emits a single joined list after the first
        // refundation item and then completes.
        return Observable.zip<List<Voucher>, List<VoucherRefundationDataItem>, List<Voucher>>(
            Observable.just(vouchers),
            refundationObservable,
            BiFunction(this::joinVoucherWithRefundationInfo)
        )
    }
}
