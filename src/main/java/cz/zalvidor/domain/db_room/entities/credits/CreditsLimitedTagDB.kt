/*
 * Tags a credits history entry is limited to, keyed by entry and tag ident so each tag occurs once
 * per entry; they go when their entry is deleted.
 */
package cz.zalvidor.domain.db_room.entities.credits

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "credits_limited_tags",
    primaryKeys = ["creditsHistoryId", "ident"],
    foreignKeys = [ForeignKey(
        entity = CreditsHistoryDB::class,
        parentColumns = ["id"],
        childColumns = ["creditsHistoryId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class CreditsLimitedTagDB(
    val creditsHistoryId: String,
    val ident: String,
    val name: String
)
