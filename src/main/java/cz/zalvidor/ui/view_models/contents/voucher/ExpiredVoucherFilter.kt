/*
 * RxJava predicate that passes only vouchers whose type equals VoucherType.EXPIRED; vouchers of
 * any other type are dropped from the stream.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.enums.voucher.VoucherType

import io.reactivex.functions.Predicate

internal object ExpiredVoucherFilter : Predicate<Voucher> {
    override fun test(voucher: Voucher) = voucher.type == VoucherType.EXPIRED
}
