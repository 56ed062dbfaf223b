package cz.zalvidor.domain.db_room.results.vouchers

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The code of a voucher: the text the user reads out and the content of its QR code.
 */
@Parcelize
data class VoucherCode(
    val humanReadable: String,
    val machineReadable: String
) : Parcelable
