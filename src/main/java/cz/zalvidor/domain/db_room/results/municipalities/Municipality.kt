package cz.zalvidor.domain.db_room.results.municipalities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A municipality (`municipalities` of the municipality database): its name, ident (the name as searched, without
 * accents), district and position; [isMyLocality] marks the user's main localities, [distance] is in metres from
 * the last location the municipalities were sorted by.
 */
@Parcelize
data class Municipality(
    val id: Long,
    val ident: String,
    val name: String,
    val district: String,
    val latitude: Double,
    val longitude: Double,
    val isMyLocality: Boolean?,
    val distance: Int?
) : Parcelable
