package cz.zalvidor.services.workers

import cz.zalvidor.domain.network.responses.product.map.MapProductDataItem
import cz.zalvidor.domain.network.responses.product.map.MapProductListResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.services.workers.base.ABaseDownloadWorker
import cz.zalvidor.utils.date_time.TimerSet

/**
 * Downloads the deals of the nearby map (the products with their premises) and replaces the stored ones: the map
 * and the geofences of the nearby notifications read them.
 */
class DealsWorker(timerSet: TimerSet) : ABaseDownloadWorker<List<MapProductDataItem>>(timerSet) {
    override val name = "deals"

    private var processed = false

    override val hasSomeWork: Boolean
        get() = hasAccessToken() && !processed

    override fun afterSuccessRunAction() {
        processed = true
    }

    override fun storeData(data: List<MapProductDataItem>) {
        db.mapDao().replaceAll(data)
    }

    override fun downloadData(): List<MapProductDataItem> {
        return api.mapProducts
                .map { this.parseResponse(it) }
                .blockingFirst()
    }

    private fun parseResponse(response: ResponseWrapper<MapProductListResponse>): List<MapProductDataItem> {
        if (!response.isSuccessful) {
            onErrorResponse(response)
        }

        return response.body.data.products
    }
}
