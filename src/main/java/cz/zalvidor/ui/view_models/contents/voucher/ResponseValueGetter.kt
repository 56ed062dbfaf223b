/*
 * Unwraps the refund item an Optional holds; what an empty Optional yields is decided by
 * Optional.get.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import cz.zalvidor.utils.rx.Optional

import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationDataItem

internal object ResponseValueGetter : (Optional<VoucherRefundationDataItem>) -> VoucherRefundationDataItem {
    override fun invoke(p1: Optional<VoucherRefundationDataItem>) = p1.get()
}
