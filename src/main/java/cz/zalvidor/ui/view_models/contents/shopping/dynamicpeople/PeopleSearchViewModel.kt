/*
 * Holds the chosen search fields (variant, guest counts, child ages, room type, dates) and turns
 * them into price and supply-variant requests. Callers set the mutable fields first; getPriceInfo
 * and getSupplyVariant read them at call time and send the same parameter set, with vouchers fixed
 * at 1. The raw LiveData from the api is then passed through the imported getExactPrice or
 * getSupplyVariant helper before it is returned.
 */
package cz.zalvidor.ui.view_models.contents.shopping.dynamicpeople

import androidx.lifecycle.LiveData
import cz.zalvidor.domain.network.responses.payment.common.PriceInfoDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.RoomTypeDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import app.filters.errors.getExactPrice
import app.filters.errors.getSupplyVariant
import cz.zalvidor.utils.wrappers.DateWrapper

class PeopleSearchViewModel : ABaseViewModel() {

    /**
     * Stays -1 until a caller assigns it and is sent unchanged as supplyVariantId.
     */
    var variantId: Long = -1
    var adults: Int? = null
    var seniors: Int? = null
    var children: List<Int> = emptyList()
    var infants: Int? = null
    var roomType: RoomTypeDataItem? = null
    var startDate: DateWrapper? = null
    var endDate: DateWrapper? = null

    /**
     * A null date, count or roomType is sent as null, since each value uses a safe call or passes
     * straight through.
     */
    fun getPriceInfo(): LiveData<PriceInfoDataItem> {
        val liveData = api.getPriceInfo(
            supplyVariantId = variantId,
            vouchers = 1,
            startDate = startDate?.toApiString(),
            endDate = endDate?.toApiString(),
            adults = adults,
            children = children,
            roomTypeId = roomType?.id,
            infants = infants
        )

        return getExactPrice(liveData)
    }

    fun getSupplyVariant(): LiveData<SupplyVariantData> {
        val liveData = api.getSupplyVariant(
            supplyVariantId = variantId,
            vouchers = 1,
            startDate = startDate?.toApiString(),
            endDate = endDate?.toApiString(),
            adults = adults,
            children = children,
            roomTypeId = roomType?.id,
            infants = infants
        )

        // The call passes an argument, so it resolves to the imported getSupplyVariant and not to
        // this member, which takes none.
        return this.getSupplyVariant(liveData)
    }
}
