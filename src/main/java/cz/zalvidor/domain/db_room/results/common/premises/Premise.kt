package cz.zalvidor.domain.db_room.results.common.premises

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.domain.db_room.entities.common.AddressDB
import cz.zalvidor.domain.db_room.entities.common.premises.AccomodationDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContact
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHours
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB
import cz.zalvidor.domain.db_room.results.common.Address
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * A premise of a product, voucher or delivery point (`premises`), with its contacts, equipment, opening hours and
 * address. `id` is the row id the relations hang on, `premiseId` the API's id; `distance` is in metres from the
 * user, where known (the delivery picker recomputes it). Contacts, hours and accommodation are parcelled as
 * they are (they have to be Parcelable themselves when a premise goes into a Bundle).
 */
@Parcelize
data class Premise(
    val id: Long?,
    val premiseId: Long,
    val type: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val openingHoursDescription: String,
    val active: Boolean,
    var distance: Int?,
    val addressId: String,
    @Embedded(prefix = "accomodation_") val accomodation: @RawValue AccomodationDB?,
    @Relation(parentColumn = "id", entityColumn = "premiseId", entity = PremiseContactDB::class)
    val contacts: List<@RawValue PremiseContact>,
    @Relation(parentColumn = "id", entityColumn = "premiseId", entity = PremiseEquipmentDB::class)
    val equipment: List<PremiseEquipment>,
    @Relation(parentColumn = "id", entityColumn = "premiseId", entity = PremiseHoursDB::class)
    val hours: List<@RawValue PremiseHours>,
    @Relation(parentColumn = "addressId", entityColumn = "parentId", entity = AddressDB::class)
    val addresses: List<Address>
) : Parcelable {

    // a premise has one address; an empty one where none was stored
    val address: Address
        get() = addresses.firstOrNull() ?: Address(null, "", "", "", "", "", "", "", "")

    /**
     * Built anew on every read from latitude and longitude, which are never null here. LatLng
     * clamps latitude to -90..90 and wraps longitude into -180..180, so a stored longitude of 190
     * comes out as -170.
     */
    val position: LatLng
        get() = LatLng(latitude, longitude)
}
