package cz.zalvidor.domain.analytics_events.deeplink

import android.net.Uri
import cz.zalvidor.domain.analytics_events.base.ABaseEvent

// A deep link the app was opened with, and the app or web host that referred to it (if known)
data class DeeplinkEvent(
    val deepLink: Uri,
    val referrerPackage: String = "",
    val host: String = "",
) : ABaseEvent() {

    /**
     * Null for a Uri without a scheme.
     */
    val type: String?
        get() = deepLink.scheme

    val data: String
        get() = deepLink.toString()

    /**
     * Null when the link has no path; data always holds the whole link.
     */
    val path: String?
        get() = deepLink.path

    override val eventName: String
        get() = "deeplink"
}
