/*
 * Data class: models holding equal images compare equal.
 */
package cz.zalvidor.utils.image.models

import cz.zalvidor.domain.db_room.results.common.Image

data class ThumbnailImageModel(override val image: Image?) : ImageModel()
