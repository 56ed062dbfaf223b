/*
 * Lists the delivery states of a goods voucher, each tied through EnumKey to a lowercase
 * hyphenated key string. Each state can be turned into localized display text read through App. A
 * separate check groups the four acceptance outcomes: by the customer, by support, automatic, and
 * after a guarantee cancellation.
 */
package cz.zalvidor.domain.enums.voucher

import app.resources.AppStrings as StringIds
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.EnumKey

enum class DeliveryStatus(override val key: String) : EnumKey {
    ORDER_RECEIVED("order-received"),
    PENDING("pending"),
    EN_ROUTE("en-route"),
    GETTING_READY_FOR_PICKUP("getting-ready-for-pickup"),
    READY_FOR_PICKUP("ready-for-pickup"),
    DELIVERED_TO_CUSTOMER("delivered-to-customer"),
    ACCEPTED_BY_CUSTOMER("accepted-by-customer"),
    ACCEPTED_BY_CUSTOMER_SUPPORT("accepted-by-customer-support"),
    ACCEPTED_AUTOMATICALLY("accepted-automatically"),
    REJECTED_BY_CUSTOMER("rejected-by-customer"),
    ORDER_CANCELED("order-canceled"),
    ACCEPTED_GUARANTEE_CANCEL("accepted-guarantee-cancel"),
    /**
     * UNKNOWN has no display text and does not count as an accepted status.
     */
    UNKNOWN("unknown");

    /**
     * The when has no else, so adding a constant stops compilation until it gets a branch here;
     * UNKNOWN yields an empty string rather than a label.
     */
    fun getText(): String = when (this) {
        ORDER_RECEIVED -> App.getString(StringIds.voucher_goods_status_order_received)
        PENDING -> App.getString(StringIds.voucher_goods_status_pending)
        EN_ROUTE -> App.getString(StringIds.voucher_goods_status_en_route)
        GETTING_READY_FOR_PICKUP -> App.getString(StringIds.voucher_goods_status_getting_ready_for_pickup)
        READY_FOR_PICKUP -> App.getString(StringIds.voucher_goods_status_ready_for_pickup)
        DELIVERED_TO_CUSTOMER -> App.getString(StringIds.voucher_goods_status_delivered_to_customer)
        ACCEPTED_BY_CUSTOMER -> App.getString(StringIds.voucher_goods_status_accepted_by_customer)
        ACCEPTED_BY_CUSTOMER_SUPPORT -> App.getString(StringIds.voucher_goods_status_accepted_by_customer_support)
        ACCEPTED_AUTOMATICALLY -> App.getString(StringIds.voucher_goods_status_accepted_automatically)
        REJECTED_BY_CUSTOMER -> App.getString(StringIds.voucher_goods_status_rejected_by_customer)
        ORDER_CANCELED -> App.getString(StringIds.voucher_goods_status_order_canceled)
        ACCEPTED_GUARANTEE_CANCEL -> App.getString(StringIds.voucher_goods_status_accepted_guarantee_cancel)
        UNKNOWN -> ""
    }

    /**
     * Builds a four-element list on each call and tests membership in it; every other state
     * returns false, including REJECTED_BY_CUSTOMER and ORDER_CANCELED.
     */
    fun isAcceptedStatus(): Boolean = this in listOf(
        ACCEPTED_BY_CUSTOMER,
        ACCEPTED_BY_CUSTOMER_SUPPORT,
        ACCEPTED_AUTOMATICALLY,
        ACCEPTED_GUARANTEE_CANCEL,
    )
}
