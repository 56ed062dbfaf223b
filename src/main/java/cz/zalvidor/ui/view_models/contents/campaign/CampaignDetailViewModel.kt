/*
 * Loads one campaign for each call of getCampaign. The API call runs under the loader, and the
 * response is either unwrapped or turned into a ResponseException. Then every product of each
 * product-list module gets its feed position before the campaign is posted.
 */
package cz.zalvidor.ui.view_models.contents.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.network.responses.campaign.CampaignDataItem
import cz.zalvidor.domain.network.responses.campaign.CampaignDetailResponse
import cz.zalvidor.domain.network.responses.campaign.CampaignModuleDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel

/**
 * The campaign of CampaignDetailActivity (getCampaignProducts, by its id), the products of its product lists
 * created at their feed positions.
 */
class CampaignDetailViewModel : ABaseViewModel() {

    /**
     * Each call returns a new LiveData and starts its own request. On failure no value is set, and
     * the error goes through onError to errorData.
     */
    fun getCampaign(campaignId: Long): LiveData<CampaignDataItem> {
        val campaign = MutableLiveData<CampaignDataItem>()
        subscribe(
            observable = getApiWithLoading(api.getCampaignProducts(campaignId, emptyList()))
                .map(::handleResponse)
                .observeOn(mainThreadScheduler),
            onNext = { campaign.value = it },
            onError = ::onError
        )
        return campaign
    }

    private fun handleResponse(response: ResponseWrapper<CampaignDetailResponse>): CampaignDataItem =
        if (response.isSuccessful) {
            // A product's position is its list's pagination offset plus its index. For example,
            // offset 20 and the third item give 22.
            response.body.data.campaign.also { data ->
                data.moduleItems.filterIsInstance<CampaignModuleDataItem.ProductList>().forEach { list ->
                    list.items.forEachIndexed { index, item -> item.createItem(list.pagination.offset + index) }
                }
            }
        } else {
            // Thrown inside map, so it ends the chain in onError.
            throw ResponseException(response)
        }
}
