/*
 * Models a filter where at most one of availableValues is chosen, tracked by its index. The index
 * is set by selectByValues, by reset, by a preselected value or by parceling. selectedItem turns
 * the index into the value behind the label, the query parameter, the analytics pair and the
 * preselected value. An index outside the list therefore counts as no selection everywhere.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.utils.debug.logError

class SingleSelectFilterDataItem(
    name: String,
    label: String,
    description: String?,
    override val prompt: String,
    val resetLabel: String,
    val iconUrl: String,
    val availableValues: List<SingleSelectFilterValueItem>
) : ABaseFilterDataItem(name, label, description), IValuesSelectable {

    /** position in [availableValues], [UNSELECTED] when nothing is selected */
    var selectedPosition: Int = UNSELECTED

    /**
     * Keeps only the value and label of each API value, dropping icons, counts and groups, and
     * starts with nothing selected.
     */
    constructor(filter: CategoryFilter) : this(
        filter.name,
        filter.label,
        filter.description,
        filter.prompt,
        filter.resetLabel,
        filter.iconUrl,
        filter.availableValues.map { SingleSelectFilterValueItem(it.value, it.label) }
    )

    /**
     * getOrNull returns null for UNSELECTED or any other index outside the list.
     */
    private val selectedItem: SingleSelectFilterValueItem?
        get() = availableValues.getOrNull(selectedPosition)

    override val filterType: FilterType
        get() = FilterType.SINGLE_SELECT

    /**
     * Falls back to the prompt, whereas selectedValueForUser below falls back to nothing.
     */
    override val selectedLabel: String
        get() = selectedItem?.label ?: prompt

    override val selectedValueForUser: String
        get() = selectedItem?.label.orEmpty()

    override fun isActive(): Boolean = selectedItem != null

    override fun resetFilter() {
        selectedPosition = UNSELECTED
    }

    /**
     * Uses only the first value. An empty list, or a value that is not offered, yields -1, which
     * equals UNSELECTED. Example: values ["b"] with availableValues a, b, c selects position 1.
     */
    override fun selectByValues(values: List<String>) {
        selectedPosition = availableValues.indexOfFirst { it.value == values.firstOrNull() }
    }

    /**
     * No selection adds no query parameter.
     */
    override fun getApiMap(): Map<String, String> = selectedItem?.let { getSimpleApiMap(it.value) } ?: emptyMap()

    override fun getAnalyticsList(): List<Pair<String, String>> = selectedItem?.let { getSimpleAnalyticsList(it.value) } ?: emptyList()

    /**
     * The value rather than the index is kept, so the selection survives a reload where the order
     * of values changed.
     */
    override fun getPreselectedValue(): Any? = selectedItem?.value

    /**
     * Matches a String from an earlier load by value. If that value is no longer offered, the
     * filter ends up unselected.
     */
    override fun updatePreselectedValue(data: Any) {
        if (data is String) {
            selectByValues(listOf(data))
        } else {
            logError(this, "Expected value is String")
        }
    }

    override fun toString(): String = "$filterType-filter#$name,selected=${selectedItem?.value}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(prompt)
        parcel.writeString(resetLabel)
        parcel.writeString(iconUrl)
        parcel.writeTypedList(availableValues)
        // Written after the list, so createFromParcel sets it in apply once the list exists. A
        // stored index is not checked against the restored list.
        parcel.writeInt(selectedPosition)
    }

    companion object {
        const val UNSELECTED = -1

        @JvmField
        val CREATOR: Parcelable.Creator<SingleSelectFilterDataItem> = object : Parcelable.Creator<SingleSelectFilterDataItem> {
            override fun createFromParcel(parcel: Parcel) = SingleSelectFilterDataItem(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.createTypedArrayList(SingleSelectFilterValueItem.CREATOR).orEmpty()
            ).apply {
                selectedPosition = parcel.readInt()
            }

            override fun newArray(size: Int): Array<SingleSelectFilterDataItem?> = arrayOfNulls(size)
        }
    }
}
