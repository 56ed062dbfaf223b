/*
 * Loads one voucher by hash for a detail screen and runs the user's actions on it. getVoucherData
 * must be called first: it stores the hash that every later request and database query reads.
 * Voucher data reaches the screen only through the database stream; API results are written into
 * the database rather than pushed to the LiveData directly. Each action (hide, gift, deliver,
 * refund) calls the API, throws ResponseException on an unsuccessful response, and on success
 * refetches the detail. Refund data, calendar export and the QR screen read the cached
 * currentVoucher or the stored hash.
 */
package cz.zalvidor.ui.view_models.contents.voucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.actions.VoucherRefundationEvent
import cz.zalvidor.domain.analytics_events.content.DetailVoucherEvent
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.db_room.results.vouchers.VoucherCode
import cz.zalvidor.domain.db_room.results.vouchers.VoucherReservation
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDelivery
import cz.zalvidor.domain.enums.product.ProductType
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.domain.network.requests.voucher.VoucherActionRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.vouchers.detail.VoucherDetailResponse
import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherDataItem
import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationDataItem
import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.activities.contents.voucher.QRActivity
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.rx.Optional
import app.time.DateHelper
import cz.zalvidor.utils.ui.MessageUtils
import io.reactivex.Observable

class VoucherDetailViewModel : ABaseViewModel() {
    /**
     * Fires when the detail API returns no voucher for the stored hash, so the screen can react to
     * a voucher that no longer exists.
     */
    val voucherNotFoundLiveData = MutableLiveData<Unit>()

    private var voucherHash: String = ""
    /**
     * Last voucher emitted by the database stream. It stays null until that first emission, and
     * the calendar, QR and accessor methods read it.
     */
    private var currentVoucher: Voucher? = null
    /**
     * Hash of the last voucher sent to analytics, so repeated database emissions of the same
     * voucher log the detail event once.
     */
    private var lastLoggedHash: String = ""

    fun getVoucherData(voucherHash: String): LiveData<Voucher> {
        val voucherLiveData = MutableLiveData<Voucher>()

        // Must be set before both loads below, because loadVoucherFromDb and fetchVoucherDetail
        // read this field rather than take a parameter.
        this.voucherHash = voucherHash

        val voucherFromDbObservable = loadVoucherFromDb()

        subscribe(voucherFromDbObservable, VoucherObserver(voucherLiveData)) {
            onError(it)
        }
        // The API result is not delivered to voucherLiveData here; it is saved to the database, so
        // any change has to reach the screen through the subscription above.
        loadVoucherFromApi()

        return voucherLiveData
    }

    private fun loadVoucherFromApi() {
        val detailObservable = fetchVoucherDetail()

        subscribe(detailObservable
            .observeOn(mainThreadScheduler), {
                // An empty result means the API no longer knows this voucher
                if (it.isEmpty) {
                    voucherNotFoundLiveData.value = Unit
                } else {
                    log(this, "voucher loaded from api ${it.get().hash}")
                }
            }) {
                onError(it)
            }
    }

    /**
     * Each emitted voucher is logged (at most once per hash) and cached in currentVoucher before
     * switching to the main thread.
     */
    private fun loadVoucherFromDb(): Observable<Voucher> =
        dbRoom
            .vouchersDao()
            .getVoucher(voucherHash)
            .doOnNext {
                logVoucher(it)
            }
            .doOnNext {
                currentVoucher = it
            }
            .observeOn(mainThreadScheduler)
            .toObservable()

    /**
     * Fetches the detail for the single stored hash and saves the returned items to the database
     * when there are any. It then emits an Optional holding the first item, or an empty Optional
     * when the list is empty.
     */
    private fun fetchVoucherDetail(): Observable<Optional<VoucherDataItem>> {
        return api
            .getVouchersDetail(listOf(voucherHash))
            .map { response: ResponseWrapper<VoucherDetailResponse> ->
                return@map extractVoucherDataItems(response)
            }
            .doOnNext { vouchers ->
                if (vouchers.isNotEmpty()) {
                    saveVouchers(vouchers)
                }
            }
            .map { vouchers: List<VoucherDataItem> ->
                return@map Optional(vouchers.firstOrNull())
            }
            .observeOn(mainThreadScheduler)
    }

    /**
     * Emits refund info only for an expired voucher. A voucher that is not expired, or one with no
     * matching refund item, emits nothing, so the LiveData from getRefundationData gets no value
     * in that case.
     */
    private fun fetchRefundationData(): Observable<VoucherRefundationDataItem> {
        return dbRoom
            .vouchersDao()
            .getVoucher(voucherHash)
            .filter {
                it.isExpired
            }
            .toObservable()
            .flatMap { voucher: Voucher ->
                return@flatMap zipRefundationInfo(voucher)
            }
            .filter { optional: Optional<VoucherRefundationDataItem> ->
                return@filter !optional.isEmpty
            }
            .map { optional: Optional<VoucherRefundationDataItem> ->
                return@map optional.get()
            }
            .doOnNext {
                log(this, "load refundation info")
            }
            .observeOn(mainThreadScheduler)
    }

    /**
     * Pairs the voucher with the refund list for its hash. Observable.just emits once, so the zip
     * yields at most one result per voucher emission.
     */
    private fun zipRefundationInfo(voucher: Voucher): Observable<Optional<VoucherRefundationDataItem>> {
        val singleObservable = Observable.just(voucher)
        val vouchersObservable = api
            .getVouchersRefundation(listOf(voucher.hash))
            .map { response: ResponseWrapper<VoucherRefundationResponse> ->
                return@map extractVoucherRefundationResponse(response)
            }

        return Observable.zip(
            singleObservable,
            vouchersObservable
        ) { singleVoucher: Voucher, vouchers: List<VoucherRefundationDataItem> ->
            return@zip findRefundationItem(singleVoucher, vouchers)
        }
    }

    private fun refundVoucherRequest(voucherHash: String): Observable<Unit> {
        val request = VoucherActionRequest(voucherHash)

        return api
            .voucherRefundation(request)
            .map { response: ResponseWrapper<BlankResponse> ->
                return@map handleVoucherRefundResponse(response)
            }
            .observeOn(mainThreadScheduler)
    }

    /**
     * Sends the refund, then refetches the detail on success. Failures, including
     * ResponseException from an unsuccessful response, go to reportRefundError, which also logs a
     * failed refund event.
     */
    fun refundVoucher(voucherHash: String): LiveData<Unit> {
        val unitLiveData = MutableLiveData<Unit>()
        val refundationObservable = refundVoucherRequest(voucherHash)

        subscribe(refundationObservable.doOnNext { loadVoucherFromApi() }, UnitObserver(unitLiveData)) {
            reportRefundError(it)
        }

        return unitLiveData
    }

    /**
     * The four state requests below differ only in the API call; each maps a successful response
     * to true and throws on failure, so subscribers never see false.
     */
    private fun hideVoucherRequest(): Observable<Boolean> {
        return api
            .voucherHide(voucherHash)
            .map { response: ResponseWrapper<BlankResponse> ->
                return@map setVoucherStateResult(response)
            }
    }

    private fun markVoucherAsGiftRequest(): Observable<Boolean> {
        return api
            .voucherMarkAsGift(voucherHash)
            .map { response: ResponseWrapper<BlankResponse> ->
                return@map setVoucherStateResult(response)
            }
    }

    private fun revealVoucherRequest(): Observable<Boolean> {
        return api
            .voucherReveal(voucherHash)
            .map { response: ResponseWrapper<BlankResponse> ->
                return@map setVoucherStateResult(response)
            }
    }

    private fun unmarkVoucherAsGiftRequest(): Observable<Boolean> {
        return api
            .voucherUnmarkAsGift(voucherHash)
            .map { response: ResponseWrapper<BlankResponse> ->
                return@map setVoucherStateResult(response)
            }
    }

    /**
     * true hides the voucher and false reveals it; after success the detail is refetched so the
     * database, and then the screen, reflect the new state.
     */
    fun setVoucherHideState(hideVoucher: Boolean) {
        val stateObservable = if (hideVoucher) {
            hideVoucherRequest()
        } else {
            revealVoucherRequest()
        }

        subscribe(stateObservable, {
            loadVoucherFromApi()
        }) {
            onError(it)
        }
    }

    /**
     * true marks the voucher as a gift and false unmarks it; a successful call triggers the same
     * detail refetch as the hide state.
     */
    fun setVoucherGiftState(markAsGift: Boolean) {
        val toGiftAsyncCall = if (markAsGift) {
            markVoucherAsGiftRequest()
        } else {
            unmarkVoucherAsGiftRequest()
        }

        subscribe(toGiftAsyncCall, {
            loadVoucherFromApi()
        }) {
            onError(it)
        }
    }

    /**
     * Reads a delivery record from the database by id; it does not depend on the stored voucher
     * hash.
     */
    fun getDeliveryData(deliveryId: Long): LiveData<VoucherDelivery> {
        val deliveryLiveData = MutableLiveData<VoucherDelivery>()
        val deliveryObservable = getDeliveryObservable(deliveryId)

        subscribe(deliveryObservable, VoucherDeliveryObserver(deliveryLiveData)) {
            onError(it)
        }

        return deliveryLiveData
    }

    private fun markVoucherDeliveredRequest(deliveryId: Long): Observable<Boolean> {
        return api
            .voucherMarkAsDelivered(deliveryId)
            .map { response: ResponseWrapper<BlankResponse> ->
                return@map ensureStateSuccess(response)
            }
    }

    /**
     * After the delivery is marked, the voucher detail, not the delivery record, is refetched.
     */
    fun markAsDelivered(deliveryId: Long) {
        val asyncCall = markVoucherDeliveredRequest(deliveryId)

        subscribe(asyncCall, {
            loadVoucherFromApi()
        }) {
            onError(it)
        }
    }

    private fun getDeliveryObservable(deliveryId: Long): Observable<VoucherDelivery> {
        return dbRoom
            .vouchersDao()
            .getDelivery(deliveryId)
            .observeOn(mainThreadScheduler)
            .toObservable()
    }

    fun getVoucherHash(): String {
        return voucherHash
    }

    fun getCurrentVoucher(): Voucher? {
        return currentVoucher
    }

    fun getRefundationData(): LiveData<VoucherRefundationDataItem> {
        val refundationLiveData = MutableLiveData<VoucherRefundationDataItem>()
        val observable = fetchRefundationData()
        val observer = RefundationObserver(refundationLiveData)

        subscribe(observable, observer) {
            onError(it)
        }

        return refundationLiveData
    }

    /**
     * Precondition: currentVoucher must already be loaded, or the non-null assertions below throw.
     * The location falls back to an empty string when the reservation, premise or address is
     * missing.
     */
    fun startAddEventToCalendarIntent(context: Context) {
        val title = context.getString(
            R.string.voucher_detail_reservation_event_title,
            currentVoucher!!.title
        )
        val description = context.getString(
            R.string.voucher_detail_reservation_event_description,
            currentVoucher!!.variantName
        )
        val reservation: VoucherReservation? = currentVoucher?.reservation
        val location: String = currentVoucher?.reservation?.premise?.address?.basicAddress ?: ""
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.DESCRIPTION, description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            .putExtra(
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.AVAILABILITY_BUSY
            )

        // Only an explicit true takes the timed branch; a missing reservation or a null flag falls
        // through to the all-day branch.
        if (currentVoucher?.reservation?.isWithTime == true) {
            val start = reservation?.start
            val end = reservation?.end

            // Begin and end times are added independently, so a reservation with only a start
            // still produces an event with a begin time.
            start?.let {
                intent.putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.date.time
                )
            }
            end?.let {
                intent.putExtra(
                    CalendarContract.EXTRA_EVENT_END_TIME, it.date.time
                )
            }
        } else {
            // Reservations without a time are inserted as all-day events
            val start = reservation?.start
            val end = reservation?.end

            // Both ends use DateHelper.utcDayStartMillis of their date instead of the raw
            // timestamp, so the event spans whole days.
            start?.let {
                intent.putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME, DateHelper.utcDayStartMillis(it.date)
                )
            }
            end?.let {
                intent.putExtra(
                    CalendarContract.EXTRA_EVENT_END_TIME, DateHelper.utcDayStartMillis(it.date)
                )
            }
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
        }

        context.startActivity(intent)
    }

    /**
     * Throws ResponseException on an unsuccessful response, which Rx turns into an error for the
     * refund stream; otherwise returns the vouchers list from the body.
     */
    private fun extractVoucherRefundationResponse(voucherRefundationResponseWrapper: ResponseWrapper<VoucherRefundationResponse>): List<VoucherRefundationDataItem> {
        if (!voucherRefundationResponseWrapper.isSuccessful) {
            throw ResponseException(voucherRefundationResponseWrapper)
        }

        return voucherRefundationResponseWrapper.body.vouchers
    }

    private fun extractVoucherDataItems(wrapper: ResponseWrapper<VoucherDetailResponse>): List<VoucherDataItem> {
        if (!wrapper.isSuccessful) {
            throw ResponseException(wrapper)
        }

        return wrapper.body.data.vouchers
    }

    /**
     * Logs a failed-refund analytics event with the stored hash and the error message before
     * passing the error to the shared onError handler.
     */
    private fun reportRefundError(e: Throwable) {
        val analyticsEvent = VoucherRefundationEvent(
            voucherHash,
            false,
            MessageUtils.getErrorMessage(e)
        )
        analytics().logEvent(analyticsEvent)

        onError(e)
    }

    private fun ensureStateSuccess(voucherResponseWrapper: ResponseWrapper<BlankResponse>): Boolean {
        val successful = voucherResponseWrapper.isSuccessful

        if (!successful) {
            throw ResponseException(voucherResponseWrapper)
        }

        return true
    }

    fun startQRActivity(activity: Activity, sharedViews: List<Pair<View, String>>) {
        // Returns without starting the QR screen when no voucher has been loaded or the voucher
        // has no code.
        val code: VoucherCode = currentVoucher?.code ?: return

        QRActivity.start(activity, code, sharedViews)
    }

    /**
     * Refines the stored type for display. Gift-code detection takes priority over the other two
     * checks. For example, a voucher whose typeIgnoreHidden is GIFTED and whose
     * isGiftedReservationType is true becomes GIFTED_RESERVED. A USED voucher with isUsedGoodsType
     * becomes USED_GOODS, and any other type is returned unchanged.
     */
    fun handleVoucherType(voucher: Voucher): VoucherType {
        var type: VoucherType = voucher.typeIgnoreHidden

        if (isGiftCodeType(voucher)) {
            type = VoucherType.GIFT_CODE
        } else if (type == VoucherType.GIFTED &&
            voucher.isGiftedReservationType) {
            type = VoucherType.GIFTED_RESERVED
        } else if (type == VoucherType.USED &&
            voucher.isUsedGoodsType) {
            type = VoucherType.USED_GOODS
        }

        return type
    }

    /*
    --------------------------------------------------------
    Private methods
    --------------------------------------------------------
     */

    private fun isGiftCodeType(voucher: Voucher): Boolean {
        // Returns true only when the detail, its variant and a product type are present, and
        // ProductType.isType accepts that product type for both GENERAL_SERVICE and GIFT_CARD.
        val voucherDetail = voucher.detail

        if (voucherDetail != null) {
            val voucherVariant = voucherDetail.variant

            if (voucherVariant != null) {
                val productType = voucherVariant.productType

                if (ProductType.isType(productType, ProductType.GENERAL_SERVICE) &&
                    ProductType.isType(productType, ProductType.GIFT_CARD)) {
                    return true
                }
            }
        }
        return false
    }

    private fun saveVouchers(vouchers: List<VoucherDataItem>) {
        dbRoom
            .vouchersDao()
            .replace(vouchers, false)
    }

    private fun findRefundationItem(voucher: Voucher,
                                    refundationDataItems: List<VoucherRefundationDataItem>): Optional<VoucherRefundationDataItem> {
        // Matches on hash; when several items share the hash, the first wins, and no match gives
        // an empty Optional that fetchRefundationData filters out.
        val found = refundationDataItems.firstOrNull {
            it.hash == voucher.hash
        }

        return Optional(found)
    }

    private fun handleVoucherRefundResponse(response: ResponseWrapper<BlankResponse>): Unit {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
    }

    /**
     * Returns true or throws; the Boolean carries no other information.
     */
    private fun setVoucherStateResult(response: ResponseWrapper<BlankResponse>): Boolean {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }

        return true
    }

    private fun logVoucher(voucher: Voucher) {
        // Skips analytics when the same voucher is emitted again, for example after a refetch
        // saves it; a different hash replaces lastLoggedHash and logs a new event.
        if (lastLoggedHash == voucher.hash) {
            return
        }

        lastLoggedHash = voucher.hash

        val detailVoucherEvent = DetailVoucherEvent(
            voucher.productId,
            voucher.title,
            voucher.type.key
        )

        analytics().logEvent(detailVoucherEvent)
    }
}
