/*
 * Network address record that can travel between Android components as a Parcelable and be turned
 * into a Room AddressDB row. createAddressDb builds the row key from the address type and an
 * optional parent id. Nullable text fields become empty strings in the row. The Parcel constructor
 * and writeToParcel must handle fields in the same order, with id and country each preceded by a
 * 1/0 presence flag.
 */
package cz.zalvidor.domain.network.responses.common_data_items.address

import android.os.Parcel
import android.os.Parcelable
import app.util.ValueFormatter
import cz.zalvidor.domain.db_entities.base.address.IBaseAddress
import cz.zalvidor.domain.db_room.entities.common.AddressDB
import cz.zalvidor.domain.enums.db.AddressTypeDb

data class AddressDataItem(
    override val id: Long?,
    override val name: String?,
    override val company: String?,
    override val street: String?,
    override val city: String?,
    override val cityPart: String?,
    override val zipCode: String?,
    val country: CountryDataItem?
) : IBaseAddress, Parcelable {

    fun createAddressDb(
        typeDb: AddressTypeDb,
        parentId: Any? = null
    ): AddressDB {
        // The row key comes from the type and parentId, not from this item's own id, which may be
        // null.
        val uniqueId = AddressDB.createParentId(addressTypeDb = typeDb, parentId)
        // Null fields are stored as empty strings, and a missing country gives an empty iso and
        // name.
        return AddressDB(
            uniqueId = uniqueId,
            addressType = typeDb,
            id = this.id,
            name = this.name ?: "",
            company = this.company ?: "",
            street = this.street ?: "",
            city = this.city ?: "",
            cityPart = this.cityPart ?: "",
            zipCode = this.zipCode ?: "",
            countryIso = this.country?.iso ?: "",
            countryName = this.country?.name ?: ""
        )
    }

    override val countryIso: String?
        get() = null

    override val countryName: String?
        get() = null

    val basicAddress: String
        get() = ValueFormatter.formatBasicAddress(this)

    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 means null and anything else
     * means a value follows, so an id of 5 is read from 1 then 5L.
     */
    constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() != 0) parcel.readLong() else null,
        name = parcel.readString(),
        company = parcel.readString(),
        street = parcel.readString(),
        city = parcel.readString(),
        cityPart = parcel.readString(),
        zipCode = parcel.readString(),
        country = if (parcel.readInt() != 0) CountryDataItem.CREATOR.createFromParcel(parcel) as CountryDataItem else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(company)
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(cityPart)
        parcel.writeString(zipCode)
        // The country is written inline right after its flag, so CountryDataItem.CREATOR can read
        // it back from the same position.
        if (country != null) {
            parcel.writeInt(1)
            country.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddressDataItem> {
        override fun createFromParcel(parcel: Parcel): AddressDataItem {
            return AddressDataItem(parcel)
        }

        override fun newArray(size: Int): Array<AddressDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
