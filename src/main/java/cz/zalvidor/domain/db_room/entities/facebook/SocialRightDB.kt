package cz.zalvidor.domain.db_room.entities.facebook

import androidx.room.Entity
import androidx.room.Index
import cz.zalvidor.domain.enums.db.SocialRightTypeDb

/**
 * A permission (scope) asked of a social login; [keyTranslation] is the text shown to the user.
 */
@Entity(tableName = "social_rights", primaryKeys = ["key", "dbType"], indices = [Index("dbType")])
data class SocialRightDB(
    val key: String,
    val keyTranslation: String,
    val required: Boolean,
    val dbType: SocialRightTypeDb
)
