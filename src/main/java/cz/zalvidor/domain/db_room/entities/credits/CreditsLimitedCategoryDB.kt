/*
 * Categories a credits history entry is limited to. The (creditsHistoryId, id) key keeps each
 * category once per entry, and deleting the entry cascades to them.
 */
package cz.zalvidor.domain.db_room.entities.credits

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "credits_limited_categories",
    primaryKeys = ["creditsHistoryId", "id"],
    foreignKeys = [ForeignKey(
        entity = CreditsHistoryDB::class,
        parentColumns = ["id"],
        childColumns = ["creditsHistoryId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class CreditsLimitedCategoryDB(
    val id: Long,
    val creditsHistoryId: String,
    val name: String,
    val type: String,
    val specialTypes: List<String>
)
