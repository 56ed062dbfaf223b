/*
 * Downloads voucher details for hashes waiting in a sync queue. downloadData passes 10 to
 * getVoucherSync, remembers the returned hashes and asks the API for those vouchers. storeData
 * writes them with replace(data, false), and afterSuccessRunAction deletes the remembered hashes
 * from the queue. That deletion therefore depends on downloadData having filled voucherHashes in
 * the same run. Work is reported only with an access token and a non-empty queue.
 */
package cz.zalvidor.services.workers

import cz.zalvidor.domain.network.responses.vouchers.detail.VoucherDetailResponse
import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.services.workers.base.ABaseDownloadWorker
import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.utils.debug.logWarning

class VouchersDetailWorker(timerSet: TimerSet) : ABaseDownloadWorker<List<VoucherDataItem>>(timerSet)
{
    /**
     * These are the hashes sent in the latest download, and also the queue rows removed after
     * success.
     */
    private val voucherHashes: ArrayList<String> = ArrayList()
    override val name = "vouchers detail"

    override val hasSomeWork: Boolean
        get() = hasAccessToken() && !syncQueueIsEmpty()

    /**
     * This repeats downloadData's query, blocking for its first emission, only to test whether it
     * is empty.
     */
    private fun syncQueueIsEmpty() = db.voucherDao().getVoucherSync(10).blockingFirst().isEmpty()

    private fun parseResponse(wrapper: ResponseWrapper<VoucherDetailResponse>): List<VoucherDataItem>
    {
        if(!wrapper.isSuccessful)
        {
            // never returns, reports the failed response by throwing
            onErrorResponse(wrapper)
        }

        return wrapper.body.data.vouchers
    }

    override fun afterSuccessRunAction()
    {
        db.voucherDao().deleteVouchersSync(voucherHashes)
    }

    override fun downloadData(): List<VoucherDataItem>
    {
        val voucherSyncDBList = db.voucherDao().getVoucherSync(10).blockingFirst()

        // An empty queue returns an empty list without calling the API.
        if(voucherSyncDBList.isEmpty())
        {
            logWarning("nothing to sync, probably forced run")
            return emptyList()
        }

        // The list is cleared first so that hashes from an earlier run are not sent again.
        voucherHashes.clear()
        voucherSyncDBList.forEach { voucherHashes.add(it.hash) }
        // blockingFirst waits on the calling thread. A failed response throws inside
        // parseResponse.
        return api
                .getVouchersDetail(voucherHashes)
                .map(::parseResponse)
                .blockingFirst()
    }

    override fun storeData(data: List<VoucherDataItem>)
    {
        db.voucherDao().replace(data, false)
    }

    companion object
    {

    }
}
