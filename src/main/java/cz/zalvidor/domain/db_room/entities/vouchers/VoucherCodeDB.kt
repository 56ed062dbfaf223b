package cz.zalvidor.domain.db_room.entities.vouchers

/**
 * The code of a voucher in its readable and machine-readable form, embedded in vouchers.
 */
data class VoucherCodeDB(
    val humanReadable: String,
    val machineReadable: String
)
