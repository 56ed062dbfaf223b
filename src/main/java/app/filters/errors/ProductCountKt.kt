/*
 * Counts products for a campaign or a product feed and exposes the count as LiveData. Each
 * response wrapper is mapped: a successful one yields a total count, and a failed one throws. For
 * a failure, resolveErrors picks a filter-specific exception from the "type" in the error JSON,
 * and a ResponseException is thrown when there is no error data. Counts are delivered on the main
 * scheduler into a new MutableLiveData, and errors go to the view model's onError.
 */
package app.filters.errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.filters.FilterError
import cz.zalvidor.domain.network.responses.campaign.CampaignDetailResponse
import cz.zalvidor.domain.network.responses.campaign.CampaignModuleDataItem
import cz.zalvidor.domain.network.responses.product.feed.ProductFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.exceptions.filters.IntegerMaximumOverflowException
import cz.zalvidor.exceptions.filters.RequiredActiveException
import cz.zalvidor.exceptions.filters.RequiredInactiveException
import cz.zalvidor.exceptions.filters.UnknownFilterErrorException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.logError
import io.reactivex.Observable

// Maps the "type" of the error data to the matching filter exception
private fun resolveErrors(errorData: JsonObject?, wrapper: ResponseWrapper<*>): RuntimeException =
        errorData?.let {

            // A missing "type" member gives a null key, which matches no constant and so falls
            // back to UNKNOWN.
            val filterErrorKey: String? = it["type"]?.asString
            var errorType: FilterError = FilterError.UNKNOWN

            // Scans the FilterError constants for one that implements EnumKey and whose key equals
            // the type string.
            val value: Any? = FilterError::class.java.enumConstants?.firstOrNull { constant ->
                constant is EnumKey && constant.key == filterErrorKey
            }

            // Only an unrecognised non-null key is logged; a null key falls back to UNKNOWN
            // silently.
            if (value == null && filterErrorKey != null) {
                logError(filterErrorKey, "enum creation error for $filterErrorKey")
            }

            errorType = value as FilterError? ?: errorType

            when (errorType) {
                FilterError.INTEGER_MAXIMUM_OVERFLOW -> IntegerMaximumOverflowException(wrapper.userMessage, it)
                FilterError.REQUIRED_ACTIVE -> RequiredActiveException(wrapper.userMessage, it)
                FilterError.REQUIRED_INACTIVE -> RequiredInactiveException(wrapper.userMessage, it)
                // UNKNOWN is the only branch that builds its exception without the error JSON.
                FilterError.UNKNOWN -> UnknownFilterErrorException(wrapper.userMessage)
            }

        } ?: ResponseException(wrapper)


private fun handleCampaignResponse(wrapper: ResponseWrapper<CampaignDetailResponse>): Int =
        if (wrapper.isSuccessful) {

            // Only ProductList modules count toward the total. For example, lists with totals 12
            // and 30 give 42, and a campaign with no product lists gives 0.
            wrapper.body
                    .data
                    .campaign
                    .moduleItems
                    .filterIsInstance(CampaignModuleDataItem.ProductList::class.java)
                    .sumBy { it.pagination.totalCount }
        } else {
            // Inside let, errorData is non-null, so the fallback in resolveErrors is not reached
            // here; the elvis operator handles the null case instead.
            wrapper.errorData
                    ?.let { throw resolveErrors(it, wrapper) }
                    ?: throw ResponseException(wrapper)
        }


private fun handleCategoriesResponse(wrapper: ResponseWrapper<ProductFeedResponse>): Int =
        if (wrapper.isSuccessful) {
            wrapper.body.getTotalCount()
        } else {
            wrapper.errorData
                    ?.let { throw resolveErrors(it, wrapper) }
                    ?: throw ResponseException(wrapper)
        }


fun ABaseViewModel.getCampaignProductCount(productFeed: Observable<ResponseWrapper<CampaignDetailResponse>>)
        : LiveData<Int> {

    val response = MutableLiveData<Int>()
    // Each call creates its own LiveData, which is updated only by this stream; each emitted count
    // replaces the previous value.
    val responseObservable = productFeed.map(::handleCampaignResponse).observeOn(mainThreadScheduler)

    subscribe(
            observable = responseObservable,
            onNext = { response.value = it },
            onError = { onError(it) }
    )

    return response
}


fun ABaseViewModel.getProductCount(productFeed: Observable<ResponseWrapper<ProductFeedResponse>>)
        : LiveData<Int> {

    val response = MutableLiveData<Int>()
    // Follows the same flow as getCampaignProductCount, but the count comes from getTotalCount on
    // the feed body.
    val responseObservable = productFeed.map(::handleCategoriesResponse).observeOn(mainThreadScheduler)

    subscribe(
            observable = responseObservable,
            onNext = { response.value = it },
            onError = { onError(it) }
    )

    return response
}
