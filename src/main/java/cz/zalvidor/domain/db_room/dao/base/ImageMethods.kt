/*
 * Declares Room statements that delete images by type key, optionally narrowed to one parent id,
 * and insert image rows singly or as a list, returning the generated row ids.
 */
package cz.zalvidor.domain.db_room.dao.base

import androidx.room.Insert
import androidx.room.Query
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.enums.db.ImageTypeDb

interface ImageMethods {

    fun deleteImages(typeDb: ImageTypeDb) = deleteImages(typeDb.key)
    fun deleteImages(typeDb: ImageTypeDb, parentId: String) = deleteImages(typeDb.key, parentId)

    @Query("DELETE FROM images WHERE type = :typeDb")
    fun deleteImages(typeDb: String)

    @Query("DELETE FROM images WHERE type = :typeDb AND parent_id = :parentId")
    fun deleteImages(typeDb: String, parentId: String)

    @Insert
    fun insert(image: ImageDB): Long

    @Insert
    fun insertImages(images: List<ImageDB>): List<Long>
}
