package cz.zalvidor.domain.db_room.entities.common.premises

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.zalvidor.domain.enums.db.PremiseTypeDb

/**
 * A premise stored for its owner: [parentId] is made by [createParentId] from the owner type and key,
 * [premiseId] is the id the API gave the premise and [addressId] the parentId of its address.
 */
@Entity(tableName = "premises", indices = [Index("parentId", "addressId")])
data class PremiseDB(
    val parentId: String,
    val typeDb: PremiseTypeDb,
    val premiseId: Long,
    val type: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val openingHoursDescription: String,
    val active: Boolean,
    val distance: Int? = null,
    val addressId: String,
    @Embedded(prefix = "accomodation_")
    val accomodation: AccomodationDB?
) {

    /**
     * Null until inserted. Contacts, equipment and hours rows refer to this value.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    companion object {
        /**
         * For example, key "k" and 5 give "k-5".
         */
        fun createParentId(type: PremiseTypeDb, parentId: Any): String = "${type.key}-$parentId"
    }
}
