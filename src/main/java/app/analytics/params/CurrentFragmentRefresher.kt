/*
 * Re-logs the screen of the main activity's current fragment; a null activity or fragment does
 * nothing.
 */
package app.analytics.params

import android.app.Activity

import cz.zalvidor.ui.activities.MainActivity

object CurrentFragmentRefresher {

    fun refreshCurrentFragment(activity: Activity?) {
        val mainActivity = activity as MainActivity?
        mainActivity?.currentFragment?.let {
            mainActivity.logScreen(it.screenName)
        }
    }

}
