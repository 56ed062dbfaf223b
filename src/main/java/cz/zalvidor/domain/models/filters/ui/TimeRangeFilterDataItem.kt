/*
 * Models a time-of-day filter whose state is a nullable from/to pair plus a morning-and-evening
 * flag, and turns that state into a user-facing label, analytics pairs and API query parameters.
 * The morning, afternoon and evening bounds come from the predefined ranges passed in, looked up
 * by type. The current from/to are compared against those bounds to choose a label, or to split a
 * span into two API entries. The class is Parcelable: the Parcel constructor must read fields in
 * the exact order writeToParcel writes them.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable
import app.res.resources.R
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.enums.filters.TimeFilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.domain.models.filters.model.values.CategoryFilterPredefinedTimeRange
import cz.zalvidor.utils.debug.logError
import org.joda.time.format.DateTimeFormat

class TimeRangeFilterDataItem : ABaseFilterDataItem {

    val fromLabel: String
    val toLabel: String
    private val predefinedTimeRanges: List<CategoryFilterPredefinedTimeRange>

    override val filterType: FilterType = FilterType.TIME_MULTI_RANGE

    var from: String? = null
    var to: String? = null
    var isMorningEvening: Boolean = false

    constructor(filter: CategoryFilter) : this(
        name = filter.name,
        label = filter.label,
        description = filter.description,
        fromLabel = filter.fromLabel,
        toLabel = filter.toLabel,
        predefinedTimeRanges = filter.predefinedTimeRanges
    )

    /**
     * Returns the first predefined range whose type matches, or null if the filter supplied none
     * of that type; the morning, afternoon and evening getters call it on every access, so nothing
     * is cached.
     */
    private fun createStateWrapper(type: TimeFilterType): TimeStateWrapper? {
        val timeRange = predefinedTimeRanges.firstOrNull { it.typeEnum == type }
        return timeRange?.let {
            TimeStateWrapper(
                it.from,
                it.to,
                it.label
            )
        }
    }

    /**
     * The branch order matters: the full morning-to-evening span is tested before the narrower
     * spans that share its start or end. When a predefined range is missing, its bound is replaced
     * by an empty string, so a null from or to never matches that branch.
     */
    private fun getSelectedValueForUserText(): String {
        return if (isMorningEvening) {
            App.getString(R.string.and_range, morningString, eveningString)
        } else {
            // morning through evening - Rano, Odpoledne, Vecer
            if (from == (morning?.from ?: "") && to == (evening?.to ?: "")) {
                "${morningString}, ${
                    App.getString(
                        R.string.and_range,
                        afternoonString,
                        eveningString
                    )
                }"
            } else if (from == (morning?.from ?: "") && to == (morning?.to ?: "")) {
                // morning - Rano
                morningString
            } else if (from == (morning?.from ?: "") && to == (afternoon?.to ?: "")) {
                // morning to afternoon - od rána do odpoledne
                App.getString(R.string.and_range, morningString, afternoonString)
            } else if (from == (afternoon?.from ?: "") && to == (afternoon?.to ?: "")) {
                // afternoon  Odpoledne
                afternoonString
            } else if (from == (afternoon?.from ?: "") && to == (evening?.to ?: "")) {
                // afternoon to evening - OD odpoledne do večera
                App.getString(R.string.and_range, afternoonString, eveningString)
            } else if (from == (evening?.from ?: "") && to == (evening?.to ?: "")) {
                // evening - Večer
                eveningString
            } else if (from != null && to != null) {

                // The !! is needed because from and to are mutable properties, so the null checks
                // above do not smart-cast them.
                App.getString(R.string.string_range, from!!, to!!)
            } else if (from != null && to == null) {

                App.getString(R.string.date_range_from, from!!)
            } else if (from == null && to != null) {

                App.getString(R.string.date_range_to, to!!)
            } else {
                ""
            }
        }
    }

    val morningString: String
        get() = App.getString(R.string.time_range_morning)
    val morning: TimeStateWrapper?
        get() = createStateWrapper(TimeFilterType.MORNING)

    val afternoonString: String
        get() = App.getString(R.string.time_range_afternoon)
    val afternoon: TimeStateWrapper?
        get() = createStateWrapper(TimeFilterType.AFTERNOON)

    val eveningString: String
        get() = App.getString(R.string.time_range_evening)
    val evening: TimeStateWrapper?
        get() = createStateWrapper(TimeFilterType.EVENING)

    /**
     * Only from and to count; setting isMorningEvening alone does not make the filter active.
     */
    override fun isActive(): Boolean {
        return from != null || to != null
    }

    override fun resetFilter() {
        from = null
        to = null
        isMorningEvening = false
    }

    /**
     * Returns an empty map rather than null when neither bound is set; absent bounds have no key
     * at all.
     */
    override fun getPreselectedValue(): Any? {
        val map = mutableMapOf<String, String>()
        from?.let { map["from"] = it }
        to?.let { map["to"] = it }
        return map
    }

    /**
     * A key missing from the map sets that bound to null, so an empty map clears both.
     * isMorningEvening is left as it was.
     */
    override fun updatePreselectedValue(data: Any) {
        try {
            val map: Map<String, String> = data as Map<String, String>
            val newFrom = map["from"]
            val newTo = map["to"]
            from = newFrom
            to = newTo
        } catch (ex: ClassCastException) {
            logError(
                "Expected value is map[from]=api-date-string, map[to]=api-date-string",
                ex
            )
        }
    }

    override val selectedValueForUser: String
        get() = getSelectedValueForUserText()


    /**
     * The result can repeat keys. For example, with from, to and isMorningEvening all set, it
     * holds three "_from" and three "_to" pairs: the raw bounds, then the morning bounds, then the
     * evening bounds.
     */
    override fun getAnalyticsList(): List<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        from?.let { result.add(Pair("${name}_from", it)) }
        to?.let { result.add(Pair("${name}_to", it)) }
        if (isMorningEvening) {
            result.add(Pair("${name}_from", morning?.from ?: ""))
            result.add(Pair("${name}_to", morning?.to ?: ""))

            result.add(Pair("${name}_from", evening?.from ?: ""))
            result.add(Pair("${name}_to", evening?.to ?: ""))
        }
        return result

    }

    /**
     * Keys follow an indexed form. For a filter named time, the keys are "time[0][from]",
     * "time[0][to]", and so on. A morning-and-evening selection, or a span matching
     * morning-to-afternoon or afternoon-to-evening, becomes two entries built from the predefined
     * bounds. Anything else becomes one entry holding only the non-null bounds.
     */
    override fun getApiMap(): Map<String, String> {
        val map = hashMapOf<String, String>()

        if (isMorningEvening) {
            map["$name[0][from]"] = morning?.from ?: ""
            map["$name[0][to]"] = morning?.to ?: ""

            map["$name[1][from]"] = evening?.from ?: ""
            map["$name[1][to]"] = evening?.to ?: ""
        } else if (from == (morning?.from ?: "") && to == (afternoon?.to ?: "")) {
            // morning to afternoon - od rána do odpoledne
            map["$name[0][from]"] = morning?.from ?: ""
            map["$name[0][to]"] = morning?.to ?: ""
            map["$name[1][from]"] = afternoon?.from ?: ""
            map["$name[1][to]"] = afternoon?.to ?: ""
        } else if (from == (afternoon?.from ?: "") && to == (evening?.to ?: "")) {
            // Odpoledne - večer
            map["$name[0][from]"] = afternoon?.from ?: ""
            map["$name[0][to]"] = afternoon?.to ?: ""
            map["$name[1][from]"] = evening?.from ?: ""
            map["$name[1][to]"] = evening?.to ?: ""
        } else {
            from?.let { map["$name[0][from]"] = it }
            to?.let { map["$name[0][to]"] = it }
        }

        // This block writes the same keys and values as the first branch, so the map's contents do
        // not change.
        if (isMorningEvening) {
            map["$name[0][from]"] = morning?.from ?: ""
            map["$name[0][to]"] = morning?.to ?: ""

            map["$name[1][from]"] = evening?.from ?: ""
            map["$name[1][to]"] = evening?.to ?: ""
        }
        return map
    }

    /**
     * Reads in the order writeToParcel writes: name, label, description, fromLabel, toLabel, the
     * range list, then from, to and the flag. A null string read for any of the first five becomes
     * an empty string, including description.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        readList(parcel)
    ) {
        from = parcel.readString()
        to = parcel.readString()
        // writeValue stored a boxed Boolean, so readValue returns it as Any and it is cast back.
        isMorningEvening = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * Each other constructor ends up here. The ranges list is stored as given, and later lookups
     * depend on its order when two ranges share a type.
     */
    constructor(
        name: String,
        label: String,
        description: String?,
        fromLabel: String,
        toLabel: String,
        predefinedTimeRanges: List<CategoryFilterPredefinedTimeRange>
    ) : super(
        name = name,
        label = label,
        description = description
    ) {
        this.fromLabel = fromLabel
        this.toLabel = toLabel
        this.predefinedTimeRanges = predefinedTimeRanges
    }

    /**
     * Any change to this field order must be mirrored in the Parcel constructor, or every later
     * field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(fromLabel)
        parcel.writeString(toLabel)
        parcel.writeList(predefinedTimeRanges)
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeValue(isMorningEvening)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeRangeFilterDataItem> {
        override fun createFromParcel(parcel: Parcel): TimeRangeFilterDataItem {
            return TimeRangeFilterDataItem(parcel)
        }

        override fun newArray(size: Int): Array<TimeRangeFilterDataItem?> {
            return arrayOfNulls(size)
        }

        /**
         * Fills a fresh ArrayList using the range class's class loader, as writeList wrote the
         * list.
         */
        fun readList(parcel: Parcel): List<CategoryFilterPredefinedTimeRange> {
            val result = ArrayList<CategoryFilterPredefinedTimeRange>()
            parcel.readList(result as MutableList<Any?>, CategoryFilterPredefinedTimeRange::class.java.classLoader)
            return result
        }
    }

    /**
     * Holds one predefined range: the from and to times as "HH:mm" strings, plus its display
     * label.
     */
    class TimeStateWrapper(
        val from: String,
        val to: String,
        val label: String
    ) : Parcelable {
        // A time ending in :59 is counted as the following full hour
        private fun getCorrectTime(time: String): Int {
            // A string not in "HH:mm" form makes the Joda parser throw, and the exception
            // propagates to fromHour or toHour.
            val localTime = DateTimeFormat.forPattern("HH:mm").parseLocalTime(time)
            // For example, "11:59" plus one minute gives 12:00, so hour 12, while "11:30" gives
            // hour 11. "23:59" wraps to 00:00, so hour 0.
            return if (localTime.minuteOfHour == 59) {
                localTime.plusMinutes(1).hourOfDay
            } else {
                localTime.hourOfDay
            }
        }

        /**
         * Recomputed by parsing the string on every access.
         */
        val fromHour: Int
            get() = getCorrectTime(from)

        val toHour: Int
            get() = getCorrectTime(to)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(from)
            parcel.writeString(to)
            parcel.writeString(label)
        }

        companion object CREATOR : Parcelable.Creator<TimeStateWrapper> {
            /**
             * Reads from, to and label in the order writeToParcel wrote them. Each was written
             * from a non-null property, so !! expects a non-null string for every field.
             */
            override fun createFromParcel(parcel: Parcel): TimeStateWrapper {
                return TimeStateWrapper(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TimeStateWrapper?> {
                return arrayOfNulls(size)
            }
        }

    }

}
