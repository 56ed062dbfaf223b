package cz.zalvidor.domain.models.filters.model.values

import android.os.Parcelable
import cz.zalvidor.domain.enums.filters.TimeFilterType
import kotlinx.android.parcel.Parcelize

/**
 * A named part of the day of a time range filter ("HH:mm" times).
 */
@Parcelize
data class CategoryFilterPredefinedTimeRange(
    val type: String,
    val from: String,
    val to: String,
    val label: String
) : Parcelable {

    /**
     * Null when type matches no TimeFilterType key, unlike CategoryFilter, which falls back to
     * UNKNOWN.
     */
    val typeEnum: TimeFilterType?
        get() = TimeFilterType.values().firstOrNull { it.key == type }
}
