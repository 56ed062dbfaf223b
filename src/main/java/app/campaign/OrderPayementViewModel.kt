/*
 * Loads the payment methods available for an order and exposes them as LiveData. The api result is
 * mapped through handleResponse, which returns the method list or throws, and it is observed on
 * the main thread scheduler. subscribe sends values into a new LiveData and sends errors to
 * onError.
 */
package app.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.enums.payment.PaymentMethodApi
import cz.zalvidor.domain.network.responses.payment.orders.OrdersPaymentMethodsResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.Observable

class OrderPayementViewModel : ABaseViewModel() {
    private fun getOrderPaymentMethodsObservable(orderId: Long): Observable<List<PaymentMethodApi>> {
        return api
                .getOrderPaymentMethods(orderId)
                .map(::handleResponse)
                .observeOn(mainThreadScheduler)
    }

    fun loadOrderPaymentMethods(orderId: Long): LiveData<List<PaymentMethodApi>> {
        val data = MutableLiveData<List<PaymentMethodApi>>()
        // Each call makes its own LiveData and request, and that LiveData stays empty if the
        // request fails.
        subscribe(getOrderPaymentMethodsObservable(orderId), { data.value = it }, ::onError)
        return data
    }

    private fun handleResponse(response: ResponseWrapper<OrdersPaymentMethodsResponse>): List<PaymentMethodApi> {
        return if (response.isSuccessful) {
            response.body.data.availableMethodsEnums
        } else {
            // Throwing inside map turns an unsuccessful response into a stream error, which goes
            // to onError.
            throw ResponseException(response)
        }
    }
}
