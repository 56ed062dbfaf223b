/*
 * Parcels the four edge colours by delegating to ColorDataItem. Each colour writes three ints, so
 * the parcel holds twelve ints in the order left, right, top, bottom. CREATOR reads the colours
 * back in that same order.
 */
package cz.zalvidor.domain.network.responses.common_data_items

import android.os.Parcel
import android.os.Parcelable

/**
 * The colours at the edges of an image (shown until the image loads).
 */
data class ColorPositionDataItem(
        val left: ColorDataItem,
        val right: ColorDataItem,
        val top: ColorDataItem,
        val bottom: ColorDataItem
) : Parcelable {

    override fun describeContents() = 0

    /**
     * No length or marker comes before each colour, so changing the order of these writes without
     * changing the reads swaps the edges.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        left.writeToParcel(parcel, 0)
        right.writeToParcel(parcel, 0)
        top.writeToParcel(parcel, 0)
        bottom.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<ColorPositionDataItem> {
        override fun createFromParcel(parcel: Parcel) = ColorPositionDataItem(
                ColorDataItem.createFromParcel(parcel),
                ColorDataItem.createFromParcel(parcel),
                ColorDataItem.createFromParcel(parcel),
                ColorDataItem.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ColorPositionDataItem>(size)
    }
}
