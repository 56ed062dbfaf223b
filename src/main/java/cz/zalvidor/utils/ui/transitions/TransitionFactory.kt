/*
 * Builds two transition sets, a new one on each call. The framework set combines ChangeTransform,
 * CustomTransition and ChangeBounds with an accelerate-decelerate interpolator, for shared
 * elements. The AndroidX set combines a Scale built with 0.7 and a Fade under a decelerate
 * interpolator.
 */
package cz.zalvidor.utils.ui.transitions

import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import cz.zalvidor.utils.ui.animations.custom.CustomTransition
import androidx.transition.Fade

object TransitionFactory {

    fun createTransitionSet() = TransitionSet()
        .addTransition(ChangeTransform())
        .addTransition(CustomTransition())
        .addTransition(ChangeBounds())
        .setInterpolator(AccelerateDecelerateInterpolator())

    fun createDecelerateTransition(): androidx.transition.TransitionSet =
        androidx.transition.TransitionSet().also { transition ->
            transition.addTransition(com.transitionseverywhere.extra.Scale(0.7F))
            // This Fade is the AndroidX one, which is the type the AndroidX set requires.
            transition.addTransition(Fade())
            transition.setInterpolator(DecelerateInterpolator())
        }
}
