package cz.zalvidor.domain.enums.images

import cz.zalvidor.domain.enums.EnumKey

/**
 * Image modifier appended to the size part ("<width>x<height><key>") of an image url.
 */
enum class ImagesParam(override val key: String) : EnumKey {
    /**
     * Example: size 300x200 with CROPPED_MIDDLE gives "300x200-cm".
     */
    CROPPED_CORNER("-cc"),
    CROPPED_MIDDLE("-cm"),
    MIDDLE_WHITESPACE_SIDES("-mws")
}
