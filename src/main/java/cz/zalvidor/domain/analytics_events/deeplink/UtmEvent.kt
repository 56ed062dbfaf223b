/*
 * Analytics event "utm". Each field is read from deepLink on every access, so only deepLink takes
 * part in equals and hashCode.
 */
package cz.zalvidor.domain.analytics_events.deeplink

import android.net.Uri
import cz.zalvidor.domain.analytics_events.base.ABaseEvent

// The UTM parameters of a deep link
data class UtmEvent(
    val deepLink: Uri,
) : ABaseEvent() {

    /**
     * getQueryParameter returns null when the key is absent and the first value when the key
     * repeats. It throws for a URI that is not hierarchical.
     */
    val source: String?
        get() = deepLink.getQueryParameter("utm_source")

    val medium: String?
        get() = deepLink.getQueryParameter("utm_medium")

    val campaign: String?
        get() = deepLink.getQueryParameter("utm_campaign")

    val term: String?
        get() = deepLink.getQueryParameter("utm_term")

    val content: String?
        get() = deepLink.getQueryParameter("utm_content")

    override val eventName: String
        get() = "utm"
}
