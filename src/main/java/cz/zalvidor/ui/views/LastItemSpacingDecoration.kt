/*
 * Adds spacing after every item except the last. It goes to the right when there are several
 * columns and below when there is one.
 */
package cz.zalvidor.ui.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(
    private val columns: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Comparing with state.itemCount checks the adapter's last item, not the last visible one.
        if (position == state.itemCount - 1) return

        if (columns != 1) {
            outRect.right = spacing
        } else {
            outRect.bottom = spacing
        }
    }
}
