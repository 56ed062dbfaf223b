/*
 * Fetches the voucher feed incrementally. The saved timestamp goes to the API, parseResponse keeps
 * the response's timestamp, and storeData writes the vouchers with replace(data, true). After
 * success, that timestamp is saved for the next request, processed is set and the vouchers widget
 * is refreshed. The companion wraps a fresh worker with its own TimerSet in an Observable on the
 * IO scheduler.
 */
package cz.zalvidor.services.workers

import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherDataItem
import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.services.workers.base.ABaseDownloadWorker
import cz.zalvidor.ui.widget.VouchersListWidget
import cz.zalvidor.utils.date_time.TimerSet
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class VouchersWorker(timerSet: TimerSet) : ABaseDownloadWorker<List<VoucherDataItem>>(timerSet)
{
    /**
     * parseResponse sets this value, but it is written to preferences only in
     * afterSuccessRunAction.
     */
    private var timeStamp: Long = 1
    private var processed = false
    override val name = "vouchers"

    override val hasSomeWork: Boolean
        get() = hasAccessToken() && !processed && !userPreferences.getUserInfo().isAnonymous()

    override fun afterSuccessRunAction()
    {
        userPreferences.setVouchersTimeStamp(timeStamp)
        processed = true
        VouchersListWidget.refreshList()
    }

    private fun parseResponse(wrapper: ResponseWrapper<VoucherFeedResponse>): List<VoucherDataItem>
    {
        if(!wrapper.isSuccessful)
        {
            // never returns, reports the failed response by throwing
            onErrorResponse(wrapper)
        }

        timeStamp = wrapper.body.getTimeStamp()
        return wrapper.body.data.vouchers
    }

    override fun downloadData(): List<VoucherDataItem>
    {
        return api
                .getVouchers(userPreferences.getVouchersTimeStamp())
                .map(::parseResponse)
                .blockingFirst()
    }

    override fun storeData(data: List<VoucherDataItem>)
    {
        db.voucherDao().replace(data, true)
    }

    companion object
    {
        private fun runVoucherWorker(): Boolean
        {
            val timerSet = TimerSet("vouchers feed")
            VouchersWorker(timerSet).run()
            timerSet.printResults()

            return true
        }

        // Each subscription runs a new worker on an IO thread, prints its timings and emits true
        // once it returns.
        fun getWorkerObservable(): Observable<Boolean> = Observable.fromCallable(::runVoucherWorker).subscribeOn(Schedulers.io())

        fun fetchVouchers() = getWorkerObservable()
    }
}
