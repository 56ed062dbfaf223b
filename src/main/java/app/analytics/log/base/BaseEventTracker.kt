/*
 * Gives every tracker a currency and its ISO code, looked up again on each access from the app's
 * currency_iso string resource.
 */
package app.analytics.log.base

import app.core.resources.R
import cz.zalvidor.app.App
import java.util.Currency

abstract class BaseEventTracker : EventTracker {
    protected val currency: Currency
        get() = Currency.getInstance(App.getString(R.string.currency_iso))

    protected val currencyCode: String
        get() = currency.currencyCode
}
