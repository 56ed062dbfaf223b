/*
 * Drives paying for one stored order. The order id given to init or loadOrder is read each time a
 * stream is built, so it must be set before order, gatewayUrl or spayd is first read. Order
 * details come from the Room orders DAO on an io thread. Card and bank app payments go to the API
 * and are reduced to a gateway URL or a spayd string. Each public getter wraps one subscription in
 * a fresh LiveData; payment failures land in errorsPayment, exposed as error, while order load
 * failures go to the base onError.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.zalvidor.ui.view_models.base.ABaseViewModel

import cz.zalvidor.domain.db_room.results.orders.Order
import cz.zalvidor.domain.network.responses.payment.methods.PaymentByBankAppResponse
import cz.zalvidor.domain.network.responses.payment.methods.PaymentByCardResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrderPayViewModel : ABaseViewModel() {

    // orderId for payment
    private var orderId: Long = -1L

    // errors
    val errorsPayment = MutableLiveData<Throwable>()

    /**
     * postValue lets payment errors be published from any thread, and observers see only the
     * latest one if several arrive before the main thread handles them.
     */
    private fun onErrorPayment(e: Throwable) {
        errorsPayment.postValue(e)
    }

    // get order detail observable
    private fun getOrderDbObservable(): Observable<Order> = dbRoom.ordersDao()
            .getOrder(orderId)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)

    // ----------------------------------------------------------------------------------
    // get payment from bank app
    // ----------------------------------------------------------------------------------
    private fun payByBankAppObservable(): Observable<String> = api.payOrderWithBankApp(orderId)
            .map(this::handleResponseByBankApp).observeOn(mainThreadScheduler)

    // pay by card
    private fun payByCardObservable(): Observable<String> = api.payOrderByCard(orderId)
        .map(this::handleResponsePayByCard).observeOn(mainThreadScheduler)


    // observers
    fun getData(): LiveData<Order> = MutableLiveData<Order>().also { liveData ->
        subscribe(
            observable = getOrderDbObservable(),
            onNext = { liveData.value = it }
        ) { onError(it) }
    }

    /**
     * Every call sends a new request into a new LiveData, so callers should keep the returned
     * instance rather than call again.
     */
    fun payByBankApp(): LiveData<String> = MutableLiveData<String>().also { liveData ->
        subscribe(
            observable = payByBankAppObservable(),
            onNext = { liveData.value = it }
        ) { onErrorPayment(it) }
    }

    fun payByCard(): LiveData<String> = MutableLiveData<String>().also { liveData ->
        subscribe(
            observable = payByCardObservable(),
            onNext = { liveData.value = it }
        ) { onErrorPayment(it) }
    }

    /**
     * Only echoes success back in a new LiveData, and postValue hands it to the main thread
     * instead of setting it at once.
     */
    fun showPaymentCardState(success: Boolean): LiveData<Boolean> = MutableLiveData<Boolean>().also { liveData ->
        liveData.postValue(success)
    }

    // set data
    fun init(orderId: Long) {
        this.orderId = orderId
    }

    // handle responses
    private fun handleResponseByBankApp(response: ResponseWrapper<PaymentByBankAppResponse>): String {
        // Throwing inside map turns a failed response into an error on the stream, which
        // payByBankApp routes to onErrorPayment.
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }

        return response.body.data.spayd
    }

    private fun handleResponsePayByCard(response: ResponseWrapper<PaymentByCardResponse>): String {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }

        return response.body.data.gateWayUrl
    }

    // the names OrderPayFragment reads them by
    fun loadOrder(orderId: Long) = init(orderId)

    /**
     * lazy builds the load on first read with the orderId current at that moment, so a later
     * loadOrder does not change which order is shown.
     */
    val order: LiveData<Order> by lazy { getData() }

    val error: LiveData<Throwable>
        get() = errorsPayment

    // each read starts the payment
    val gatewayUrl: LiveData<String>
        get() = payByCard()

    val spayd: LiveData<String>
        get() = payByBankApp()

    fun paymentFinished(success: Boolean): LiveData<Boolean> = showPaymentCardState(success)
}
