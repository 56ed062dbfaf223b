package cz.fenvonex.overflowindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snap helper that passes the position it snaps to on to the indicator.
 */
class IndicatorSnapHelper(private val overflowPagerIndicator: OverflowPagerIndicator) : PagerSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {

        val targetPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // The indicator is updated before the snap scroll runs and may receive
        // RecyclerView.NO_POSITION when no target is found.
        overflowPagerIndicator.onPageSelected(targetPos)

        return targetPos
    }
}
