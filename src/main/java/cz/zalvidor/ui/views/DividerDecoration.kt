/*
 * Draws a horizontal divider drawable over a RecyclerView's children after they have been drawn.
 * The drawable colour and the side insets are resolved once at construction. onDrawOver then
 * places one bar at the bottom of each attached child, and an optional bar at the first child's
 * top.
 */
package cz.zalvidor.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.res.Drawables

class DividerDecoration(
    context: Context,
    private val drawTopDivider: Boolean = false,
    private val drawLastDivider: Boolean = false,
    useWhiteDivider: Boolean = false,
    leftPaddingRes: Int = 0,
    rightPaddingRes: Int = 0
) :
    RecyclerView.ItemDecoration() {

    private val divider: Drawable? = if (useWhiteDivider) {
        ContextCompat.getDrawable(context, Drawables.list_divider_white)
    } else {
        ContextCompat.getDrawable(context, Drawables.list_divider_gray)
    }
    /**
     * A resource id of 0 means no inset. Any other id is resolved to whole pixels.
     */
    private val leftPadding: Int = if (leftPaddingRes == 0) {
        0
    } else {
        context.resources.getDimensionPixelSize(leftPaddingRes)
    }
    private val rightPadding: Int = if (rightPaddingRes == 0) {
        0
    } else {
        context.resources.getDimensionPixelSize(rightPaddingRes)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If the drawable failed to load, nothing is drawn, and the check lets divider be used as
        // non-null below.
        if (divider == null) {
            return
        }
        val left = parent.paddingLeft + leftPadding
        val right = parent.width - parent.paddingRight - rightPadding
        val childCount = parent.childCount

        // Draw top divider
        if (drawTopDivider && childCount > 0) {
            // Index 0 is the first attached child, not adapter position 0, so while scrolling this
            // bar follows whichever child is first on screen.
            val firstView = parent[0]
            val top = firstView.top
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }

        // Draw bottom line
        val lastItemIndex = if (drawLastDivider) {
            // With 5 attached children, false gives dividers under 4 of them, leaving the last
            // visible child bare. With 0 children, the range 0 until -1 is empty.
            childCount
        } else {
            childCount - 1
        }
        for (i in 0 until lastItemIndex) {
            val child = parent[i]
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The bar spans the intrinsicHeight pixels ending at the child's bottom plus its
            // margin, so it overlaps that edge rather than sitting below it.
            val top = child.bottom + params.bottomMargin
            val bottom = top - divider.intrinsicHeight

            divider.setBounds(left, bottom, right, top)
            divider.draw(c)
        }
    }
}
