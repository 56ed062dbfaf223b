/*
 * Holds one delivery option from a payment supply-variant response: Gson fills it from JSON, and
 * it travels between Android components as a Parcelable. The raw type and pickup provider strings
 * are turned into enums on each read. Each falls back to UNKNOWN and logs an error when no
 * constant matches. writeToParcel and createFromParcel must read and write the fields in the same
 * order.
 */
package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import cz.zalvidor.domain.enums.premise.PremiseProviderType
import cz.zalvidor.domain.enums.shopping.DeliveryType
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

data class SupplyDeliveryDataItem(
    private val type: String,
    val label: String,
    @SerializedName(value = "deliveryId", alternate = ["partnerDeliveryId", "giftWrappingDeliveryId"]) val deliveryId: Long,
    private val pickupProvider: String?,
    val name: String,
    val deliveryDate: DateWrapper,
    val price: MoneyWrapper,
    val premises: List<PremiseDataItem>?
) : ABaseDataResponse(), Parcelable {

    val pickupProviderEnum: PremiseProviderType
        get() {
            // A missing provider means no pickup provider is set at all
            return if (pickupProvider.isNullOrEmpty()) {
                PremiseProviderType.NOT_DEFINED
            } else try {
                // The search runs on every access, and first throws when no constant's key equals
                // the string, which is what sends unmatched providers to UNKNOWN.
                PremiseProviderType.values().first { it.key == pickupProvider }
            } catch (e: NoSuchElementException) {
                pickupProvider.logError("enum creation error for $pickupProvider")
                PremiseProviderType.UNKNOWN
            }
        }

    val typeEnum: DeliveryType
        get() = try {
            // There is no empty-string check here, so an empty type goes through the search and
            // ends as UNKNOWN.
            DeliveryType.values().first { it.key == type }
        } catch (e: NoSuchElementException) {
            type.logError("enum creation error for $type")
            DeliveryType.UNKNOWN
        }

    companion object CREATOR : Parcelable.Creator<SupplyDeliveryDataItem> {
        /**
         * Each read must match a write in writeToParcel, in the same order; the !! calls rely on
         * type, label, name and deliveryDate having been written non-null.
         */
        override fun createFromParcel(parcel: Parcel) = SupplyDeliveryDataItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readParcelable(SupplyDeliveryDataItem::class.java.classLoader)!!,
            MoneyWrapper.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<PremiseDataItem>(size).apply {
                    repeat(size) { add(PremiseDataItem.CREATOR.createFromParcel(parcel)) }
                }
            } else null
        )

        override fun newArray(size: Int): Array<SupplyDeliveryDataItem?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(label)
        parcel.writeLong(deliveryId)
        parcel.writeString(pickupProvider)
        parcel.writeString(name)
        // writeParcelable stores the class name with the value, so the reader must use
        // readParcelable with a class loader.
        parcel.writeParcelable(deliveryDate, flags)
        // Price and premise items are written without a class name, so the reader calls their
        // CREATORs directly.
        price.writeToParcel(parcel, 0)
        if (premises != null) {
            // For example, two premises write 1, 2 and then two item records; an empty list writes
            // 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(premises.size)
            for (item in premises) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
