/*
 * Passes only non-empty voucher lists, for use as an RxJava filter predicate.
 */
package cz.zalvidor.ui.view_models.contents.credits_feed

import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import io.reactivex.functions.Predicate

object VoucherNonEmptyFilter : Predicate<List<Voucher>> {
    override fun test(vouchers: List<Voucher>): Boolean = vouchers.isNotEmpty()
}
