/*
 * Runs the checkout payment flows and the price-info lookup, each publishing its result on a fresh
 * LiveData per call. Each public pay method records the request token, then subscribes to a
 * private Observable chain: an api call, then a handler that turns the wrapped response into a
 * value or throws, then delivery on mainThreadScheduler. Anything a handler throws ends the stream
 * and is sent to the shared errorsPayment channel, not to the per-call LiveData. A price mismatch
 * is reported by the server as the app error code "prices-not-equal". It is checked the same way
 * for most methods.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.models.DynamicShoppingData
import cz.zalvidor.domain.models.WelvavioPayloadWrapper
import cz.zalvidor.domain.network.requests.payment.PaymentRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.payment.PaymentWelvavioPayloadResponse
import cz.zalvidor.domain.network.responses.payment.common.PriceInfoDataItem
import cz.zalvidor.domain.network.responses.payment.methods.PaymentByBankAppResponse
import cz.zalvidor.domain.network.responses.payment.methods.PaymentByCardResponse
import cz.zalvidor.domain.network.responses.payment.methods.PaymentByRecurringCardResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.PaymentInProgressException
import cz.zalvidor.exceptions.PriceNotEqualException
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.rx.retry.RetryWhenHandler
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import app.filters.errors.getExactPrice
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.Observable
import kotlinx.android.parcel.Parcelize

class ShoppingViewModel : ABaseViewModel() {

    /**
     * Overwritten by every pay method with the token of the latest request. loadWelvavioPayload
     * leaves it unchanged. It holds only the most recent payment's token.
     */
    var token = ""

    /**
     * One error channel shared by all payment flows and the Welvavio payload load, so observers
     * cannot tell which call failed from this value alone.
     */
    val errorsPayment = MutableLiveData<Throwable>()

    /**
     * The handler runs inside map before observeOn, so it runs off the main thread and only the
     * gateway URL or error is handed over to the main scheduler.
     */
    private fun payByCardObservable(paymentRequest: PaymentRequest): Observable<String> {
        val observable = api.payByCard(paymentRequest)
            .map { handleResponsePayByCard(it) }
            .observeOn(mainThreadScheduler)

        return observable
    }

    /**
     * retryWhen is placed after map, so exceptions thrown by the handler, including
     * PaymentInProgressException, go through RetryWhenHandler before they reach the subscriber.
     * This is the only chain here with a retry step.
     */
    private fun payByReccuringCardObservable(paymentRequest: PaymentRequest): Observable<Unit> {
        val observable = api.payByRecurringCard(paymentRequest)
            .map { handleResponsePayByRecurringCard(it) }
            .retryWhen(RetryWhenHandler())
            .observeOn(mainThreadScheduler)

        return observable
    }

    private fun payByWelvavioObservable(paymentRequest: PaymentRequest): Observable<Unit> {
        val observable = api.payByWelvavio(paymentRequest)
            .map { handleResponsePayByWelvavio(it) }
            .observeOn(mainThreadScheduler)

        return observable
    }

    private fun payWithCreditsObservable(paymentRequest: PaymentRequest): Observable<Unit> {
        val observable = api.payWithCredits(paymentRequest)
            .map { handleResponsePayWithCredits(it) }
            .observeOn(mainThreadScheduler)

        return observable
    }

    private fun getWelvavioPayload(welvavioPayloadWrapper: WelvavioPayloadWrapper): Observable<String> {
        val observable = api.getPaymentWelvavioPayload(welvavioPayloadWrapper)
            .map { handleResponseGetWelvavioPayload(it) }
            .observeOn(mainThreadScheduler)

        return observable
    }

    private fun payByBankAppObservable(paymentRequest: PaymentRequest): Observable<String> {
        val observable = api.payByAppBank(paymentRequest)
            .map { handleResponseByBankApp(it) }
            .observeOn(mainThreadScheduler)

        return observable
    }

    /**
     * Returns true only for the "prices-not-equal" app error code and logs a warning when it does.
     * Callers call it only on unsuccessful responses.
     */
    private fun <R : ABaseResponse<*>> isPriceNotEqual(response: ResponseWrapper<R>): Boolean {
        return if (response.isAppErrorCode("prices-not-equal")) {
            logWarning("prices not equal")
            true
        } else {
            false
        }
    }

    /**
     * The order of checks matters: success returns the gateway URL, a price mismatch becomes
     * PriceNotEqualException, and any other failure becomes ResponseException carrying the whole
     * response.
     */
    private fun handleResponsePayByCard(response: ResponseWrapper<PaymentByCardResponse>): String {
        if (response.isSuccessful) {
            return response.body.data.gateWayUrl

        } else if (isPriceNotEqual(response)) {
            throw PriceNotEqualException()
        }
        throw ResponseException(response)
    }

    /**
     * Same branching as the card handler, but a success yields the spayd string from the response
     * data.
     */
    private fun handleResponseByBankApp(response: ResponseWrapper<PaymentByBankAppResponse>): String {
        if (response.isSuccessful) {
            return response.body.data.spayd

        } else if (isPriceNotEqual(response)) {
            throw PriceNotEqualException()
        }
        throw ResponseException(response)
    }

    private fun handleResponsePayByRecurringCard(response: ResponseWrapper<PaymentByRecurringCardResponse>) {
        if (response.isSuccessful)
            return

        // The "pip" response type is checked before the price code. A failed response marked "pip"
        // therefore always becomes PaymentInProgressException, even if it also carries
        // "prices-not-equal".
        if (response.isResponseType("pip")) {
            logWarning("payment is in progress")
            throw PaymentInProgressException()
        } else {
            when {
                isPriceNotEqual(response) -> throw PriceNotEqualException()
                else -> throw ResponseException(response)
            }
        }
    }

    private fun handleResponsePayByWelvavio(response: ResponseWrapper<BlankResponse>) {
        if (response.isSuccessful)
            return

        when {
            isPriceNotEqual(response) -> throw PriceNotEqualException()
            else -> throw ResponseException(response)
        }
    }

    /**
     * Unlike the other handlers, there is no price-mismatch branch here. Every failure, including
     * a "prices-not-equal" one, becomes a plain ResponseException.
     */
    private fun handleResponsePayWithCredits(response: ResponseWrapper<BlankResponse>) {
        if (!response.isSuccessful)
            throw ResponseException(response)
    }

    private fun handleResponseGetWelvavioPayload(response: ResponseWrapper<PaymentWelvavioPayloadResponse>): String {
        if (response.isSuccessful) {
            return response.body.data.payload

        } else {
            when {
                isPriceNotEqual(response) -> throw PriceNotEqualException()
                else -> throw ResponseException(response)
            }
        }
    }

    /**
     * Uses postValue, so it is safe to call whether the error arrives on the main thread or not.
     */
    private fun onErrorPayment(throwable: Throwable) {
        errorsPayment.postValue(throwable)
    }

    /**
     * Returns a new LiveData on every call. A caller that calls twice gets two independent results
     * but shares the single errorsPayment stream.
     */
    fun payByWelvavio(paymentRequest: PaymentRequest): LiveData<Unit> {
        token = paymentRequest.token
        val data = MutableLiveData<Unit>()
        subscribe(payByWelvavioObservable(paymentRequest), LiveDataUnitPoster(data), {
            onErrorPayment(it)
        })

        return data
    }

    fun payByBankApp(paymentRequest: PaymentRequest): LiveData<String> {
        token = paymentRequest.token
        val data = MutableLiveData<String>()
        subscribe(payByBankAppObservable(paymentRequest), LiveDataStringPoster(data), {
            onErrorPayment(it)
        })

        return data
    }

    fun payByCard(paymentRequest: PaymentRequest): LiveData<String> {
        token = paymentRequest.token
        val data = MutableLiveData<String>()
        subscribe(payByCardObservable(paymentRequest), LiveDataStringUpdater(data), {
            onErrorPayment(it)
        })
        return data
    }

    fun payByReccuringCard(paymentRequest: PaymentRequest): LiveData<Unit> {
        token = paymentRequest.token
        val data = MutableLiveData<Unit>()
        subscribe(payByReccuringCardObservable(paymentRequest), LiveDataUnitSetter(data), {
            onErrorPayment(it)
        })
        return data
    }

    fun payWithCredits(paymentRequest: PaymentRequest): LiveData<Unit> {
        token = paymentRequest.token
        val data = MutableLiveData<Unit>()
        subscribe(payWithCreditsObservable(paymentRequest), LiveDataUnitUpdater(data), {
            onErrorPayment(it)
        })
        return data
    }

    /**
     * Makes no network call. It wraps the given flag in a new LiveData, and postValue delivers it
     * to observers later on the main thread.
     */
    fun showPaymentCardState(success: Boolean): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        data.postValue(success)
        return data
    }

    /**
     * Errors here also go to errorsPayment, although no payment is made, and the stored token is
     * not touched.
     */
    fun loadWelvavioPayload(welvavioPayloadWrapper: WelvavioPayloadWrapper): LiveData<String> {
        val data = MutableLiveData<String>()
        subscribe(getWelvavioPayload(welvavioPayloadWrapper), LiveDataStringSetter(data), {
            onErrorPayment(it)
        })
        return data
    }

    fun saveWelvavioUserInfo(name: String, phone: PhoneWrapper) {
        userInteractor.saveUserInfo(name, phone)
    }

    /**
     * Every trip-specific argument comes from dynamicShoppingData. When it is null, the term
     * strings, additionalNights, adults and room type id are passed as null, while children falls
     * back to an empty list instead of null. For example, a params object with variantId 5, amount
     * 2 and no dynamic data asks for the price of two units of variant 5 with only the delivery
     * and gift-wrapping lists filled in.
     */
    fun getPriceInfo(priceInfoParams: PriceInfoParams): LiveData<PriceInfoDataItem> = getExactPrice(api.getPriceInfo(
        priceInfoParams.variantId,
        priceInfoParams.amount,
        priceInfoParams.dynamicShoppingData?.termStartString,
        priceInfoParams.dynamicShoppingData?.termEndString,
        priceInfoParams.partnerDeliveryId,
        priceInfoParams.giftWrappingDeliveryIds,
        priceInfoParams.giftWrappingTypes,
        priceInfoParams.dynamicShoppingData?.additionalNights,
        priceInfoParams.dynamicShoppingData?.adults,
        priceInfoParams.dynamicShoppingData?.children ?: emptyList(),
        priceInfoParams.dynamicShoppingData?.roomType?.id
    ))

    @Parcelize
    class PriceInfoParams(val variantId: Long, val amount: Int, val dynamicShoppingData: DynamicShoppingData?, val partnerDeliveryId: Long?, val giftWrappingDeliveryIds: List<Long>, val giftWrappingTypes: List<Long>): Parcelable
}
