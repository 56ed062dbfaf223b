/*
 * Loads a product detail screen from two sources at once. A database query feeds the returned
 * LiveData. An API request logs analytics, indexes the product and writes it to the database. The
 * API result never reaches the LiveData directly; the screen shows what the database stream emits.
 * A flag set by the database stream decides whether a network failure is shown as a not-loaded
 * error.
 */
package cz.zalvidor.ui.view_models.contents.detail_product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.zalvidor.domain.analytics_events.content.DetailProductEvent
import cz.zalvidor.domain.analytics_events.notifications.GeopushEvent
import cz.zalvidor.domain.analytics_events.notifications.GeopushState
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.analytics_events.prediction.TravelEvent
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductData
import cz.zalvidor.domain.enums.product.ProductType
import cz.zalvidor.domain.network.responses.product.detail.DetailProductResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.DetailProductNotLoadedException
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.services.firebase.indexing.ProductIndexing
import cz.zalvidor.utils.debug.log

import cz.zalvidor.ui.view_models.base.ABaseViewModel

import java.io.IOException

internal class DetailProductViewModel : ABaseViewModel() {

    /**
     * Where the user came from, read only by the analytics events in logDetailProduct.
     */
    private var fromScreen = SourceScreen.UNKNOWN
    private var fromCategory: String = ""
    private var fromPremiseId: Long? = null
    private var fromPremiseName: String = ""
    /**
     * Becomes true once the database stream emits any row, after which handleException passes
     * network errors through unchanged.
     */
    private var dbCacheLoaded = false

    /**
     * These fields are set before either subscription starts so that logDetailProduct can read
     * them. A null category or premise name becomes an empty string.
     */
    fun getData(productId: Long, matchingVariants: LongArray?, fromScreen: SourceScreen, fromCategory: String?, fromPremiseId: Long?, fromPremiseName: String?): LiveData<DetailProductData> {
        this.fromScreen = fromScreen
        this.fromCategory = fromCategory.orEmpty()
        this.fromPremiseId = fromPremiseId
        this.fromPremiseName = fromPremiseName.orEmpty()

        val data = MutableLiveData<DetailProductData>()
        // Database rows are the only source of the LiveData value, and database errors skip the
        // IOException mapping.
        add(
            getDetailProductDbObservable(productId),
            { data.setValue(it) },
            { t ->
                onError(t)
            }
        )
        // On success this subscription only clears loading, because its data reaches the screen
        // through store and the database stream.
        add(
            getDetailProductApi(productId, matchingVariants),
            { setLoading(false) },
            { t ->
                handleException(t)
            }
        )

        return data
    }

    /**
     * An IOException before any cached row becomes DetailProductNotLoadedException. The same error
     * after a cached row, or any other error, is passed on as is.
     */
    private fun handleException(throwable: Throwable) {
        if (throwable is IOException && !dbCacheLoaded) {
            onError(DetailProductNotLoadedException())
        } else {
            onError(throwable)
        }
    }

    /**
     * The flag is set after observeOn, so it is written on the main thread, where handleException
     * also reads it.
     */
    private fun getDetailProductDbObservable(productId: Long) = dbRoom.detailProductDao().getDetailProductMainScreenData(productId)
        .observeOn(mainThreadScheduler)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .doOnNext { dbCacheLoaded = true }
        .toObservable()

    /**
     * A failed response throws in map, so nothing is logged, indexed or stored for it.
     */
    private fun getDetailProductApi(productId: Long, matchingVariants: LongArray?) = getApiWithLoading(api.getDetailProduct(productId, matchingVariants))
        .doOnNext { log("Data from API") }
        .map { handleDetailProductResponse(it) }
        .doOnNext { logDetailProduct(it) }
        .doOnNext { data -> ProductIndexing.indexProduct(data) }
        .doOnNext { store(it) }
        .doOnNext { setLoading(false) }
        .observeOn(mainThreadScheduler)


    /**
     * A non-successful response throws, and the exception reaches handleException as a stream
     * error.
     */
    private fun handleDetailProductResponse(response: ResponseWrapper<DetailProductResponse>): DetailProductResponse.Data {
        return if (response.isSuccessful) {
            response.body.data
        } else {
            throw ResponseException(response)
        }
    }

    /**
     * The detail event is always logged, while the travel and geopush events depend on their
     * checks.
     */
    private fun logDetailProduct(data: DetailProductResponse.Data) {
        analytics.logEvent(DetailProductEvent(
            data.product.id,
            data.product.name,
            data.product.category.orEmpty(),
            fromCategory,
            fromScreen
        ))

        if (isTypeTravelTour(data.product.type)) {
            analytics.logEvent(TravelEvent(
                TravelEvent.AnalyticsTravelType.DETAIL,
                data.product.id,
                data.product.name
            ))
        }

        // Both an id and a non-blank name are needed, so id 5 with name "" sends no geopush event.
        if (fromPremiseId != null && fromPremiseName.isNotBlank()) {
            analytics.logEvent(GeopushEvent(
                GeopushState.CLICKED,
                fromPremiseId ?: -1L,
                fromPremiseName,
                data.product.id,
                data.product.name
            ))
        }
    }

    // type is a bit mask of ProductType keys
    private fun isTypeTravelTour(type: Long): Boolean = ProductType.TOUR.key or ProductType.STAY.key or ProductType.GENERAL_TRAVEL.key and type != 0L

    private fun store(data: DetailProductResponse.Data) {
        dbRoom.detailProductDao().replace(data)
    }
}
