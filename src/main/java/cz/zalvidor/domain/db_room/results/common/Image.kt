package cz.zalvidor.domain.db_room.results.common

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An image row of `images`: its url (with the `--size--` placeholder), size, the colours of its edges (the
 * placeholder shown until it loads) and whether it is its owner's main image.
 */
@Parcelize
data class Image(
    val url: String,
    val width: Int,
    val height: Int,
    val colorLeft: Int,
    val colorRight: Int,
    val colorTop: Int,
    val colorBottom: Int,
    val description: String,
    val isMain: Boolean
) : Parcelable {

    // width to height; a square where the size is unknown
    val ratio: Float
        get() = if (width > 0 && height > 0) width.toFloat() / height else 1f

    /**
     * createEmptyImage has no url and zero size, so its ratio is 1 (a square), and it is not a
     * main image.
     */
    companion object {
        fun createEmptyImage() = Image("", 0, 0, 0, 0, 0, 0, "", false)
    }
}
