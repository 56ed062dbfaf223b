package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A rule of a variant for children staying for free: a child of [ageFrom] up to (not including) [ageTo] stays
 * without a bed (read by the people screen).
 */
@Parcelize
class FreeChildrenDataItem(val ageFrom: Int, val ageTo: Int) : Parcelable
