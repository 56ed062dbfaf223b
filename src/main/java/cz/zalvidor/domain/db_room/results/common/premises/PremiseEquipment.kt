package cz.zalvidor.domain.db_room.results.common.premises

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An equipment or service of a premise (`premise_equipment`), shown as a label.
 */
@Parcelize
data class PremiseEquipment(
    val premiseId: Long,
    val type: String,
    val label: String
) : Parcelable
