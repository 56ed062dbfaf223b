/*
 * Holds a filter whose choices are grouped, where the user picks one whole group or some items
 * inside one group. The selection is an index into groups plus a set of item positions in that
 * group; an empty set means the group itself is chosen. That state drives the label, the API map
 * and the analytics pairs, and it is reset or rebuilt from plain value strings by selectByValues.
 * The whole item, selection included, goes through a Parcel in one fixed field order.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable
import app.res.StringIds
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.utils.debug.logError

/**
 * DataItem for the [FilterType.NESTED_SINGLE_SELECT] filters.
 */
class NestedSelectValuesFilterDataItem : ABaseFilterDataItem, IValuesSelectable {

    companion object {
        /**
         * Marks selectedGroup when nothing is chosen; isActive compares against it.
         */
        const val UNSELECTED = -1

        @JvmField
        val CREATOR: Parcelable.Creator<NestedSelectValuesFilterDataItem> = object : Parcelable.Creator<NestedSelectValuesFilterDataItem> {
            override fun createFromParcel(parcel: Parcel): NestedSelectValuesFilterDataItem {
                return NestedSelectValuesFilterDataItem(parcel)
            }

            override fun newArray(size: Int): Array<NestedSelectValuesFilterDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val prompt: String
    val resetLabel: String
    val isMultiSelect: Boolean
    val groups: List<NestedSelectValuesGroupItem>
    override val selectedValueForUser: String
        get() = ""


    constructor(
        name: String,
        label: String,
        description: String?,
        prompt: String,
        groups: List<NestedSelectValuesGroupItem>,
        resetLabel: String,
        isMultiSelect: Boolean,
    ) : super(name, label, description) {
        this.prompt = prompt
        this.groups = groups
        this.resetLabel = resetLabel
        this.isMultiSelect = isMultiSelect
    }

    /**
     * Builds the groups from the category's available values, turning each group entry into a
     * SingleSelectFilterValueItem that keeps its value and label.
     */
    constructor(filter: CategoryFilter, isMultiSelect: Boolean) : super(filter.name, filter.label, filter.description) {
        this.prompt = filter.prompt
        this.resetLabel = filter.resetLabel
        this.isMultiSelect = isMultiSelect
        this.groups =
            filter.availableValues.map {
                NestedSelectValuesGroupItem(
                    it.label, it.value,
                    it.groupList.map { filterValue -> SingleSelectFilterValueItem(filterValue.value, filterValue.label) },
                    it.iconUrl, it.productsCount, it.mainImage, it.selectLabel
                )
            }
    }

    /**
     * The reads must match writeToParcel's order exactly. The selection is restored in this body,
     * after the delegated constructor has run the field initializers, so those initializers cannot
     * wipe it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.createTypedArrayList(NestedSelectValuesGroupItem.CREATOR).orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readByte() == 1.toByte(),
    ) {
        val selectedGroup = parcel.readInt()
        val selectedPositions = parcel.createIntArray() ?: intArrayOf()
        if (selectedGroup != UNSELECTED) {
            selectItems(selectedGroup, selectedPositions)
        }
    }

    private var selectedGroup = UNSELECTED
    /**
     * Positions index into groups[selectedGroup].values; last() reads the most recently inserted
     * position.
     */
    private var selectedPositionsInGroup: MutableSet<Int> = mutableSetOf()

    private fun selectItems(selectedGroup: Int, positions: IntArray) {
        this.selectedGroup = selectedGroup
        this.selectedPositionsInGroup = positions.toMutableSet()
    }

    /**
     * An inactive filter sends one pair with an empty value, a single value sends one simple pair,
     * and several values send one name-to-value pair each.
     */
    override fun getAnalyticsList(): List<Pair<String, String>> {
        val values = selectedValue
        return when {
            !isActive() -> getSimpleAnalyticsList("")
            values.size == 1 -> getSimpleAnalyticsList(values.last())
            else -> values.map { name to it }
        }
    }

    override fun getApiMap(): Map<String, String> =
        when {
            !isActive() -> getSimpleApiMap("")
            // A single-select filter sends only the last selected value. A multi-select one gets
            // indexed keys, so ["a","b"] becomes {"name[0]":"a","name[1]":"b"}.
            !isMultiSelect -> getSimpleApiMap(selectedValue.last())
            else -> selectedValue.mapIndexed { index: Int, value: String -> "$name[$index]" to value }.toMap()
        }

    override val filterType: FilterType
        get() = FilterType.NESTED_SINGLE_SELECT

    override fun getPreselectedValue(): Any? {
        return selectedValue
    }

    override val selectedLabel: String
        get() = when {
            !isActive() -> prompt
            // isActive() is true here, so this branch is taken when no items are picked and the
            // group's own label is shown.
            selectedPositionsInGroup.isEmpty() == isActive() -> {
                groups[selectedGroup].label
            }
            selectedPositionsInGroup.size == 1 == isActive() -> groups[selectedGroup].values[selectedPositionsInGroup.last()].label
            else -> {
                // With positions {4,1,7}, the label of position 7 is shown and the quantity string
                // gets 2 as the count of further options.
                val firstOption = groups[selectedGroup].values[selectedPositionsInGroup.last()].label
                val additionalOptions = selectedPositionsInGroup.size - 1
                App.getAppContext().resources.getQuantityString(StringIds.filters_multi_select_count, additionalOptions, firstOption, additionalOptions)
            }
        }

    val selectedValue: List<String>
        get() = when {
            !isActive() -> listOf(prompt)
            // An empty position set yields the group's own value; otherwise each chosen item's
            // value is returned in insertion order.
            selectedPositionsInGroup.isEmpty() == isActive() -> listOf(groups[selectedGroup].value)
            else -> selectedPositionsInGroup.map { groups[selectedGroup].values[it].value }
        }

    override fun isActive(): Boolean = selectedGroup != UNSELECTED

    override fun resetFilter() {
        selectedGroup = UNSELECTED
        selectedPositionsInGroup.clear()
    }

    // Selects the first group matching a single value, or the first group containing any of the values
    override fun selectByValues(values: List<String>) {
        // An empty list, or one holding a single empty string, clears the selection.
        if (values.isEmpty() || (values.size == 1 && values.last().isEmpty())) {
            resetFilter()
        } else {
            for ((index, group) in groups.withIndex()) {
                // Groups are scanned in order, and the first match wins. For ["x","y"], a group
                // with items [a,y,x] is selected with positions [2,1]. Values not found there are
                // dropped. If no group matches, the previous selection stays.
                if (values.size == 1 && group.value == values.last()) {
                    selectItems(index, intArrayOf())
                    return
                } else {
                    val positions = values.map { value -> group.values.indexOfFirst { it.value == value } }.filter { it != -1 }.toIntArray()
                    if (positions.isNotEmpty()) {
                        selectItems(index, positions)
                        return
                    }
                }
            }
        }
    }

    override fun updatePreselectedValue(data: Any) {
        try {
            // A non-list argument makes require throw; the error is logged and the selection is
            // left unchanged. List elements are turned into strings with toString.
            require(data is List<*>)
            selectByValues(data.map { it.toString() })
        } catch (e: IllegalArgumentException) {
            logError(this, "Expected value is List of strings", e)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(prompt)
        parcel.writeTypedArray(groups.toTypedArray(), 0)
        parcel.writeString(resetLabel)
        parcel.writeByte((if (isMultiSelect) 1 else 0).toByte())
        // The selection is written last, matching the order in which the Parcel constructor reads
        // it back.
        parcel.writeInt(selectedGroup)
        parcel.writeIntArray(selectedPositionsInGroup.toIntArray())
    }

    override fun describeContents(): Int = 0
}
