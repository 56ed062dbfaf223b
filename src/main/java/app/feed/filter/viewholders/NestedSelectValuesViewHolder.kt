/*
 * Binds a filter row whose value is chosen on a separate selection screen. onBind stores the item
 * and shows its label, with the selected label in the active style or the reset label in the
 * inactive style. The click listener is set once in init and reads the stored item when clicked,
 * so it opens SelectValuesActivity with the most recently bound item.
 */
package app.feed.filter.viewholders

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.res.LayoutIds
import app.res.Styles
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.NestedSelectValuesFilterDataItem
import cz.zalvidor.ui.activities.contents.filters.SelectValuesActivity
import cz.zalvidor.utils.ui.IntentLauncher

class NestedSelectValuesViewHolder(parent: ViewGroup) :
    PlainViewHolder(LayoutIds.item_feed_filter_nested_single_select, parent), IFilterBindable {

    /**
     * Stays null until the first onBind; a click before that does nothing.
     */
    private var filter: NestedSelectValuesFilterDataItem? = null

    init {
        // Set up once when the holder is created and not on every bind; it reads filter at click
        // time, not at setup.
        itemView.setOnClickListener {
            filter?.let { nonNullFilter ->
                IntentLauncher.findActivity(context)?.let { activity ->
                    SelectValuesActivity.start(activity, nonNullFilter)
                }
            }
        }
    }

    override fun onBind(item: ABaseFilterDataItem) {
        if (item !is NestedSelectValuesFilterDataItem) {
            throw IllegalArgumentException("Wrong filter data item, expected NestedSelectValuesFilterDataItem, got: $item")
        }

        filter = item
        itemView.findViewById<TextView>(ViewIds.txtLabel).text = item.label

        // The style and text are set in both branches so a reused row does not keep the previous
        // item's state.
        if (item.isActive()) {
            TextViewCompat.setTextAppearance(
                itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection),
                Styles.FilterActive
            )

            itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection).text = item.selectedLabel
        } else {
            TextViewCompat.setTextAppearance(
                itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection),
                Styles.FilterInactive
            )

            itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection).text = item.resetLabel
        }
    }
}
