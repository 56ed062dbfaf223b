/*
 * Header row for an expandable premise group that shows the name and optional address. When
 * expandable, an icon's selected state mirrors whether the group is expanded, and the whole row
 * acts as the toggle. The group arrives through setExpandableGroup and is kept in a lateinit
 * field, so it must be set before an expandable row is bound or clicked.
 */
package app.groupie.premise

import android.view.View

import cz.zalvidor.core.R
import cz.zalvidor.extensions.setupWithValue
import app.ui.groupie.base.ABaseGroupieItem

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import kotlinx.android.synthetic.main.item_expandable_premise_header.*

class PremiseHeaderItem(
        private val name: String?,
        private val address: String?,
        private val expandable: Boolean)
    : ABaseGroupieItem(0L), ExpandableItem {

    private lateinit var expandableGroup: ExpandableGroup

    override fun getLayout(): Int = R.layout.item_expandable_premise_header

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txtTitle.text = name
        holder.txtSecondLine.setupWithValue(address)

        if (expandable) {
            holder.imgExpandable.visibility = View.VISIBLE
            // Resyncs the icon on every bind so that a recycled view shows the group's current
            // state.
            holder.imgExpandable.isSelected = expandableGroup.isExpanded
            holder.itemView.setOnClickListener { toggleExpanded(holder.imgExpandable) }
        } else {
            holder.imgExpandable.visibility = View.GONE
        }
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    // we bind toggle feature to the icon and whole row
    private fun toggleExpanded(imgExpandable: View) {
        expandableGroup.onToggleExpanded()
        // The state is read after toggling, so the icon reflects the new state.
        imgExpandable.isSelected = expandableGroup.isExpanded
    }
}
