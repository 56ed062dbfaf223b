package cz.zalvidor.domain.db_room.entities.vouchers.detail

/**
 * Third-party goods data of a voucher, embedded in vouchers.
 */
data class VoucherGoods3rdDB(
    val returnAddress: String
)
