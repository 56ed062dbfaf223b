/*
 * Equipment rows (type and label) of a premise, linked to the premises row's generated id.
 * Deleting that row cascades to them, and premiseId is indexed for the lookups.
 */
package cz.zalvidor.domain.db_room.entities.common.premises

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "premise_equipment",
    foreignKeys = [ForeignKey(
        entity = PremiseDB::class,
        parentColumns = ["id"],
        childColumns = ["premiseId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("premiseId")]
)
data class PremiseEquipmentDB(
    val premiseId: Long,
    val type: String,
    val label: String
) {

    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
