package cz.zalvidor.domain.db_room.entities.vouchers

import cz.zalvidor.domain.enums.voucher.VoucherSharingRelation

/**
 * Who shared a voucher with whom, embedded in vouchers; [relation] is the key of a [VoucherSharingRelation].
 */
data class VoucherSharingDB(
    val sharedBy: String,
    val sharedWith: String,
    val relation: String
) {

    /**
     * Null when no VoucherSharingRelation has this key; the values are searched on every read.
     */
    val relationEnum: VoucherSharingRelation?
        get() = VoucherSharingRelation.values().firstOrNull { it.key == relation }
}
