/*
 * Sets up fragment shared-element transitions, records which views take part in them, and adds
 * overlay text views. A transition set from TransitionFactory drives the shared-element moves,
 * while Explode and Fade handle the other content. Each method takes a Holder and acts only if its
 * value is non-null. The overlay helpers place a styled TextView over a hidden field. This
 * TextView carries the transition name, so it is the view that moves between screens.
 */
package cz.zalvidor.utils.ui.transitions

import android.transition.Explode
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.res.Styles
import app.util.holder.Holder
import cz.zalvidor.app.App

object SharedElementTransitions {

    fun setupFragmentTransitions(fragment: Holder<out Fragment>) {
        // One set instance serves as both the enter and the return shared-element transition.
        val sharedElementTransitions = TransitionFactory.createTransitionSet()

        fragment.value?.sharedElementEnterTransition = sharedElementTransitions
        fragment.value?.sharedElementReturnTransition = sharedElementTransitions

        // Enter uses Explode; exit, return and reenter all share a single Fade instance.
        val backgroundTransition = Explode()
        val contentTransition = Fade()

        fragment.value?.apply {
            enterTransition = backgroundTransition
            exitTransition = contentTransition
            returnTransition = contentTransition
            reenterTransition = contentTransition
        }
    }

    /**
     * Adds only the views whose transition name is non-empty; a view with a null or empty name is
     * skipped without notice.
     */
    fun addSharedElements(fragmentTransactionRef: Holder<FragmentTransaction>, vararg transitionPairs: Pair<View, String>) {
        fragmentTransactionRef.value?.let { fragmentTransaction ->
            transitionPairs.forEach { sharedElement ->
                if (ViewCompat.getTransitionName(sharedElement.first)?.isNotEmpty() == true) {
                    fragmentTransaction.addSharedElement(sharedElement.first, sharedElement.second)
                }
            }
        }
    }

    /**
     * Works through the plusAssign operator below, which turns the resource id into the transition
     * name string.
     */
    fun addSharedElementPair(pairs: MutableCollection<androidx.core.util.Pair<View, String>>, pair: Pair<View, Int>) {
        pairs += pair
    }

    /**
     * App.getString resolves the Int in the pair as a string resource id.
     */
    operator fun MutableCollection<androidx.core.util.Pair<View, String>>.plusAssign(pair: Pair<View, Int>) {
        add(
            androidx.core.util.Pair.create(
                pair.first,
                App.getString(pair.second)
            )
        )
    }

    fun createOverlayText(
        parent: ViewGroup,
        sharedElementTextViewId: Int,
        original: View,
        sharedElementTextViewStyle: Int? = null,
        referenceElement: View? = null
    ): TextView {
        // The parent's first child must be a FrameLayout. first() throws if the parent has no
        // children, and require throws if the child is of another type.
        val contentsFrameLayout = parent.children.first()
        require(contentsFrameLayout is FrameLayout)

        val textView = TextView(
            parent.context,
            null,
            Styles.TextContent,
            sharedElementTextViewStyle ?: Styles.TextContent
        )

        // Only when no style is passed is the Subtitle1 text appearance applied.
        if (sharedElementTextViewStyle == null) {
            TextViewCompat.setTextAppearance(
                textView,
                Styles.TextAppearance_MaterialComponents_Subtitle1
            )
        }

        // The text is offset by the padding of the reference element, or of the original if there
        // is none, so it lines up with where that view draws its content.
        textView.translationY = (referenceElement ?: original).paddingTop.toFloat()
        textView.translationX = (referenceElement ?: original).paddingLeft.toFloat()

        // The transition name comes from a string resource, so it can match the shared element on
        // the other screen.
        ViewCompat.setTransitionName(
            textView,
            parent.context.getString(sharedElementTextViewId)
        )

        contentsFrameLayout.addView(textView)

        // INVISIBLE hides the original but keeps its space in the layout, so the overlay's
        // position stays valid.
        original.visibility = View.INVISIBLE

        return textView
    }

    // the names the profile edit screen passes: the layout of the field, its transition name, the real field and its spinner
    fun createOverlayText(
        txtFirstLayout: ViewGroup,
        transitionName: Int,
        realEditText: View,
        style: Int? = null,
        realSpinner: Spinner? = null
    ): TextView = createOverlayText(
        parent = txtFirstLayout,
        sharedElementTextViewId = transitionName,
        original = realEditText,
        sharedElementTextViewStyle = style,
        referenceElement = realSpinner
    )
}
