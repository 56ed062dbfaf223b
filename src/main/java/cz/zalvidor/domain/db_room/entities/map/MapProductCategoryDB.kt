/*
 * Room row of map_product_categories: one category ident of a map product, stored once per product
 * and deleted together with it.
 */
package cz.zalvidor.domain.db_room.entities.map

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "map_product_categories",
    primaryKeys = ["productId", "ident"],
    foreignKeys = [ForeignKey(
        entity = MapProductDB::class,
        parentColumns = ["id"],
        childColumns = ["productId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class MapProductCategoryDB(
    val productId: Long,
    val ident: String
)
