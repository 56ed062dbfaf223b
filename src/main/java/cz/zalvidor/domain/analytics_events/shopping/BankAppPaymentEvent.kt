/*
 * Analytics event named bank_app_payment, carrying the bank app's package under the
 * BANK_APP_PACKAGE key.
 */
package cz.zalvidor.domain.analytics_events.shopping

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class BankAppPaymentEvent(
    val bankAppPackage: String,
) : ABaseEvent() {
    companion object Params {
        const val BANK_APP_PACKAGE = "bank_app_package"
    }

    override val eventName: String
        get() = "bank_app_payment"
}
