/*
 * Keeps one dot per item of an attached RecyclerView's adapter and fades every dot except the
 * selected one. attachToRecyclerView registers an observer on the adapter present at that moment
 * and builds the dots, so the list needs its adapter first. updateIndicatorsCount adds or removes
 * dots at the end and then reapplies the stored selection, clamped to the new count.
 */
package cz.fenvonex.overflowindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of dots, one per page of the attached [RecyclerView]: the selected page's dot is opaque, the others faded.
 * [PagerDataObserver] keeps the number of dots in step with the adapter, [IndicatorSnapHelper] the selection.
 */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * This stays null until the indicator is attached, and the count is treated as 0 while it is.
     */
    private var recyclerView: RecyclerView? = null
    private var selected = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.adapter?.registerAdapterDataObserver(PagerDataObserver(this))
        updateIndicatorsCount()
    }

    fun updateIndicatorsCount() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        val size = DensityUtils.dpToPx(DOT_SIZE_DP)
        while (childCount < count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(DOT_COLOR) }
                // The gap between dots is half a dot on each side. For a 6 dp dot, that gives 6 dp
                // between neighbours.
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        while (childCount > count) removeViewAt(childCount - 1)
        // The selection is clamped to the new range. With selected 7 and count 5 it becomes 4.
        // With count 0, -1 is raised to 0, which only stores 0.
        onPageSelected(selected.coerceAtMost(count - 1).coerceAtLeast(0))
    }

    fun onPageSelected(position: Int) {
        // NO_POSITION is ignored, so the previous selection and alphas stay as they are.
        if (position == RecyclerView.NO_POSITION) return
        selected = position
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == position) 1f else FADED_ALPHA
    }

    private companion object {
        const val DOT_SIZE_DP = 6.0
        /**
         * The literal is larger than Int.MAX_VALUE, so it is a Long, and toInt() gives the signed
         * ARGB int that setColor takes.
         */
        const val DOT_COLOR = 0xFF757575.toInt()
        const val FADED_ALPHA = 0.4f
    }
}
