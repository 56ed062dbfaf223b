/*
 * Models a numeric range filter: its bounds, step, unit, unit type and thresholds come from a
 * CategoryFilter or from explicit values, and it holds the user's optional from/to selection. A
 * selection comes in through updatePreselectedValue, selectRange or a parcel, and goes out as a
 * display label, API query parameters, analytics pairs or a preselected map. selectedFrom and
 * selectedTo are the only mutable state; resetFilter clears both, and isActive reports whether
 * either is set. writeToParcel and CREATOR handle the fields in the same order, with NaN standing
 * for an unset side.
 */
package cz.zalvidor.domain.models.filters.ui.range

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.enums.filters.RangeFilterUnitType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.utils.debug.logError
import app.res.StringIds
import app.res.StringIds2
import app.util.ValueFormatter
import java.text.DecimalFormat

/**
 * Analytics values always get two decimals, so a selection of 3.5 is sent as 3.50.
 */
private const val ANALYTICS_VALUE_FORMAT = "0.00"

class RangeFilterDataItem : ABaseFilterDataItem {
    constructor(
        filter: CategoryFilter,
        isIntRange: Boolean,
    ) :
        super(filter.name, filter.label, filter.description) {
        minimum = filter.minimum?.toDouble() ?: Double.MIN_VALUE
        maximum = filter.maximum?.toDouble() ?: Double.MAX_VALUE
        // When the filter gives no step, the step defaults to 1.0.
        step = filter.step?.toDouble() ?: 1.0
        unit = filter.unit
        this.isIntRange = isIntRange
        thresholds = filter.thresholds
        val unitTypeKey = filter.unitType
        // The unit type is found by scanning the enum constants for an EnumKey whose key matches.
        // A null key or a key with no match falls back to UNKNOWN, and only a non-null key with no
        // match is logged.
        val foundUnitType = RangeFilterUnitType::class.java.enumConstants
            ?.firstOrNull { it is EnumKey && it.key == unitTypeKey }
        if (foundUnitType == null && unitTypeKey != null) {
            unitTypeKey.logError("enum creation error for $unitTypeKey")
        }
        unitType = foundUnitType ?: RangeFilterUnitType.UNKNOWN
    }

    constructor(
        name: String,
        label: String,
        description: String?,
        minimum: Double,
        maximum: Double,
        step: Double,
        unit: String,
        isIntRange: Boolean,
        thresholds: List<Double>,
        unitType: RangeFilterUnitType,
    ) :
        super(name, label, description) {
        this.minimum = minimum
        this.maximum = maximum
        this.step = step
        this.unit = unit
        this.isIntRange = isIntRange
        this.thresholds = thresholds
        this.unitType = unitType
    }

    val minimum: Double
    val maximum: Double
    val step: Double
    val unit: String
    val isIntRange: Boolean

    val unitType: RangeFilterUnitType
    val thresholds: List<Double>
    /**
     * A null side means that end of the range is open; when both are null the filter is inactive
     * and contributes nothing to the API or analytics.
     */
    var selectedFrom: Double? = null
    var selectedTo: Double? = null

    override val filterType: FilterType
        get() = if (isIntRange) {
            FilterType.INTEGER_RANGE
        } else {
            FilterType.FLOAT_RANGE
        }

    override fun getPreselectedValue(): Any {
        return mapOf("from" to selectedFrom, "to" to selectedTo)
    }

    /**
     * The cast checks only that data is a Map. If it is not, the error is logged and the selection
     * stays unchanged. A missing "from" or "to" key reads as null and clears that side.
     */
    override fun updatePreselectedValue(data: Any) {
        try {
            @Suppress("UNCHECKED_CAST")
            val map = data as Map<String, Double?>
            selectedFrom = map["from"]
            selectedTo = map["to"]
        } catch (e: ClassCastException) {
            logError("Expected value is map[from]=double, map[to]=double", e)
        }
    }

    override fun isActive() = selectedFrom != null || selectedTo != null

    override val selectedValueForUser: String
        get() = when {
            selectedFrom == null && selectedTo == null -> ""
            selectedFrom == selectedTo -> "$label (${formatValueWithUnit(selectedFrom)})"
            selectedFrom == maximum && selectedTo == null -> "$label (${formatValueWithUnit(selectedFrom)})"
            selectedFrom == null && selectedTo == minimum -> "$label (${formatValueWithUnit(selectedTo)})"
            else -> {
                // Only the upper value carries the unit. The !! holds because minimum is never
                // null.
                val from = getFromValue() ?: formatValue(minimum)!!
                val to = formatValueWithUnit(selectedTo ?: maximum)
                val text = App.getString(StringIds2.string_range, from, to)
                "$label ($text)"
            }
        }

    private fun getFromValue() = formatValue(selectedFrom)

    private fun formatValue(value: Double?) =
        if (value != null) {
            ValueFormatter.formatPriceValue(value)
        } else {
            null
        }

    /**
     * DAYS units use the plural resource with the value truncated, so 2.9 shows as the text for 2
     * days.
     */
    private fun formatValueWithUnit(value: Double?): String =
        if (unitType == RangeFilterUnitType.DAYS && value != null) {
            val days = value.toInt()
            App.getQuantityString(StringIds.for_days_count, days, days)
        } else {
            "${formatValue(value) ?: ""}${getUnitText()}"
        }

    private fun getUnitText() =
        if (unit.isNotEmpty()) {
            " $unit"
        } else {
            ""
        }

    /**
     * Keys take the form name[from] and name[to], and each key is left out when its side is unset.
     */
    override fun getApiMap() = hashMapOf<String, String>().apply {
        getFromValueApi()?.let { put("$name[from]", it) }
        getToValueApi()?.let { put("$name[to]", it) }
    }

    /**
     * Only sides that are set are reported, as name_from and name_to.
     */
    override fun getAnalyticsList(): List<Pair<String, String>> {
        val format = DecimalFormat(ANALYTICS_VALUE_FORMAT)
        val result = mutableListOf<Pair<String, String>>()
        val min = selectedFrom?.let { format.format(it) } ?: ""
        if (min.isNotEmpty()) result.add("${name}_from" to min)
        val max = selectedTo?.let { format.format(it) } ?: ""
        if (max.isNotEmpty()) result.add("${name}_to" to max)
        return result
    }

    private fun getFromValueApi() = formatValueApi(selectedFrom)

    private fun getToValueApi() = formatValueApi(selectedTo)

    /**
     * Integer ranges truncate, so 12.7 is sent as "12". Float ranges go through Float, so 0.1
     * prints as "0.1" rather than as the full double expansion.
     */
    private fun formatValueApi(value: Double?) =
        if (value != null) {
            if (isIntRange) value.toInt().toString() else value.toFloat().toString()
        } else {
            null
        }

    override fun resetFilter() {
        selectedFrom = null
        selectedTo = null
    }

    /**
     * Any Number is accepted and widened, so an Int 5 is stored as 5.0; a null argument clears
     * that side.
     */
    fun selectRange(from: Number?, to: Number?) {
        selectedFrom = from?.toDouble()
        selectedTo = to?.toDouble()
    }

    override fun toString(): String {
        return "$filterType-filter#$name,selectedFrom=$selectedFrom,selectedTo=$selectedTo"
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RangeFilterDataItem> {
            override fun createFromParcel(parcel: Parcel): RangeFilterDataItem {
                // The read order must match writeToParcel exactly, because a Parcel has no field
                // names.
                val name = parcel.readString()
                val label = parcel.readString()
                val description = parcel.readString()
                val minimum = parcel.readDouble()
                val maximum = parcel.readDouble()
                val step = parcel.readDouble()
                val unit = parcel.readString()
                val selectedFromValue = parcel.readDouble()
                val selectedToValue = parcel.readDouble()
                val isIntRange = parcel.readByte() == 1.toByte()
                // A null array is restored as an empty threshold list.
                val thresholds = parcel.createDoubleArray() ?: doubleArrayOf()
                val unitTypeKey = parcel.readString()
                // This uses the same key lookup and UNKNOWN fallback as the CategoryFilter
                // constructor.
                val foundUnitType = RangeFilterUnitType::class.java.enumConstants
                    ?.firstOrNull { it is EnumKey && it.key == unitTypeKey }
                if (foundUnitType == null && unitTypeKey != null) {
                    unitTypeKey.logError("enum creation error for $unitTypeKey")
                }
                return RangeFilterDataItem(
                    name = name ?: "",
                    label = label ?: "",
                    description = description,
                    minimum = minimum,
                    maximum = maximum,
                    step = step,
                    unit = unit ?: "",
                    isIntRange = isIntRange,
                    thresholds = thresholds.toList(),
                    unitType = foundUnitType ?: RangeFilterUnitType.UNKNOWN,
                ).apply {
                    // NaN marks an unset selection
                    selectedFrom = selectedFromValue.takeIf { !it.isNaN() }
                    selectedTo = selectedToValue.takeIf { !it.isNaN() }
                }
            }

            override fun newArray(size: Int): Array<RangeFilterDataItem?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(label)
            writeString(description)
            writeDouble(minimum)
            writeDouble(maximum)
            writeDouble(step)
            writeString(unit)
            // readDouble cannot return null, so NaN stands for an unset side, and CREATOR turns it
            // back into null.
            writeDouble(selectedFrom ?: Double.NaN)
            writeDouble(selectedTo ?: Double.NaN)
            writeByte(if (isIntRange) 1.toByte() else 0.toByte())
            writeDoubleArray(thresholds.toDoubleArray())
            // The unit type is stored by its key and resolved again on read.
            writeString(unitType.key)
        }
    }
}
