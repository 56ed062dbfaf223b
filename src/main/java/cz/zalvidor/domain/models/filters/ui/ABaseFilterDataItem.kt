package cz.zalvidor.domain.models.filters.ui

import android.os.Parcelable
import cz.zalvidor.domain.enums.filters.FilterType

/**
 * A feed filter as the filter screens show and edit it: its selection, the query parameters
 * it adds to the API call, the analytics values and the value kept across filter reloads.
 */
abstract class ABaseFilterDataItem(
    val name: String,
    val label: String,
    val description: String?
) : Parcelable {

    abstract val filterType: FilterType

    /** the selection as text for the user, empty when nothing is selected */
    abstract val selectedValueForUser: String

    /**
     * True exactly when the selection adds something to getApiMap in the filters shown here.
     */
    abstract fun isActive(): Boolean

    abstract fun resetFilter()

    /** query parameters of the selection */
    abstract fun getApiMap(): Map<String, String>

    abstract fun getAnalyticsList(): List<Pair<String, String>>

    /** the selection in a form [updatePreselectedValue] of a newly loaded filter takes back */
    abstract fun getPreselectedValue(): Any?

    abstract fun updatePreselectedValue(data: Any)

    /**
     * One parameter named after the filter. For example, name "x" with value "true" gives x=true.
     */
    protected fun getSimpleApiMap(value: String): Map<String, String> = mapOf(name to value)

    protected fun getSimpleAnalyticsList(value: String): List<Pair<String, String>> = listOf(name to value)
}
