/*
 * Splits the horizontal spacing so that each gap between columns totals spacing and the outer
 * edges get none. It also puts spacing above every row except the first.
 */
package cz.zalvidor.ui.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        val column: Int = position % spanCount // item column

        // With spacing 12 and spanCount 3, the left/right offsets are 0/8, 4/4 and 8/0 per column,
        // so each inner gap sums to 12.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = spacing // item top
        }
    }
}
