/*
 * Room entity for the images table, keyed by a generated id and indexed on parentId for finding an
 * owner's images.
 */
package cz.zalvidor.domain.db_room.entities.common

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.enums.db.ImageTypeDb

/**
 * An image stored for its owner: [parentId] is made by [createParentId] from the owner type and key.
 */
@Entity(tableName = "images", indices = [Index("parentId")])
data class ImageDB(
    val parentId: String,
    val typeDb: ImageTypeDb,
    val url: String,
    val width: Int,
    val height: Int,
    val colorLeft: Int,
    val colorRight: Int,
    val colorTop: Int,
    val colorBottom: Int,
    val description: String,
    val isMain: Boolean
) {

    /**
     * Null until Room inserts the row and assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    /**
     * Leaves out the storage fields parentId, typeDb and id.
     */
    fun createImage(): Image =
        Image(url, width, height, colorLeft, colorRight, colorTop, colorBottom, description, isMain)

    companion object {
        // For parent 42 this gives the type's key, a hyphen, then 42.
        fun createParentId(typeDb: ImageTypeDb, parentId: Any): String = "${typeDb.key}-$parentId"
    }
}
