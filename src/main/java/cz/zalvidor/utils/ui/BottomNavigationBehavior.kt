/*
 * A CoordinatorLayout behavior that, whenever the layout checks a Snackbar as a possible
 * dependency, anchors that snackbar to the top edge of the child view and lifts it by a small
 * offset. The child therefore stays uncovered, and the dependency answer itself is left to the
 * base class.
 */
package cz.zalvidor.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base.res.DimenRes
import com.google.android.material.snackbar.Snackbar

class BottomNavigationBehavior<V : View>(context: Context,
                                         attrs: AttributeSet
) : CoordinatorLayout.Behavior<V>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            updateSnackbar(child, dependency)
        }
        return super.layoutDependsOn(parent, child, dependency)
    }

    private fun updateSnackbar(child: View, snackbarLayout: Snackbar.SnackbarLayout) {
        val layoutParams = snackbarLayout.layoutParams
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            layoutParams.setAnchorId(child.id)
            layoutParams.gravity = Gravity.TOP
            layoutParams.anchorGravity = Gravity.TOP
            // Assigning the params back requests a new layout, so the new anchor and gravity take
            // effect.
            snackbarLayout.layoutParams = layoutParams
            // A negative translation moves the snackbar up; an offset of 8 px gives translationY
            // -8, leaving a gap above the child.
            snackbarLayout.translationY = -child.resources.getDimensionPixelOffset(DimenRes.offset_small).toFloat()
        }
    }

}
