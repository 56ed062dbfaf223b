/*
 * Loads one order from the local database and turns it into what the order screen shows. getData
 * streams the stored order to the main thread as LiveData. setupOrder takes an Order, maps its
 * payment state to a label, icon and colour, and maps its payment method to two texts resolved
 * through App.getString. It then calls the screen: showOrderDetail comes first, then either the
 * voucher and partners for a paid order or refresh and the unpaid state, and showItems always
 * comes last.
 */
package cz.zalvidor.ui.view_models.contents.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.res.ColorIds
import app.res.Drawables
import app.resources.AppStrings as StringIds
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.orders.Order
import cz.zalvidor.domain.enums.orders.OrderMethod
import cz.zalvidor.domain.enums.orders.PaymentState
import cz.zalvidor.ui.screens.contents.IOrderScreen
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.logError
import io.reactivex.Observable

class OrderDetailViewModel() : ABaseViewModel() {

    private fun getOrderObservable(orderId: Long): Observable<Order> {
        // observeOn(mainThreadScheduler) delivers each order on the main thread, so the plain
        // result.value assignment in getData is allowed by LiveData.
        return dbRoom.ordersDao().getOrder(orderId).toObservable().observeOn(mainThreadScheduler)
    }

    /**
     * Each call creates a new LiveData and starts its own subscribe; errors go to onError and
     * never reach the returned LiveData.
     */
    fun getData(orderId: Long): LiveData<Order> {
        val result = MutableLiveData<Order>()
        subscribe(getOrderObservable(orderId), { result.value = it }, this::onError)
        return result
    }

    fun setupOrder(screen: IOrderScreen, order: Order) {
        val state = order.paymentState

        // Red is the default, so every state except PAID is shown in red; text and icon stay 0
        // unless a branch sets them.
        var color = ColorIds.red
        var text = 0
        var icon = 0

        when (state) {
            PaymentState.PAID -> {
                text = StringIds.order_state_paid
                color = ColorIds.green
                icon = Drawables.ic_check_circle_full
            }
            PaymentState.UNSUCCESSFUL -> {
                text = StringIds.order_state_unsuccessful
                icon = Drawables.ic_alert
            }
            PaymentState.WAITING -> {
                text = StringIds.order_state_waiting
                icon = Drawables.ic_time
            }
            // This branch only logs, so the screen still receives text 0, icon 0 and red.
            PaymentState.UNKNOWN -> {
                logError(this, "unknown payment state")
            }
        }

        // This is resolved before any screen call because showOrderDetail uses the method text and
        // showVoucher uses the methodBy text.
        val strings = getPaymentMethodStringRes(order)

        screen.showOrderDetail(
                order.confirmedTime.toDisplayString(),
                text,
                icon,
                color,
                strings.method
        )

        val isPaid = state == PaymentState.PAID

        if (isPaid) {
            // A zero total is sent as an empty string rather than a formatted zero; usedCredits is
            // passed on its own.
            screen.showVoucher(
                    if (order.totalPrice.isZero()) "" else order.totalPrice.toDisplayString(),
                    strings.methodBy,
                    order.usedCredits
            )
            screen.showPartners(order.partners)
        } else {
            screen.refresh()
            // Only UNSUCCESSFUL passes true; WAITING and UNKNOWN both pass false.
            screen.showUnpaidState(state == PaymentState.UNSUCCESSFUL)
        }

        // Runs for both paid and unpaid orders, with the same isPaid flag that chose the branch
        // above.
        screen.showItems(
                order.items,
                isPaid
        )
    }

    /**
     * The first isPaymentMethod check that matches wins, so branch order matters if an order can
     * match more than one method. RECCURING_CARD, WITH_RECCURING_CARD and CARD all share the same
     * by-card text.
     */
    private fun getPaymentMethodStringRes(order: Order): PaymentMethodStrings {
        return when {
            order.isPaymentMethod(OrderMethod.BANK) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_bank, StringIds.order_payment_method_by_bank)
            }

            order.isPaymentMethod(OrderMethod.CASH_ON_DELIVERY) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_cash_on_delivery, StringIds.order_payment_method_by_cash_on_delivery)
            }

            order.isPaymentMethod(OrderMethod.CREDITS) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_credits, StringIds.order_payment_method_by_credits)
            }

            order.isPaymentMethod(OrderMethod.MASTERCARD_MOBILE) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_mastercard_mobile, StringIds.order_payment_method_by_mastercard_mobile)
            }

            order.isPaymentMethod(OrderMethod.MONETA) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_moneta, StringIds.order_payment_method_by_moneta)
            }

            order.isPaymentMethod(OrderMethod.PAYPAL) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_paypal, StringIds.order_payment_method_by_paypal)
            }

            order.isPaymentMethod(OrderMethod.PAYU) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_payu, StringIds.order_payment_method_by_payu)
            }

            order.isPaymentMethod(OrderMethod.RECCURING_CARD) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_reccuring_card, StringIds.order_payment_method_by_card)
            }

            order.isPaymentMethod(OrderMethod.SHOP) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_shop, StringIds.order_payment_method_by_shop)
            }

            order.isPaymentMethod(OrderMethod.WELVAVIO) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_welvavio, StringIds.order_payment_method_by_welvavio)
            }

            order.isPaymentMethod(OrderMethod.WITH_RECCURING_CARD) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_with_reccuring_card, StringIds.order_payment_method_by_card)
            }

            order.isPaymentMethod(OrderMethod.CARD) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_card, StringIds.order_payment_method_by_card)
            }

            order.isPaymentMethod(OrderMethod.AIR_BANK_APP) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_air_bank_app, StringIds.order_payment_method_by_air_bank_app)
            }

            order.isPaymentMethod(OrderMethod.MASTERPASS) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_masterpass, StringIds.order_payment_method_by_masterpass)
            }

            order.isPaymentMethod(OrderMethod.APPLE_PAY) -> {
                PaymentMethodStrings.create(StringIds.order_payment_method_apple_pay, StringIds.order_payment_method_by_apple_pay)
            }

            else -> {
                // Unlisted methods are logged and fall back to ids 0, which are still passed to
                // App.getString in create.
                logError(this, "unknown payment method " + order.method)
                PaymentMethodStrings.create(0, 0)
            }
        }
    }

    /**
     * The private constructor forces creation through create, which turns both string ids into
     * text at once: method is used by showOrderDetail and methodBy by showVoucher.
     */
    private class PaymentMethodStrings private constructor(
            var method: String,
            var methodBy: String
    ) {

        companion object {
            fun create(method: Int, methodBy: Int): PaymentMethodStrings {
                return PaymentMethodStrings(App.getString(method), App.getString(methodBy))
            }
        }
    }
}
