/*
 * Puts each Voucher into a LiveData with setValue; like VoucherObserver, it must run on the main
 * thread.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import androidx.lifecycle.MutableLiveData

import cz.zalvidor.domain.db_room.results.vouchers.Voucher

internal class VoucherPoster(private val liveData: MutableLiveData<Voucher>) : (Voucher) -> Unit {
    override fun invoke(voucher: Voucher) {
        liveData.value = voucher
    }
}
