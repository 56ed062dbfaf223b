package cz.fenvonex.overflowindicator

import androidx.recyclerview.widget.RecyclerView

/**
 * Refreshes the [OverflowPagerIndicator] whenever the observed adapter's data changes.
 */
class PagerDataObserver(private val overflowPagerIndicator: OverflowPagerIndicator) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        overflowPagerIndicator.a()
    }

    override fun b(
        positionStart: Int,
        itemCount: Int
    ) {
        overflowPagerIndicator.a()
    }

    override fun c(
        positionStart: Int,
        itemCount: Int
    ) {
        overflowPagerIndicator.a()
    }

    override fun a(
        positionStart: Int,
        itemCount: Int
    ) {
        overflowPagerIndicator.a()
    }

    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int,
        payload: Any?
    ) {
        overflowPagerIndicator.a()
    }

    override fun onItemRangeMoved(
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
    ) {
        overflowPagerIndicator.a()
    }
}
