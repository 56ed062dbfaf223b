/*
 * Wraps an ImageDataItem with an optional main flag and description, and delegates all image
 * building to it.
 */
package cz.zalvidor.domain.network.responses.common_data_items

import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.enums.db.ImageTypeDb

data class ExtendedImageDataItem(
        private val image: ImageDataItem,
        private val isMain: Boolean?,
        private val description: String?
) {

    fun createImage(): Image {
        return image.createImageDb(ImageTypeDb.UNKNOWN, "").createImage()
    }

    fun createImageDb(typeDb: ImageTypeDb, parentId: Any): ImageDB {
        // A null description becomes an empty string, and a null main flag becomes false.
        return image.createImageDb(typeDb, parentId, description ?: "", isMain ?: false)
    }
}
