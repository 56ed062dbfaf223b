/*
 * Converts an API premise either into database rows, through createPremiseDB and the nested
 * create…DB methods, or into a Premise model through createPremise, and carries it between
 * components as a Parcelable. Both paths key the address by addressParentId, which is built from
 * type plus id. Nested contacts, equipment and hours take the premise id as an argument because
 * they do not hold it. The parcel writes eleven fields in constructor order, and CREATOR reads
 * them back in that order.
 */
package cz.zalvidor.domain.network.responses.common_data_items.premises

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import cz.zalvidor.domain.db_room.entities.common.AddressDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContact
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHours
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB
import cz.zalvidor.domain.db_room.results.common.Address
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.domain.db_room.results.common.premises.PremiseEquipment
import cz.zalvidor.domain.enums.db.AddressTypeDb
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.network.responses.common_data_items.GpsLocationDataItem
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem
import kotlinx.android.parcel.Parcelize

/**
 * A premise (a place a voucher can be used at, a pickup point, a travel agency ...); [id] with [type] identify it.
 */
data class PremiseDataItem(
    val id: Long,
    val type: String,
    private val name: String?,
    private val gpsLocation: GpsLocationDataItem?,
    private val openingHoursDescription: String?,
    @SerializedName("active") val isActive: Boolean,
    val address: AddressDataItem?,
    private val accomodation: AccomodationDataItem?,
    @SerializedName("contacts") private val contactsApi: List<ContactDataItem>?,
    @SerializedName("equipments") private val equipmentsApi: List<EquipmentDataItem>?,
    val openingHours: OpeningHoursDataItem?
) : Parcelable {

    /**
     * A null list from the API reads as empty here, while contactsApi itself stays null and is
     * parcelled as null.
     */
    val contacts: List<ContactDataItem>
        get() = contactsApi.orEmpty()

    val equipments: List<EquipmentDataItem>
        get() = equipmentsApi.orEmpty()

    // the parentId of the premise's address
    private val addressParentId: String
        get() = AddressDB.createParentId(AddressTypeDb.PREMISE, type + id)

    /**
     * parentId defaults to type joined with id, e.g. type "shop" and id 12 give "shop12", which
     * PremiseDB.createParentId combines with typeDb. A missing GPS location gives 0.0 for both
     * coordinates, a missing name or description gives an empty string, and accomodation is
     * converted only when present.
     */
    fun createPremiseDB(typeDb: PremiseTypeDb, parentId: Any = type + id): PremiseDB =
        PremiseDB(
            parentId = PremiseDB.createParentId(typeDb, parentId),
            typeDb = typeDb,
            premiseId = id,
            type = type,
            name = name.orEmpty(),
            latitude = gpsLocation?.latitude ?: 0.0,
            longitude = gpsLocation?.longitude ?: 0.0,
            openingHoursDescription = openingHoursDescription.orEmpty(),
            active = isActive,
            addressId = addressParentId,
            accomodation = accomodation?.createAccomodationDB()
        )

    // the premise as the screens show it, without storing it
    fun createPremise(typeDb: PremiseTypeDb): Premise {
        // Builds a PremiseDB with the default parent id only to reuse its defaulted name,
        // coordinates, description and converted accomodation, so both paths apply the same
        // fallbacks; this row is not stored.
        val premiseDb = createPremiseDB(typeDb)
        // id and distance are left null, and contacts, equipment and hours are converted with this
        // premise's id. A missing opening-hours wrapper or a null hours list gives an empty hours
        // list.
        return Premise(
            id = null,
            premiseId = id,
            type = type,
            name = premiseDb.name,
            latitude = premiseDb.latitude,
            longitude = premiseDb.longitude,
            openingHoursDescription = premiseDb.openingHoursDescription,
            active = isActive,
            distance = null,
            addressId = addressParentId,
            accomodation = premiseDb.accomodation,
            contacts = contacts.map { it.createContact(id) },
            equipment = equipments.map { it.createEquipment(id) },
            hours = openingHours?.hours.orEmpty().map { it.createHours(id) },
            addresses = listOfNotNull(address?.let {
                // When present, the address becomes a one-element list with nulls replaced by
                // empty strings, including the country's iso and name; without an address the list
                // is empty.
                Address(
                    it.id, it.name.orEmpty(), it.company.orEmpty(), it.street.orEmpty(), it.city.orEmpty(),
                    it.cityPart.orEmpty(), it.zipCode.orEmpty(), it.country?.iso.orEmpty(), it.country?.name.orEmpty()
                )
            })
        )
    }

    @Parcelize
    data class ContactDataItem(
        private val name: String?,
        private val email: String?,
        private val web: String?,
        private val phone: Long?
    ) : Parcelable {

        /**
         * The DB and model variants take the same values, and a missing phone stays null in both.
         */
        fun createContactDB(premiseId: Long) = PremiseContactDB(premiseId, name.orEmpty(), email.orEmpty(), web.orEmpty(), phone)

        fun createContact(premiseId: Long) = PremiseContact(premiseId, name.orEmpty(), email.orEmpty(), web.orEmpty(), phone)
    }

    @Parcelize
    data class EquipmentDataItem(
        private val type: String,
        private val label: String?
    ) : Parcelable {

        fun createEquipmentDB(premiseId: Long) = PremiseEquipmentDB(premiseId, type, label.orEmpty())

        fun createEquipment(premiseId: Long) = PremiseEquipment(premiseId, type, label.orEmpty())
    }

    @Parcelize
    data class OpeningHoursDataItem(val hours: List<HourDataItem>?) : Parcelable

    /** opening hours of one day ([dayNumber] 1 = Monday ... 7), "HH:mm" */
    @Parcelize
    data class HourDataItem(
        private val dayNumber: Int,
        private val morningFrom: String?,
        private val morningTill: String?,
        private val eveningFrom: String?,
        private val eveningTill: String?
    ) : Parcelable {

        fun createHoursDB(premiseId: Long) =
            PremiseHoursDB(premiseId, dayNumber, morningFrom.orEmpty(), morningTill.orEmpty(), eveningFrom.orEmpty(), eveningTill.orEmpty())

        fun createHours(premiseId: Long) =
            PremiseHours(premiseId, dayNumber, morningFrom.orEmpty(), morningTill.orEmpty(), eveningFrom.orEmpty(), eveningTill.orEmpty())
    }

    override fun describeContents() = 0

    /**
     * The field order here defines the parcel format, and createFromParcel reads each field in the
     * same sequence; isActive is written as the int 1 or 0 and read back as non-zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeParcelable(gpsLocation, flags)
        parcel.writeString(openingHoursDescription)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(accomodation, flags)
        // writeList writes a null list as null, and on the reading side it comes back as null,
        // which the cast to a nullable list accepts.
        parcel.writeList(contactsApi)
        parcel.writeList(equipmentsApi)
        parcel.writeParcelable(openingHours, flags)
    }

    companion object CREATOR : Parcelable.Creator<PremiseDataItem> {

        /**
         * The casts are unchecked because readArrayList returns an untyped ArrayList; its elements
         * are the parcelled ContactDataItem and EquipmentDataItem objects.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PremiseDataItem {
            // This class's loader is passed so the nested Parcelable types can be created when
            // read.
            val classLoader = PremiseDataItem::class.java.classLoader
            return PremiseDataItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(classLoader),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(classLoader),
                parcel.readParcelable(classLoader),
                parcel.readArrayList(classLoader) as List<ContactDataItem>?,
                parcel.readArrayList(classLoader) as List<EquipmentDataItem>?,
                parcel.readParcelable(classLoader)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PremiseDataItem>(size)
    }
}
