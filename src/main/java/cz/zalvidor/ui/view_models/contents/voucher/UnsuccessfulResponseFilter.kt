/*
 * Predicate passing only non-empty Optionals of refund data: test negates isEmpty, so empty
 * Optionals are removed from the stream.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import cz.zalvidor.utils.rx.Optional

import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationDataItem

import io.reactivex.functions.Predicate

internal object UnsuccessfulResponseFilter : Predicate<Optional<VoucherRefundationDataItem>> {
    override fun test(it: Optional<VoucherRefundationDataItem>) = !it.isEmpty
}
