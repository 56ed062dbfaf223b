/*
 * Holds the supply variants, an optional recurring card and recent premises, and converts them to
 * and from an Android Parcel. The parcel holds the variant count and items, a 1 or 0 flag with the
 * card after a 1, then the premises count and items. createFromParcel reads them back in exactly
 * this order, so both methods must change together.
 */
package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem

data class SupplyVariantData(
    val variantSupplies: List<VariantSupplyDataItem>,
    val recurringCard: RecurringCardDataItem?,
    val recentPremises: List<PremiseDataItem>
) : ABaseDataResponse(), Parcelable {

    /**
     * Returns only the first variant; if variantSupplies is empty, this access throws
     * IndexOutOfBoundsException.
     */
    val variantSupply: VariantSupplyDataItem
        get() {
            return variantSupplies[0]
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(variantSupplies.size)
        variantSupplies.forEach { it.writeToParcel(parcel, 0) }
        if (recurringCard != null) {
            parcel.writeInt(1)
            recurringCard.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(recentPremises.size)
        recentPremises.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SupplyVariantData?> = object : Parcelable.Creator<SupplyVariantData?> {
            override fun createFromParcel(parcel: Parcel): SupplyVariantData {
                val variantSupplies = arrayListOf<VariantSupplyDataItem>()
                var length = parcel.readInt()
                while (length != 0) {
                    variantSupplies.add(VariantSupplyDataItem.CREATOR.createFromParcel(parcel))
                    length--
                }
                // A 0 flag means no card data follows, so the next int read is the premises count.
                val recurringCard = if (parcel.readInt() != 0) {
                    RecurringCardDataItem.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val recentPremises = arrayListOf<PremiseDataItem>()
                // Counts down from the stored size, so a count of 3 reads three premises; unlike
                // recurringCard this list is never null, so no flag precedes it.
                var premisesLength = parcel.readInt()
                while (premisesLength != 0) {
                    recentPremises.add(PremiseDataItem.CREATOR.createFromParcel(parcel))
                    premisesLength--
                }
                return SupplyVariantData(variantSupplies, recurringCard, recentPremises)
            }

            override fun newArray(size: Int): Array<SupplyVariantData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
