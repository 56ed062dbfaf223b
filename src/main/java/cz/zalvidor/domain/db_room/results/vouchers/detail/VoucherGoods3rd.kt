package cz.zalvidor.domain.db_room.results.vouchers.detail

/**
 * What a goods voucher adds to its detail (embedded in `vouchers`): where the goods can be returned.
 */
data class VoucherGoods3rd(
    val returnAddress: String
)
