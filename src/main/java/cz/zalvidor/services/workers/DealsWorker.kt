package cz.zalvidor.services.workers

import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem
import cz.zalvidor.domain.network.responses.product.map.MapProductDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.services.workers.base.ABaseDownloadWorker
import cz.zalvidor.utils.date_time.TimerSet

/**
 * Downloads the deals of the nearby map (the products with their premises) and the map's categories (the user's
 * choice among them) and replaces the stored ones: the map and the geofences of the nearby notifications read them.
 */
class DealsWorker(timerSet: TimerSet) :
        ABaseDownloadWorker<Pair<List<CategoryConfigurationDataItem>, List<MapProductDataItem>>>(timerSet) {
    override val name = "deals"

    private var processed = false

    override val hasSomeWork: Boolean
        get() = hasAccessToken() && !processed

    override fun afterSuccessRunAction() {
        processed = true
    }

    override fun storeData(data: Pair<List<CategoryConfigurationDataItem>, List<MapProductDataItem>>) {
        // Replaces rather than merges: categories missing from the response are dropped.
        db.categoriesDao().replaceCategoryConfiguration(CategoryTypeDb.MAP, data.first)
        db.mapDao().replaceAll(data.second)
    }

    /**
     * The requests run one after the other, and storeData gets the pair only once both have
     * returned.
     */
    override fun downloadData(): Pair<List<CategoryConfigurationDataItem>, List<MapProductDataItem>> {
        val configuration = api.mapConfiguration
                .map { parseResponse(it).data.configuration }
                .blockingFirst()
        val products = api.mapProducts
                .map { parseResponse(it).data.products }
                .blockingFirst()
        return configuration to products
    }

    /**
     * Generic, so both endpoints share one error check.
     */
    private fun <T : ABaseResponse<*>> parseResponse(response: ResponseWrapper<T>): T {
        if (!response.isSuccessful) {
            onErrorResponse(response)
        }

        return response.body
    }
}
