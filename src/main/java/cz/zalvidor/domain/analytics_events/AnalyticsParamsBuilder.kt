/*
 * Collects analytics event parameters into a Bundle through chained typed setters, on a builder
 * that the factory binds to one analytics provider. Each setter skips null values, and the String
 * setter also skips empty strings, so absent values leave no key in the Bundle. The provider only
 * changes how booleans are stored. build returns the same Bundle the setters keep writing to, so
 * calls made after build still change it.
 */
package cz.zalvidor.domain.analytics_events

import android.os.Bundle
import analytics.firebase.AnalyticsProvider
import java.math.BigDecimal
import java.util.Locale

class AnalyticsParamsBuilder private constructor(private val trackerType: AnalyticsProvider) {
    private val params: Bundle = Bundle()

    fun build(): Bundle {
        return this.params
    }

    /**
     * A repeated key overwrites the earlier value, since a Bundle keeps one value per key.
     */
    fun with(key: String, value: String?): AnalyticsParamsBuilder {
        if (!value.isNullOrEmpty()) {
            params.putString(key, value)
        }
        return this
    }

    fun with(key: String, value: Long?): AnalyticsParamsBuilder {
        if (value != null) {
            params.putLong(key, value)
        }
        return this
    }

    fun with(key: String, value: Int?): AnalyticsParamsBuilder {
        if (value != null) {
            params.putInt(key, value.toInt())
        }
        return this
    }

    fun with(key: String, value: Double?): AnalyticsParamsBuilder {
        if (value != null) {
            params.putDouble(key, value.toDouble())
        }
        return this
    }

    // An amount of money (MoneyWrapper.amount) as a double
    fun with(key: String, value: BigDecimal?): AnalyticsParamsBuilder {
        if (value != null) {
            params.putDouble(key, value.toDouble())
        }
        return this
    }

    fun with(key: String, value: Boolean?): AnalyticsParamsBuilder {
        if (value != null) {
            // Facebook and Firebase store booleans as 0/1, other trackers as text
            when (trackerType) {
                AnalyticsProvider.FACEBOOK, AnalyticsProvider.FIREBASE -> params.putInt(key, if (value) 1 else 0)
                else -> params.putString(key, value.toString())
            }
        }
        return this
    }

    /**
     * Stores the constant's name lowercased with the default locale, so a constant SHARE is stored
     * as share.
     */
    fun with(key: String, e: Enum<*>?): AnalyticsParamsBuilder {
        if (e != null) {
            params.putString(key, e.name.lowercase(Locale.getDefault()))
        }
        return this
    }

    companion object {
        fun create(trackerType: AnalyticsProvider): AnalyticsParamsBuilder {
            return AnalyticsParamsBuilder(trackerType)
        }
    }
}
