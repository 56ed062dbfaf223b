/*
 * Adapts a Transition listener to a single callback run when the transition ends. Start, cancel,
 * pause and resume are ignored, so a cancelled transition never calls it.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import androidx.transition.Transition

class TransitionEndListener internal constructor(private val callback: () -> Unit) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) = callback()

    override fun onTransitionStart(transition: Transition) = Unit

    override fun onTransitionCancel(transition: Transition) = Unit

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
