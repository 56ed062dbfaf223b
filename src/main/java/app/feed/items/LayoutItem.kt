/*
 * Shows a fixed layout with no bound data. The layout resource is also its identity, so equal
 * resources mean equal items.
 */
package app.feed.items

import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class LayoutItem(private val layoutRes: Int) : BaseGroupieItem(layoutRes) {

    override fun getLayout() = layoutRes

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    override fun equals(o: Any?) = this === o || o is LayoutItem && layoutRes == o.layoutRes

    override fun hashCode() = layoutRes

    override fun toString() = "LayoutItem(layoutRes=$layoutRes)"
}
