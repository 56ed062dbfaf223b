/*
 * Carries an image's URL, size and optional edge colours from the network, and can travel through
 * a Parcel. createImage builds a throwaway ImageDB of UNKNOWN type and converts it. createImageDb
 * fills each edge colour by packing its components, or uses DEFAULT_COLOR when no colours are
 * present.
 */
package cz.zalvidor.domain.network.responses.common_data_items

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.enums.db.ImageTypeDb

data class ImageDataItem(
        private val url: String,
        private val width: Int,
        private val height: Int,
        private val colors: ColorPositionDataItem?
) : Parcelable {

    // Packs the components into an opaque ARGB int
    private fun getColor(item: ColorDataItem): Int {
        val red = item.red
        val green = item.green
        val blue = item.blue
        // Each component should lie in 0..255. For example, red 255, green 128 and blue 0 give
        // 0xFFFF8000.
        return (0xff000000.toInt() or (red shl 16) or (green shl 8) or blue)
    }

    fun createImage(): Image {
        return createImageDb(ImageTypeDb.UNKNOWN, "").createImage()
    }

    fun createImageDb(typeDb: ImageTypeDb, parentId: Any, description: String = "", isMain: Boolean = false): ImageDB {
        // All four edge colours read the same colors object, so they are either all packed or all
        // DEFAULT_COLOR.
        return ImageDB(
                ImageDB.createParentId(typeDb, parentId),
                typeDb,
                url,
                width,
                height,
                colors?.let { getColor(it.left) } ?: DEFAULT_COLOR,
                colors?.let { getColor(it.right) } ?: DEFAULT_COLOR,
                colors?.let { getColor(it.top) } ?: DEFAULT_COLOR,
                colors?.let { getColor(it.bottom) } ?: DEFAULT_COLOR,
                description,
                isMain)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        this.writeString(url)
        this.writeInt(width)
        this.writeInt(height)
        // The 1/0 marker tells createFromParcel whether ColorPositionDataItem data follows, so it
        // knows whether to parse colours.
        if (this@ImageDataItem.colors != null) {
            this.writeInt(1)
            this@ImageDataItem.colors.writeToParcel(this, 0)
        } else {
            this.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageDataItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads must follow writeToParcel's order of url, width, height and marker. A null url
            // throws here.
            readString()!!.let {
                val width = readInt()
                val height = readInt()

                val colors = if (readInt() != 0)
                    ColorPositionDataItem.CREATOR.createFromParcel(parcel)
                else
                    null

                ImageDataItem(it, width, height, colors)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<ImageDataItem>(size)
    }
}
