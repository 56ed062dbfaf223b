package cz.fenvonex.overflowindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r

/**
 * Snap helper that passes the position it snaps to on to the indicator.
 */
class IndicatorSnapHelper(private val overflowPagerIndicator: OverflowPagerIndicator) : r() {

    override fun a(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {

        val targetPos = super.a(layoutManager, velocityX, velocityY)
        overflowPagerIndicator.a(targetPos)

        return targetPos
    }
}
