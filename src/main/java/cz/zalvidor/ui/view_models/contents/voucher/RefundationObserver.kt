/*
 * Stores each refund data item in a LiveData through setValue, which must run on the main thread
 * and notifies active observers immediately.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import androidx.lifecycle.MutableLiveData

import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationDataItem

internal class RefundationObserver(private val liveData: MutableLiveData<VoucherRefundationDataItem>)
    : (VoucherRefundationDataItem) -> Unit {
    override fun invoke(it: VoucherRefundationDataItem) {
        liveData.value = it
    }
}
