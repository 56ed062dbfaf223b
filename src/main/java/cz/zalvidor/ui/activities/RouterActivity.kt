package cz.zalvidor.ui.activities

import android.os.Bundle
import cz.zalvidor.utils.ui.RouterUtils
import org.koin.core.get

/**
 * The app's entry (launcher, deep links, widgets): hands the intent's extras and its deep link (ARG_DEEP_LINK)
 * to RouterUtils, which opens the next screen and finishes this one.
 */
class RouterActivity : ABaseActivity() {

    companion object {
        const val ARG_DEEP_LINK = "ARG_DEEP_LINK"
    }

    /**
     * The router only forwards, so it logs no screen.
     */
    override fun logScreenAutomatically() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts from a fresh bundle when the intent has no extras.
        val bundle = intent.extras ?: Bundle()
        // A deep link URI travels as a Parcelable next to the extras.
        intent.data?.let { bundle.putParcelable(ARG_DEEP_LINK, it) }
        get<RouterUtils>().routeNow(this, bundle)
    }
}
