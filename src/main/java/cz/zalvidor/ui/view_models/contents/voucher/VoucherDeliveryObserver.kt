/*
 * Stores each VoucherDelivery in a LiveData through setValue, which must be called on the main
 * thread.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import androidx.lifecycle.MutableLiveData

import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDelivery

internal class VoucherDeliveryObserver(
    private val liveData: MutableLiveData<VoucherDelivery>
) : (VoucherDelivery) -> Unit{
    override fun invoke(it: VoucherDelivery) {
        liveData.value = it
    }
}
