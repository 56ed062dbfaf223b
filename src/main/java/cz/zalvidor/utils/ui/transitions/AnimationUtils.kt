/*
 * Helpers for view animations and transitions. Some animate a view's height open or shut, frame by
 * frame, and report the end through an optional listener. Others build the shared-element pairs
 * for an activity transition and start a postponed enter transition on the first pre-draw. The
 * cascade helpers run a list of events one after another through a main-thread Handler. Each event
 * gets a delay and a transition on the root view, and all events share one TransitionSet.
 */
package cz.zalvidor.utils.ui.transitions

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.Transformation
import androidx.core.util.Pair
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.resources.AppStrings as StringIds
import app.res.ViewIds
import cz.zalvidor.app.constants.AnimationDuration

object AnimationUtils {

    interface OnAnimationFinishedListener {
        fun onFinished()
    }

    /**
     * Measures the view to find the height it will end at, then grows it from 1 pixel to that
     * height.
     */
    fun expand(v: View, listener: OnAnimationFinishedListener?) {
        v.measure(MATCH_PARENT, WRAP_CONTENT)
        val targetHeight = v.measuredHeight

        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height goes back to WRAP_CONTENT, so later content changes
                // can resize the view, and the listener is called.
                if (interpolatedTime == 1f) {
                    v.layoutParams.height = WRAP_CONTENT
                    if (listener != null) {
                        listener.onFinished()
                    }
                } else {
                    // For example, with a targetHeight of 200 and an interpolatedTime of 0.25, the
                    // height is 50.
                    v.layoutParams.height = (targetHeight * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            // Returning true tells the framework that this animation changes the view's bounds, so
            // it must lay the view out again on each frame.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        animation.duration = AnimationDuration.longDuration
        animation.interpolator = DecelerateInterpolator()
        v.startAnimation(animation)
    }

    fun collapse(v: View, listener: OnAnimationFinishedListener?) {
        // Uses the last measured height, so the view must already have been laid out; an
        // unmeasured view gives 0 and collapses without any visible motion.
        val initialHeight = v.measuredHeight

        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    // The height stays at its last partial value once the view is GONE; expand
                    // sets the height again before it shows the view.
                    v.visibility = View.GONE
                    if (listener != null) {
                        listener.onFinished()
                    }
                } else {
                    // For example, with an initialHeight of 200 and an interpolatedTime of 0.25,
                    // the height is 200 − 50 = 150.
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        animation.duration = AnimationDuration.longDuration
        animation.interpolator = DecelerateInterpolator()
        v.startAnimation(animation)
    }

    /**
     * Collects the status bar background, the navigation bar background and the app bar, each
     * paired with its transition name. Any view that is not found is skipped, so the list may be
     * empty.
     */
    fun createSharedActivityTransitionBase(activity: Activity): List<Pair<View, String>> {
        val pairs = ArrayList<Pair<View, String>>()
        val statusBarBackground = activity.findViewById<View>(android.R.id.statusBarBackground)
        if (statusBarBackground != null) {
            pairs.add(Pair.create(statusBarBackground, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME))
        }
        val navigationBarBackground = activity.findViewById<View>(android.R.id.navigationBarBackground)
        if (navigationBarBackground != null) {
            pairs.add(Pair.create(navigationBarBackground, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME))
        }
        val appBar = activity.findViewById<View>(ViewIds.appBarLayout)
        if (appBar != null) {
            pairs.add(Pair.create(
                appBar,
                activity.getString(StringIds.transition_name_view_toolbar)
            ))
        }
        return pairs
    }

    /**
     * The listener removes itself on its first call, so the postponed transition starts only once,
     * and returning true lets that frame draw.
     */
    fun runPostponedEnterTransitionOnPreDraw(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                decorView.viewTreeObserver.removeOnPreDrawListener(this)
                activity.startPostponedEnterTransition()
                return true
            }
        })
    }

    fun callInCascade(
        rootView: ViewGroup,
        transitionSet: TransitionSet,
        vararg cascadeEvents: CascadeEvent
    ) {
        callNextCascadeEvent(rootView, transitionSet, 0, *cascadeEvents)
    }

    /**
     * Builds one event per view; each event makes only the view at its own index visible.
     */
    fun createVisibilingEvents(vararg views: View): Array<CascadeEvent> {
        return Array<CascadeEvent>(views.size) { cascadeEventsIndex ->
            object: CascadeEvent {
                override fun start() {
                    views[cascadeEventsIndex].visibility = View.VISIBLE
                }
            }
        }
    }

    // Starts the event at the given index after a delay and then schedules the next one.
    private fun callNextCascadeEvent(rootView: ViewGroup?, transitionSet: TransitionSet, index: Int, vararg events: CascadeEvent) {
        // A null root ends the cascade quietly.
        if (rootView == null) {
            return
        }

        // The chain stops once the index passes the last event; an empty event list does nothing.
        if (index >= 0 && index < events.size) {
            var delay = AnimationDuration.shortDuration
            val cascadeEvent = events[index]

            if (cascadeEvent is DelayedCascadeEvent) {
                // The interpolator is set on the shared set, so it also applies to every later
                // event until another delayed event replaces it.
                cascadeEvent.interpolator?.let { transitionSet.setInterpolator(it) }
                // The delay is a multiple of shortDuration: a value of 0.5 gives half of it, and
                // the default of 0.0 posts with no wait. Plain events wait the full shortDuration.
                delay = (AnimationDuration.shortDuration * cascadeEvent.delay).toLong()
            }

            // Handler() binds to the calling thread's looper. Each delay is counted from the
            // previous event's run, so the wait times add up along the cascade.
            Handler().postDelayed(
                object: Runnable {
                    override fun run() {
                        // The delayed transition has to begin before start() changes the views, so
                        // that the change is animated.
                        TransitionManager.beginDelayedTransition(rootView, transitionSet)
                        events[index].start()
                        callNextCascadeEvent(
                            rootView,
                            transitionSet,
                            index + 1,
                            *events
                        )
                    }
                },
                delay
            )
        }
    }

    /**
     * Starts every event at once, with no delay and no transition.
     */
    fun callImmediately(vararg cascadeEvents: CascadeEvent) {
        cascadeEvents.forEach { it.start() }
    }

    interface CascadeEvent {
        fun start()
    }

    /**
     * The delay is a multiplier of the short duration; the interpolator is optional and replaces
     * the cascade set's interpolator.
     */
    abstract class DelayedCascadeEvent(
            val delay: Double = 0.0,
            val interpolator: Interpolator? = null
    ): CascadeEvent
}
