/*
 * Holds a variant's purchase options and moves them through a Parcel field by field, so
 * createFromParcel must read in exactly the order writeToParcel writes. Payment methods stay as
 * raw string keys and are matched against PaymentMethodApi keys only when asked.
 */
package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.enums.payment.PaymentMethodApi
import cz.zalvidor.domain.network.responses.payment.common.PriceInfoDataItem
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * What a variant can be bought for and how: its unit [price], the [priceInfo] of the asked amount, how many
 * are left ([maxAvailableAmount]), the [paymentMethods] (keys of [PaymentMethodApi]), gift wrappings and
 * deliveries.
 */
data class VariantSupplyDataItem(
    val variantId: Long,
    val price: MoneyWrapper,
    val priceInfo: PriceInfoDataItem,
    val maxAvailableAmount: Int,
    val canBeBoughtAsGift: Boolean,
    val holidayAllowanceAvailable: Boolean,
    val eetIncluded: Boolean,
    private val paymentMethods: List<String>,
    val giftWrapping: VariantSupplyGiftWrappingDataItem?,
    val deliveries: List<SupplyDeliveryDataItem>,
    val freeChildren: List<FreeChildrenDataItem>
) : Parcelable {

    /**
     * Compares the enum's key with the stored strings, so a string that no PaymentMethodApi key
     * equals never matches anything.
     */
    fun hasPaymentMethod(method: PaymentMethodApi): Boolean = paymentMethods.contains(method.key)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(variantId)
        price.writeToParcel(parcel, 0)
        parcel.writeParcelable(priceInfo, flags)
        parcel.writeInt(maxAvailableAmount)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (canBeBoughtAsGift) 1 else 0)
        parcel.writeInt(if (holidayAllowanceAvailable) 1 else 0)
        parcel.writeInt(if (eetIncluded) 1 else 0)
        parcel.writeStringList(paymentMethods)
        // giftWrapping may be null; writeParcelable writes a null marker and readParcelable
        // returns null for it, which is why its read has no !!.
        parcel.writeParcelable(giftWrapping, flags)
        parcel.writeTypedList(deliveries)
        // Written untyped with writeList, so the reader needs the class loader and keeps only the
        // FreeChildrenDataItem elements.
        parcel.writeList(freeChildren)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VariantSupplyDataItem> {

        /**
         * Unlike the member function, this checks a list of enums directly, without going through
         * the string keys.
         */
        fun hasPaymentMethod(methods: List<PaymentMethodApi>, method: PaymentMethodApi): Boolean = methods.contains(method)

        override fun createFromParcel(parcel: Parcel): VariantSupplyDataItem {
            // The class loader lets readParcelable and readArrayList recreate the nested
            // Parcelable types.
            val classLoader = VariantSupplyDataItem::class.java.classLoader
            return VariantSupplyDataItem(
                parcel.readLong(),
                MoneyWrapper.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(classLoader)!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList().orEmpty(),
                parcel.readParcelable(classLoader),
                parcel.createTypedArrayList(SupplyDeliveryDataItem.CREATOR).orEmpty(),
                parcel.readArrayList(classLoader).orEmpty().filterIsInstance<FreeChildrenDataItem>()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<VariantSupplyDataItem>(size)
    }
}
