/*
 * Downloads the deal category list once and replaces the stored category products. Its work runs
 * only while no last-update timestamp exists in app preferences. The base download worker is
 * expected to call downloadData, then storeData, then afterSuccessRunAction, and the timestamp
 * written in that last step switches hasSomeWork off until the key is removed.
 */
package cz.zalvidor.services.workers

import cz.zalvidor.domain.network.responses.categories.CategoryResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.utils.wrappers.DateWrapper

import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.services.workers.base.ABaseDownloadWorker

class CategoryProductsWorker(timerSet: TimerSet) : ABaseDownloadWorker<CategoryResponse.Data>(timerSet) {

    private val workName = "deal categories"

    override val name: String
        get() = workName

    /**
     * The value of the key is never read here; only its presence matters.
     */
    override val hasSomeWork: Boolean
        get() = !appPreferences.contains("PREF_LAST_DEAL_CATEGORY_UPDATE")

    override fun downloadData(): CategoryResponse.Data {
        // Without a default, blockingFirst throws if the stream completes empty, and any error
        // from the API stream is rethrown there.
        val wrapper = api.getCategories().map { parseResponse(it) }
        return wrapper.blockingFirst()
    }

    override fun storeData(data: CategoryResponse.Data) {
        // Replaces the stored items rather than merging them.
        db.categoryProductsDao().replaceCategoryProducts(data.items)
    }

    override fun afterSuccessRunAction() {
        appPreferences.put("PREF_LAST_DEAL_CATEGORY_UPDATE", DateWrapper.now())
    }

    private fun parseResponse(wrapper: ResponseWrapper<CategoryResponse>): CategoryResponse.Data {
        return if (wrapper.isSuccessful) {
            wrapper.body.data
        } else {
            // A failed response is handed to the base class, and whatever it returns is passed on
            // as the data.
            onErrorResponse(wrapper)
        }
    }
}
