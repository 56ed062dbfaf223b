package cz.zalvidor.utils.ui.transitions

import android.app.Activity
import android.view.View
import androidx.core.util.Pair

/**
 * The activity transitions of the profile screens, under the names the dashboard and the profile call them by:
 * the shared elements every transition starts from and the postponed enter transition ([AnimationUtils] does both).
 */
object AnimationUtils2 {

    /**
     * toMutableList gives a new list each call, so callers can add pairs without changing the base
     * list.
     */
    fun createSharedElementPairs(activity: Activity): MutableList<Pair<View, String>> =
        AnimationUtils.createSharedActivityTransitionBase(activity).toMutableList()

    /**
     * Starts the postponed enter transition just before the next draw.
     */
    fun runPostponedEnterTransitionOnPreDraw(activity: Activity) =
        AnimationUtils.runPostponedEnterTransitionOnPreDraw(activity)
}
