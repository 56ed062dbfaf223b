/*
 * Gives empty bodies for all five Transition.TransitionListener callbacks, so subclasses override
 * only the ones they need.
 */
package cz.zalvidor.utils.ui.transitions

import android.transition.Transition

open class EmptyTransitionListener: Transition.TransitionListener {

    override fun onTransitionEnd(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionStart(transition: Transition) {
    }
}
