/*
 * Forwards each kind of RecyclerView adapter change notification to
 * OverflowPagerIndicator.updateIndicatorsCount. This covers whole-set changes, inserts, removals,
 * updates with or without payload, and moves. Every callback triggers the same full recount and
 * ignores the positions and counts it receives, so the indicator is simply rebuilt from the
 * adapter's current state.
 */
package cz.fenvonex.overflowindicator

import androidx.recyclerview.widget.RecyclerView

/**
 * Refreshes the [OverflowPagerIndicator] whenever the observed adapter's data changes.
 */
class PagerDataObserver(private val overflowPagerIndicator: OverflowPagerIndicator) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        overflowPagerIndicator.updateIndicatorsCount()
    }

    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int
    ) {
        overflowPagerIndicator.updateIndicatorsCount()
    }

    override fun onItemRangeRemoved(
        positionStart: Int,
        itemCount: Int
    ) {
        overflowPagerIndicator.updateIndicatorsCount()
    }

    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int
    ) {
        overflowPagerIndicator.updateIndicatorsCount()
    }

    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int,
        payload: Any?
    ) {
        overflowPagerIndicator.updateIndicatorsCount()
    }

    /**
     * A move leaves the item count unchanged, yet the indicator is still recounted here like any
     * other change.
     */
    override fun onItemRangeMoved(
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
        overflowPagerIndicator.updateIndicatorsCount()
    }
}
