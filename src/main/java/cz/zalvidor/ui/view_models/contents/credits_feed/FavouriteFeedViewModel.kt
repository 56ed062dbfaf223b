/*
 * Pages through the user's favourite products ten at a time for the base pagination view model,
 * and adds or removes a product's favourite state on the server. feedItemApi builds a fresh
 * request from the current offset each time it is read. The add and remove calls share
 * checkFavouriteResponse, which turns an unsuccessful wrapper into a ResponseException so that
 * failures reach onError.
 */
package cz.zalvidor.ui.view_models.contents.credits_feed

import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.feed.FeedProduct
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.product.feed.ProductFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABasePaginationViewModel
import cz.zalvidor.utils.debug.log
import io.reactivex.Observable

class FavouriteFeedViewModel : ABasePaginationViewModel<FeedItemWrapper, ProductFeedResponse>() {

    // Page of favourite products, 10 items per request
    private fun getFeedDataObservable() = api.getFavouriteProducts(
        this.offset, 10
    )

    /**
     * This is a getter, not a stored property, so each read issues a new request using the offset
     * at that moment.
     */
    override val feedItemApi: Observable<List<FeedItemWrapper>>
        get() = getFeedDataObservable()
            .map {
                handleResponse(
                    it
                )
            }

    override fun getFeedProductsData(data: ProductFeedResponse): List<FeedItemWrapper> = data
        .createFeedProducts(
            true
        )

    fun changeFavouriteState(feedProduct: FeedProduct) {
        // Inside apply, this is the product id, which the calls and log messages use.
        feedProduct.productId
            .apply {
                // A null favourite flag counts as not favourite, so it leads to an add request.
                if (feedProduct.favourite == true) {
                    subscribe(
                        removeFavourite(
                            this
                        ),
                        {
                            log(this@FavouriteFeedViewModel, "product $this remoded from favourites")
                        },
                        { onError(it) })
                } else {
                    subscribe(
                        addFavourite(
                            this
                        ),
                        {
                            log(this@FavouriteFeedViewModel, "product $this added to favourites")
                        },
                        { onError(it) })
                }
            }
    }

    /**
     * Returning true only marks success; failure is signalled by the thrown exception, which the
     * map operators turn into a stream error.
     */
    private fun checkFavouriteResponse(response: ResponseWrapper<out BlankResponse>): Boolean {
        if (!response.isSuccessful) {
            throw ResponseException(
                response
            )
        }
        return true
    }

    /**
     * Results arrive on the main thread, where the subscribe callbacks either log or call onError.
     */
    private fun removeFavourite(productId: Long) = api.removeFavourite(
        productId
    )
        .map {
            checkFavouriteResponse(
                it
            )
        }
        .observeOn(
            mainThreadScheduler
        )

    private fun addFavourite(productId: Long) = api.addFavourite(
        productId
    )
        .map {
            checkFavouriteResponse(
                it
            )
        }
        .observeOn(
            mainThreadScheduler
        )
}
