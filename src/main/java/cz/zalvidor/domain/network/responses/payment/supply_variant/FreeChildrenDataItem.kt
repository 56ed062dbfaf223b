package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A rule of a variant for children staying for free (only listed by the people screen).
 */
@Parcelize
class FreeChildrenDataItem : Parcelable
