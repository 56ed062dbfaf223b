package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The gift wrappings a variant can be bought with and the deliveries they can be sent by.
 */
@Parcelize
data class VariantSupplyGiftWrappingDataItem(
    val types: List<GiftWrappingTypeDataItem>,
    val deliveries: List<SupplyDeliveryDataItem>
) : Parcelable
