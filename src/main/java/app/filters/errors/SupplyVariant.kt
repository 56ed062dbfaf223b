/*
 * Extension functions on the base view model load supply data for a product variant and send
 * add-to-cart analytics events. The Observable overload maps each response through
 * handleResponseSupplyVariant, switches to the main-thread scheduler and writes the result into a
 * new LiveData; any thrown exception goes to onError instead.
 */
package app.filters.errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.ui.view_models.base.ABaseViewModel as BaseViewModel
import cz.zalvidor.domain.analytics_events.shopping.AddToCartEvent
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantResponse
import cz.zalvidor.domain.network.responses.payment.supply_variant.VariantSupplyDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.exceptions.SoldOutException
import cz.zalvidor.utils.wrappers.MoneyWrapper
import io.reactivex.Observable

private fun handleResponseSupplyVariant(
    response: ResponseWrapper<SupplyVariantResponse>
): SupplyVariantData {
    // A failed response raises ResponseException before the body is read.
    if (!response.isSuccessful) {
        throw ResponseException(response)
    }
    // A maximum available amount of 0 is reported as SoldOutException.
    if(response.body.data.variantSupply.maxAvailableAmount == 0) {
        throw SoldOutException()
    }
    return response.body.data
}

/**
 * The term is forwarded to the API as sessionId, and the call's stream goes through the Observable
 * overload.
 */
fun BaseViewModel.getSupplyVariant(variantId: Long, term: String? = null): LiveData<SupplyVariantData> =
        this.getSupplyVariant(
                apiInteractor.getSupplyVariant(variantId, sessionId = term)
        )


fun BaseViewModel.getSupplyVariant(
    supplyVariant: Observable<ResponseWrapper<SupplyVariantResponse>>
): LiveData<SupplyVariantData> {
    // A new LiveData is created per call; it gets no value when the stream errors.
    val subject: MutableLiveData<SupplyVariantData> = MutableLiveData()
    subscribe(
        supplyVariant
            .map(::handleResponseSupplyVariant)
            .observeOn(mainThreadScheduler),
        {
            // Setting value must happen on the main thread, hence observeOn above.
            subject.value = it
        },
        this::onError
    )
    return subject

}

fun BaseViewModel.logAddToCart(productId: Long, productName: String, category: String, price: MoneyWrapper) {
    val event = AddToCartEvent(productId, price, productName,category)
    analytics.addToCart(event)
}

 /**
  * Unlike the overload above, the price comes from the supply item and the id, name and category
  * from productData.
  */
 fun BaseViewModel.logAddToCart(data: VariantSupplyDataItem, productData: DetailProductVariantsData) {
    val event = AddToCartEvent(productData.id, data.price, productData.name,productData.category)
    analytics.addToCart(event)
}
