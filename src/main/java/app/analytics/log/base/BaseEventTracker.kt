package app.analytics.log.base

import app.core.resources.R
import cz.zalvidor.app.resources.StringResources
import java.util.Currency

abstract class BaseEventTracker : EventTracker {
    protected val currency: Currency
        get() = Currency.getInstance(StringResources.getString(R.string.currency_iso))

    protected val currencyCode: String
        get() = currency.currencyCode
}
