/*
 * Remembers which feed a filter screen belongs to and recomputes that feed's product count for a
 * changed filter list. setFeedParams must run first, because until then feedType stays UNKNOWN and
 * getFeedData throws. The query chosen for each type matches FeedCountViewModel, but the type and
 * id come from stored state rather than from arguments.
 */
package cz.zalvidor.ui.view_models.contents.feed

import androidx.lifecycle.LiveData
import app.filters.errors.getCampaignProductCount
import app.filters.errors.getProductCount
import cz.zalvidor.domain.enums.feed.FeedType
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.ui.view_models.base.ABaseViewModel

class FeedFilterViewModel : ABaseViewModel() {

    private var feedType = FeedType.UNKNOWN
    private var feedId = -1L
    /**
     * Holds the list reference passed to setFeedParams; callers can read it but can replace it
     * only through setFeedParams.
     */
    var mainFilters: ArrayList<ABaseFilterDataItem> = ArrayList()
        private set

    fun setFeedParams(feedType: FeedType, feedId: Long, mainFilters: ArrayList<ABaseFilterDataItem>) {
        this.feedType = feedType
        this.feedId = feedId
        this.mainFilters = mainFilters
    }

    /**
     * The filters argument is what gets sent, not mainFilters; for example, after
     * setFeedParams(CAMPAIGN, 7, list) this queries campaign 7 with the new filters.
     */
    fun getFeedData(filters: ArrayList<ABaseFilterDataItem>): LiveData<Int> {
        return when (feedType) {
            FeedType.CATEGORY -> {
                getProductCount(api.getCategoryProducts(0, 0, feedId, filters))
            }

            FeedType.GIFTS -> {
                getProductCount(api.getGiftProducts(0, 0, filters))
            }

            FeedType.CAMPAIGN -> {
                getCampaignProductCount(api.getCampaignProducts(feedId, filters))
            }

            else -> throw IllegalArgumentException("unknown feed type")
        }
    }
}
