/*
 * Gives both horizontal sides an inset of padding. This applies only to items whose Groupie view
 * holder carries the DECORATION_PADDING extra, and other items keep zero offsets.
 */
package cz.zalvidor.ui.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder

class PaddingDecoration(
    private val padding: Float
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isPaddingDecorated(view, parent)) return

        // toInt truncates, so a padding of 12.7 gives 12 pixels on each side.
        outRect.left = padding.toInt()
        outRect.right = padding.toInt()
    }

    private fun isPaddingDecorated(view: View, recyclerView: RecyclerView): Boolean {
        // Only the key's presence counts, not its value. The cast expects every view holder in
        // this list to be a GroupieViewHolder.
        return (recyclerView.getChildViewHolder(view) as GroupieViewHolder).extras.containsKey(
            "DECORATION_PADDING"
        )
    }
}
