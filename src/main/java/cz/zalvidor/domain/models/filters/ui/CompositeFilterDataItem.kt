/*
 * A filter item that owns a list of child filter items and delegates each operation to them.
 * Analytics pairs, API parameters and active state are merged across the children. Preselected
 * values travel as a map from child name to that child's value. Instances are built either from a
 * CategoryFilter, whose sub-filters become the children, or from a Parcel.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable

import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.utils.debug.logError

import app.filter.toFilterDataItems

class CompositeFilterDataItem(
    name: String,
    label: String,
    description: String,
    val filters: ArrayList<ABaseFilterDataItem>,
    val position: Int,
    val iconUrl: String
) : ABaseFilterDataItem(name, label, description) {

    override val filterType = FilterType.COMPOSITE
    override fun getAnalyticsList(): List<Pair<String, String>> = filters.flatMap { it.getAnalyticsList() }
    /**
     * If two children share a name, toMap keeps the later child's value.
     */
    override fun getPreselectedValue(): Any? = filters.map { it.name to it.getPreselectedValue() }.toMap()
    /**
     * Uses joinToString's default ", " separator, so active children showing "Red" and "" produce
     * just "Red".
     */
    override val selectedValueForUser: String
        get() = filters.asSequence()
            .filter { it.isActive() && it.selectedValueForUser.isNotBlank() }
            .joinToString { it.selectedValueForUser }
    override fun isActive(): Boolean = filters.any { it.isActive() }
    /**
     * Children are merged in list order, so a later child's entry replaces an earlier one with the
     * same key.
     */
    override fun getApiMap(): Map<String, String> =
        HashMap<String, String>().apply {
            filters.forEach { this.putAll(it.getApiMap()) }
        }

    @Suppress("UNCHECKED_CAST")
    override fun updatePreselectedValue(data: Any) {
        try {
            (data as Map<String, Any?>).forEach { (key, value) ->
                if (value == null) return@forEach
                filters.firstOrNull { it.name == key }?.updatePreselectedValue(value)
            }
        } catch (e: ClassCastException) {
            logError(this, "Expected value is map[filter-name]=value", e)
        }
    }

    override fun resetFilter() = filters.forEach { it.resetFilter() }


    constructor(filter: CategoryFilter, position: Int) :
            this(
                filter.name, filter.label, filter.description,
                filter.subFilters.toFilterDataItems(), position, filter.iconUrl
            )

    /**
     * A null string read from the parcel becomes an empty string, and the field order matches
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        ArrayList(readList(parcel)), // This is both specific for the class type (see readList) + unchecked
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(label)
        writeString(description)
        writeList(filters as List<Any?>)
        writeInt(position)
        writeString(iconUrl)
    }

    companion object CREATOR : Parcelable.Creator<ABaseFilterDataItem> {
        /**
         * Children are read with this class's class loader so their Parcelable creators can be
         * found, which requires writeToParcel to have stored them with writeList.
         */
        fun readList(parcel: Parcel): ArrayList<ABaseFilterDataItem> {
            val list = ArrayList<ABaseFilterDataItem>()
            parcel.readList(list as MutableList<Any?>, CompositeFilterDataItem::class.java.classLoader)
            return ArrayList(list)
        }

        override fun createFromParcel(parcel: Parcel): CompositeFilterDataItem =
            CompositeFilterDataItem(parcel)

        override fun newArray(size: Int): Array<ABaseFilterDataItem?> = arrayOfNulls(size)
    }

}
