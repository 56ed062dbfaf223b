/*
 * Parcels a payment address with its optional company, ic and dic fields, all of them nullable.
 */
package cz.zalvidor.domain.network.requests.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentAddressDataItem(
	val id: Long?,
	val street: String?,
	val city: String?,
	val zipCode: String?,
	val iso: String?,
	val company: String?,
	val ic: String?,
	val dic: String?
) : Parcelable {

	/**
	 * writeValue keeps a null id distinct from any number. The strings then follow in the order
	 * createFromParcel reads them.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(id)
		parcel.writeString(street)
		parcel.writeString(city)
		parcel.writeString(zipCode)
		parcel.writeString(iso)
		parcel.writeString(company)
		parcel.writeString(ic)
		parcel.writeString(dic)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<PaymentAddressDataItem> {
		override fun createFromParcel(parcel: Parcel) = PaymentAddressDataItem(
			parcel.readValue(Long::class.java.classLoader) as Long?,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
		)

		override fun newArray(size: Int) = arrayOfNulls<PaymentAddressDataItem>(size)
	}
}
