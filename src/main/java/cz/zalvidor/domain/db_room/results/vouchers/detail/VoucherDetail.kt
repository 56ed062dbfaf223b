package cz.zalvidor.domain.db_room.results.vouchers.detail

import androidx.room.Embedded

/**
 * The detail of a voucher (embedded in `vouchers`): the goods part and the variant bought.
 */
data class VoucherDetail(
    @Embedded val goods3rd: VoucherGoods3rd?,
    @Embedded val variant: VoucherVariant?
)
