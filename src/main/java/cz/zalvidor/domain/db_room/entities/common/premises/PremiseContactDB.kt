/*
 * Contact rows of a premise. premiseId holds the generated id of a premises row, not its API
 * premiseId, and deleting that premise row cascades to its contacts.
 */
package cz.zalvidor.domain.db_room.entities.common.premises

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "premise_contacts",
    foreignKeys = [ForeignKey(
        entity = PremiseDB::class,
        parentColumns = ["id"],
        childColumns = ["premiseId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("premiseId")]
)
data class PremiseContactDB(
    val premiseId: Long,
    val name: String,
    val email: String,
    val web: String,
    val phone: Long?
) {

    /**
     * Null until insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
