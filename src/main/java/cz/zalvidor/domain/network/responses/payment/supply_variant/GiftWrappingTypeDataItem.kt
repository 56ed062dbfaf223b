package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcelable
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.parcel.Parcelize

/**
 * A gift wrapping that can be ordered with a purchase; [type] is the key of a [GiftWrappingType].
 */
@Parcelize
data class GiftWrappingTypeDataItem(
    val type: Int,
    val label: String,
    val price: MoneyWrapper
) : Parcelable {

    /**
     * Recomputed on each access; a [type] that matches no key is logged every time and falls back
     * to BLUE_STYLE.
     */
    val typeEnum: GiftWrappingType
        get() = GiftWrappingType.values().firstOrNull { it.key == type } ?: run {
            logError(type, "enum creation error for $type")
            GiftWrappingType.BLUE_STYLE
        }
}
