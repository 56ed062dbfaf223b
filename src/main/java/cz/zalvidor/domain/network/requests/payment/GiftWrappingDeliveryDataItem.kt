package cz.zalvidor.domain.network.requests.payment

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.utils.wrappers.MoneyWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper

/**
 * A gift wrapping ordered with a purchase: its [type], the inscription and where it is delivered to;
 * the labels and prices are what the shopping screen shows of it.
 */
data class GiftWrappingDeliveryDataItem(
	val name: String,
	val phone: PhoneWrapper,
	val inscription: String?,
	val delivery: DeliveryDataItem,
	val type: Int,
	val deliveryLabel: String,
	val deliveryAddress: String,
	val deliveryPrice: MoneyWrapper,
	val wrappingPrice: MoneyWrapper
) : Parcelable {

	// the price of the wrapping type
	val typePrice: MoneyWrapper
		get() = wrappingPrice

	/**
	 * Nested objects are written directly, without a presence marker, so none may be null. The
	 * order must match createFromParcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		phone.writeToParcel(parcel, 0)
		parcel.writeString(inscription)
		delivery.writeToParcel(parcel, 0)
		parcel.writeInt(type)
		parcel.writeString(deliveryLabel)
		parcel.writeString(deliveryAddress)
		deliveryPrice.writeToParcel(parcel, 0)
		wrappingPrice.writeToParcel(parcel, 0)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<GiftWrappingDeliveryDataItem> {
		/**
		 * name, deliveryLabel and deliveryAddress are asserted non-null with !!; inscription alone
		 * may be null.
		 */
		override fun createFromParcel(parcel: Parcel) = GiftWrappingDeliveryDataItem(
			parcel.readString()!!,
			PhoneWrapper.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			DeliveryDataItem.CREATOR.createFromParcel(parcel),
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			MoneyWrapper.CREATOR.createFromParcel(parcel),
			MoneyWrapper.CREATOR.createFromParcel(parcel)
		)

		override fun newArray(size: Int) = arrayOfNulls<GiftWrappingDeliveryDataItem>(size)
	}
}
