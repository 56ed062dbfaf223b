/*
 * Animates a TextView's text size linearly and its colour through ArgbEvaluator, between the
 * values captured at the start and end scenes. Both capture callbacks write the same two keys, and
 * createAnimator reads them back to drive the end view over one 0-to-1 ValueAnimator.
 */
package cz.zalvidor.utils.ui.animations.custom

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

/**
 * The part of a shared-element transition that ChangeBounds and ChangeTransform leave out: a text's size and
 * colour change from the start view's to the end view's.
 */
class CustomTransition : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        // Views that are not TextViews get no values, so createAnimator returns null for them.
        val view = transitionValues.view as? TextView ?: return
        transitionValues.values[PROP_TEXT_SIZE] = view.textSize
        transitionValues.values[PROP_TEXT_COLOR] = view.currentTextColor
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        val view = endValues?.view as? TextView ?: return null
        // If either side lacks a value, for example when the view only appears or only disappears,
        // no animator is made.
        val startSize = startValues?.values?.get(PROP_TEXT_SIZE) as? Float ?: return null
        val endSize = endValues.values[PROP_TEXT_SIZE] as? Float ?: return null
        val startColor = startValues.values[PROP_TEXT_COLOR] as? Int ?: return null
        val endColor = endValues.values[PROP_TEXT_COLOR] as? Int ?: return null
        // Nothing to animate when size and colour are unchanged.
        if (startSize == endSize && startColor == endColor) return null

        val colorEvaluator = ArgbEvaluator()
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val fraction = it.animatedFraction
                // textSize is in pixels, hence COMPLEX_UNIT_PX: from 24 to 48 px at fraction 0.5
                // gives 36 px.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize + (endSize - startSize) * fraction)
                view.setTextColor(colorEvaluator.evaluate(fraction, startColor, endColor) as Int)
            }
        }
    }

    /**
     * These keys are what the framework compares between start and end values.
     */
    override fun getTransitionProperties(): Array<String> = arrayOf(PROP_TEXT_SIZE, PROP_TEXT_COLOR)

    companion object {
        private const val PROP_TEXT_SIZE = "zalvidor:customTransition:textSize"
        private const val PROP_TEXT_COLOR = "zalvidor:customTransition:textColor"
    }
}
