/*
 * Parcels a nested select group together with its single-select child values, product count and
 * main image. writeToParcel and createFromParcel must keep the same field order, or every later
 * field is misread.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.db_room.results.common.Image

/**
 * A group of the nested select filter: selectable itself ([value]) or by its [values].
 */
class NestedSelectValuesGroupItem(
    val label: String,
    val value: String,
    val values: List<SingleSelectFilterValueItem>,
    val iconUrl: String,
    val productsCount: Int,
    val mainImage: Image,
    val selectLabel: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        // Each child is written by its own writeToParcel. On reading, createTypedArrayList with
        // the child CREATOR rebuilds them, and a null list becomes empty.
        parcel.writeTypedList(values)
        parcel.writeString(iconUrl)
        parcel.writeInt(productsCount)
        // Written together with its class name, which readParcelable needs along with the Image
        // class loader. A null image on reading throws at the non-null assertion.
        parcel.writeParcelable(mainImage, flags)
        parcel.writeString(selectLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NestedSelectValuesGroupItem> = object : Parcelable.Creator<NestedSelectValuesGroupItem> {
            override fun createFromParcel(parcel: Parcel) = NestedSelectValuesGroupItem(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.createTypedArrayList(SingleSelectFilterValueItem.CREATOR).orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readParcelable(Image::class.java.classLoader)!!,
                parcel.readString().orEmpty()
            )

            override fun newArray(size: Int): Array<NestedSelectValuesGroupItem?> = arrayOfNulls(size)
        }
    }
}
