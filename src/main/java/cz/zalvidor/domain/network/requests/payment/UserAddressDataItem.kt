/*
 * Holds a name, optional phone, optional payment address and inscription, serving IBaseAddress
 * fields from the nested PaymentAddressDataItem. Secondary constructors build that item from loose
 * fields or an Address, taking the country ISO from app string resources. It is Parcelable, so
 * writeToParcel and CREATOR must keep one field order.
 */
package cz.zalvidor.domain.network.requests.payment

import android.os.Parcel
import android.os.Parcelable
import app.resources.AppStrings as StringIds
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_entities.base.address.IBaseAddress
import cz.zalvidor.domain.db_room.results.common.Address
import cz.zalvidor.utils.wrappers.PhoneWrapper

class UserAddressDataItem(
	override val name: String,
	val phone: PhoneWrapper?,
	val address: PaymentAddressDataItem?,
	val inscription: String?
) : IBaseAddress, Parcelable {
	override val id: Long? get() = address?.id
	override val countryIso: String? get() = address?.iso
	/**
	 * Always empty; this value is not read from the nested address.
	 */
	override val countryName: String? get() = ""
	override val street: String? get() = address?.street
	override val city: String? get() = address?.city
	override val cityPart: String? get() = ""
	override val zipCode: String? get() = address?.zipCode
	override val company: String? get() = address?.company

	/**
	 * The last two PaymentAddressDataItem arguments are null, and the ISO comes from resources
	 * rather than the caller.
	 */
	constructor(
		addressId: Long?,
		name: String,
		phone: PhoneWrapper?,
		street: String,
		city: String,
		zip: String,
		inscription: String,
		company: String
	) : this(
		name,
		phone,
		PaymentAddressDataItem(addressId, street, city, zip, App.getString(StringIds.country_iso), company, null, null),
		inscription
	)

	/**
	 * A 1 or 0 flag comes before each nullable nested object. For a null phone only 0 is written,
	 * so the reader goes straight to the address flag.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.name)
		if (phone != null) {
			parcel.writeInt(1)
			this.phone.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (address != null) {
			parcel.writeInt(1)
			this.address.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(this.inscription)
	}

	override fun describeContents() = 0

	constructor(address: Address, name: String, phone: PhoneWrapper?) : this(
		name,
		phone,
		PaymentAddressDataItem(
			address.id,
			address.street,
			address.city,
			address.zipCode,
			App.getString(StringIds.country_iso),
			address.company,
			null,
			null
		),
		""
	)

	companion object CREATOR : Parcelable.Creator<UserAddressDataItem> {
		// Reads in write order; the name assertion holds because a non-null name is always
		// written.
		override fun createFromParcel(parcel: Parcel) = UserAddressDataItem(parcel.readString()!!, if (parcel.readInt() != 0) PhoneWrapper.CREATOR.createFromParcel(parcel) else null, if (parcel.readInt() != 0) PaymentAddressDataItem.CREATOR.createFromParcel(
			parcel
		) else null, parcel.readString())

		override fun newArray(size: Int) = arrayOfNulls<UserAddressDataItem>(size)
	}

}
