package cz.zalvidor.domain.db_room.entities.vouchers.detail

import androidx.room.Embedded

/**
 * The detail of a voucher (its variant and third-party goods data), embedded in vouchers.
 */
class VoucherDetailDB(
    voucherVariantDB: VoucherVariantDB?,
    voucherGoods3rdDB: VoucherGoods3rdDB?
) {

    /**
     * Embedded without a prefix, so these columns sit directly in vouchers.
     */
    @Embedded
    val variant: VoucherVariantDB? = voucherVariantDB

    /**
     * Read back as null when all its columns are null.
     */
    @Embedded
    val goods3rd: VoucherGoods3rdDB? = voucherGoods3rdDB
}
