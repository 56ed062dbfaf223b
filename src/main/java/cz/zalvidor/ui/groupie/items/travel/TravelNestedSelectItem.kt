package cz.zalvidor.ui.groupie.items.travel

import app.ui.image.ImageLoader
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.models.filters.ui.NestedSelectValuesFilterDataItem
import cz.zalvidor.domain.models.filters.ui.NestedSelectValuesGroupItem
import cz.zalvidor.ui.activities.contents.filters.SelectValuesActivity
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.item_travel_nested_select.*

/**
 * A group of the travel screen's locality filter (filter [name]): its image, label and offer count. A click lets the
 * user choose among the group's values (the select screen answers the travel screen with request code 1).
 */
class TravelNestedSelectItem(
    private val group: NestedSelectValuesGroupItem,
    private val name: String,
    private val prompt: String,
    private val isMultiSelect: Boolean
) : Item(group.value.hashCode().toLong()) {

    // The layout shows the group's image, label and offer count.
    override fun getLayout() = R.layout.item_travel_nested_select

    override fun bind(holder: GroupieViewHolder, position: Int) {
        ImageLoader.fromImage(group.mainImage).defaultInto(holder.imgMainImage)
        holder.txtTitle.text = group.label
        holder.txtCount.text = group.productsCount.toString()
        holder.itemView.setOnClickListener {
            // The click does nothing when no activity can be found for the view's context.
            IntentLauncher.findActivity(holder.itemView.context)?.let { activity ->
                SelectValuesActivity.start(activity,
                    NestedSelectValuesFilterDataItem(name, group.label, null, prompt, listOf(group), group.selectLabel, isMultiSelect))
            }
        }
    }

    // Two items per row: with a span count of 4 each takes 2. An odd count rounds down, so 3 gives
    // 1.
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / 2

    // Items are equal by group value and filter name only, so a changed label or count alone does
    // not count as a new item.
    override fun equals(other: Any?) = this === other || other is TravelNestedSelectItem && group.value == other.group.value && name == other.name

    // Built from the same fields as equals, so equal items hash equally.
    override fun hashCode() = 31 * group.value.hashCode() + name.hashCode()
}
