package app.analytics.params

import android.app.Activity

import cz.zalvidor.ui.activities.MainActivity
import kotlinx.android.synthetic.main.activity_main.*

object CurrentFragmentRefresher {

    fun refreshCurrentFragment(activity: Activity?) {
        val mainActivity = activity as MainActivity?
        mainActivity?.currentFragment?.let {
            mainActivity.reselectScreen(mainActivity.bottomNavigationView.selectedItemId)
        }
    }

}
