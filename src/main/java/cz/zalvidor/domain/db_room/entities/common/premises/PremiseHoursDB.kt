/*
 * Opening hours of a premise per day, with morning and evening ranges as text, linked to the
 * premises row's generated id. Deleting that row cascades to them; reads return these columns as
 * PremiseHours.
 */
package cz.zalvidor.domain.db_room.entities.common.premises

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "premise_hours",
    foreignKeys = [ForeignKey(
        entity = PremiseDB::class,
        parentColumns = ["id"],
        childColumns = ["premiseId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("premiseId")]
)
data class PremiseHoursDB(
    val premiseId: Long,
    val dayNumber: Int,
    val morningFrom: String,
    val morningTill: String,
    val eveningFrom: String,
    val eveningTill: String
) {

    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
