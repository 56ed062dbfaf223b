package cz.zalvidor.utils.analytics

import android.app.Activity
import app.analytics.params.CurrentFragmentRefresher

// The bottom-menu fragments log their screen through MainActivity (CategoryFragment and DashboardFragment call
// CurrentFragmentRefresher for the same job).
object AnalyticsUtils {

    fun logScreen(activity: Activity?) {
        // Delegates to CurrentFragmentRefresher, the same call the other fragments use.
        CurrentFragmentRefresher.refreshCurrentFragment(activity)
    }
}
