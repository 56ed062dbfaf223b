/*
 * Wraps the first voucher item of a list in an Optional; for an empty list, firstOrNull passes
 * null instead.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import cz.zalvidor.utils.rx.Optional

import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherDataItem

import io.reactivex.functions.Function

internal object VoucherListMapper : Function<List<VoucherDataItem>, Optional<VoucherDataItem>> {
    override fun apply(it: List<VoucherDataItem>) = Optional(it.firstOrNull())
}
