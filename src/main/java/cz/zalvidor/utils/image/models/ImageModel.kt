package cz.zalvidor.utils.image.models

import cz.zalvidor.domain.db_room.results.common.Image

/** A Glide model of an image: each kind has its own url loader (app.image.loaders) that picks the size. */
abstract class ImageModel {
    /**
     * May be null: a model can hold no image at all.
     */
    abstract val image: Image?

    val url: String
        get() = image?.url ?: ""
}
