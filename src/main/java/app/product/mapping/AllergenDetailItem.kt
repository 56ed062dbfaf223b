/*
 * Groupie row that shows a product's allergens as a wrapping grid of small icon items, with a
 * button that opens the full allergen list screen. Each bind gives the nested RecyclerView a new
 * FlowLayoutManager and a new GroupAdapter, then fills it with one AllergenIconItem per allergen.
 */
package app.product.mapping

import androidx.recyclerview.widget.RecyclerView
import app.ui.R
import com.google.android.material.button.MaterialButton
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.enums.common.AllergenType
import cz.zalvidor.ui.activities.contents.dialogs.AllergenListActivity

class AllergenDetailItem(private val allergens: List<AllergenType>): Item(0L) {

    override fun getLayout() = R.layout.item_detail_allergens

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The layout manager and adapter are replaced on every bind, so a recycled row never keeps
        // the icons of the item it showed before.
        holder.containerView.findViewById<RecyclerView>(R.id.rvAllergenIcons).layoutManager = FlowLayoutManager()
        (holder.containerView.findViewById<RecyclerView>(R.id.rvAllergenIcons).layoutManager as FlowLayoutManager).setAutoMeasureEnabled(true)
        val adapter = GroupAdapter<GroupieViewHolder>()
        holder.containerView.findViewById<RecyclerView>(R.id.rvAllergenIcons).adapter = adapter
        // An empty allergen list leaves the grid empty, but the button stays visible.
        adapter.update(allergens.map { AllergenIconItem(it) })
        holder.containerView.findViewById<MaterialButton>(R.id.btnShowAllergens).setOnClickListener {
            AllergenListActivity.start(holder.containerView.context)
        }
    }
}
