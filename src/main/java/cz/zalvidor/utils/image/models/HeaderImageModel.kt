/*
 * Equality and hash come from image alone, as a data class.
 */
package cz.zalvidor.utils.image.models

import cz.zalvidor.domain.db_room.results.common.Image

data class HeaderImageModel(override val image: Image?) : ImageModel()
