/*
 * Turns a filter list into a LiveData product count for the gift, category or campaign feed by
 * sending the matching api query to getProductCount, or to getCampaignProductCount for campaigns.
 */
package cz.zalvidor.ui.view_models.contents.feed

import androidx.lifecycle.LiveData
import app.filters.errors.getCampaignProductCount
import app.filters.errors.getProductCount
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.ui.view_models.base.ABaseViewModel

class FeedCountViewModel : ABaseViewModel() {

    fun getGiftsCount(filters: ArrayList<ABaseFilterDataItem>): LiveData<Int> {
        return getProductCount(api.getGiftProducts(0, 0, filters))
    }

    fun getCategoryCount(id: Long, filters: ArrayList<ABaseFilterDataItem>): LiveData<Int> {
        return getProductCount(api.getCategoryProducts(0, 0, id, filters))
    }

    /**
     * Campaign queries take no 0, 0 pair and go to the separate campaign counter instead of
     * getProductCount.
     */
    fun getCampaignCount(id: Long, filters: ArrayList<ABaseFilterDataItem>): LiveData<Int> {
        return getCampaignProductCount(api.getCampaignProducts(id, filters))
    }
}
