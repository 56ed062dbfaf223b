/*
 * Groupie row that hosts a nested RecyclerView and shows the items of the given adapter as a
 * horizontal carousel that snaps to one item at a time.
 */
package app.family.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import kotlinx.android.synthetic.main.groupie_recycler_view.*

class CarouselItem(private val carouselAdapter: GroupAdapter<GroupieViewHolder>) : Item() {
    override fun getLayout(): Int = R.layout.groupie_recycler_view

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return super.createViewHolder(itemView).apply {
            // Wrap content, so the row is only as tall as the carousel's children.
            recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Horizontal, not reversed, so items run from left to right.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // snaps the horizontal carousel to its items
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        }
    }


    override fun bind(holder: GroupieViewHolder, position: Int) {
        // Reassigning only when the adapter differs avoids reattaching the same adapter, which
        // would make the nested list drop and rebuild its views on every rebind.
        if (holder.recyclerView.adapter != carouselAdapter) {
            holder.recyclerView.adapter = carouselAdapter
        }
    }
}
