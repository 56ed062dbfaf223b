/*
 * Carries the chosen delivery of an order through parcels. Every field may be null, so the Long
 * ids go through writeValue and are cast back on reading.
 */
package cz.zalvidor.domain.network.requests.payment

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem
import cz.zalvidor.utils.wrappers.PhoneWrapper

/**
 * The delivery chosen for an order: a partner delivery or the delivery of a gift wrapping, to a pickup premise
 * or to an address.
 */
data class DeliveryDataItem(
	val partnerDeliveryId: Long?,
	val giftWrappingDeliveryId: Long?,
	val name: String?,
	val phone: PhoneWrapper?,
	val premiseId: Long?,
	val address: AddressDataItem?
) : Parcelable {

	/**
	 * writeValue stores a type tag, so null ids survive the round trip. The order must match
	 * createFromParcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(partnerDeliveryId)
		parcel.writeValue(giftWrappingDeliveryId)
		parcel.writeString(name)
		parcel.writeParcelable(phone, flags)
		parcel.writeValue(premiseId)
		parcel.writeParcelable(address, flags)
	}

	override fun describeContents() = 0

	/**
	 * Named CREATOR so the companion itself serves as the Parcelable creator.
	 */
	companion object CREATOR : Parcelable.Creator<DeliveryDataItem> {

		/**
		 * Fills only the gift wrapping id and leaves partnerDeliveryId null.
		 */
		fun forGiftWrappingDelivery(
			giftWrappingDeliveryId: Long,
			name: String,
			phone: PhoneWrapper,
			premiseId: Long?,
			address: AddressDataItem?
		) = DeliveryDataItem(null, giftWrappingDeliveryId, name, phone, premiseId, address)

		/**
		 * Reads the six fields in the order writeToParcel writes them; a mismatch shifts every
		 * later field.
		 */
		override fun createFromParcel(parcel: Parcel) = DeliveryDataItem(
			parcel.readValue(Long::class.java.classLoader) as Long?,
			parcel.readValue(Long::class.java.classLoader) as Long?,
			parcel.readString(),
			parcel.readParcelable(PhoneWrapper::class.java.classLoader),
			parcel.readValue(Long::class.java.classLoader) as Long?,
			parcel.readParcelable(AddressDataItem::class.java.classLoader)
		)

		override fun newArray(size: Int) = arrayOfNulls<DeliveryDataItem>(size)
	}
}
