/*
 * Room row of product_labels: a typed label attached to a product, removed together with it by the
 * cascading foreign key.
 */
package cz.zalvidor.domain.db_room.entities.detail_product

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * productId is indexed so the cascade and lookups by product need not scan the whole table.
 */
@Entity(
    tableName = "product_labels",
    foreignKeys = [ForeignKey(
        entity = ProductDB::class,
        parentColumns = ["id"],
        childColumns = ["productId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("productId")]
)
data class ProductLabelDB(
    val productId: String,
    val type: String,
    val label: String
) {

    /**
     * Null lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
