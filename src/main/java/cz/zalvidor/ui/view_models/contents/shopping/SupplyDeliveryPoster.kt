/*
 * Hands each list of supply delivery items to a LiveData by assigning value, which delivers at
 * once to active observers and must run on the main thread.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyDeliveryDataItem

internal class SupplyDeliveryPoster(private val liveData: MutableLiveData<List<SupplyDeliveryDataItem>>) :
    (List<SupplyDeliveryDataItem>) -> Unit {
    private fun postSupplyDeliveries(supplyDeliveries: List<SupplyDeliveryDataItem>) {
        liveData.value = supplyDeliveries
    }

    override fun invoke(supplyDeliveries: List<SupplyDeliveryDataItem>) {
        postSupplyDeliveries(supplyDeliveries)
    }
}
