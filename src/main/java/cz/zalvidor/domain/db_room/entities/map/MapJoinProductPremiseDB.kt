/*
 * Room join table that links map_products to map_premises many to many; a pair is removed when
 * either side is deleted.
 */
package cz.zalvidor.domain.db_room.entities.map

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key starts with productId, so it serves lookups by product. premiseId gets its own
 * index for the second foreign key.
 */
@Entity(
    tableName = "map_join_products_premises",
    primaryKeys = ["productId", "premiseId"],
    foreignKeys = [
        ForeignKey(
            entity = MapProductDB::class,
            parentColumns = ["id"],
            childColumns = ["productId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = MapPremiseDB::class,
            parentColumns = ["id"],
            childColumns = ["premiseId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("premiseId")]
)
data class MapJoinProductPremiseDB(
    val productId: Long,
    val premiseId: Long
)
