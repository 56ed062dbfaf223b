package cz.zalvidor.utils.ui.transitions

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Starts an activity's postponed enter transition (postponeEnterTransition) once its views with their new data are
 * laid out, just before they are drawn.
 */
object ActivityTransitions {

    /**
     * The listener removes itself before starting the transition, so it runs once. Returning true
     * lets this first frame draw.
     */
    fun startPostponedTransition(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                decorView.viewTreeObserver.removeOnPreDrawListener(this)
                activity.startPostponedEnterTransition()
                return true
            }
        })
    }
}
