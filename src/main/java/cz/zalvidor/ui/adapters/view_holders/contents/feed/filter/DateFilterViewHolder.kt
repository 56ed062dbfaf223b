/*
 * Shows a date filter as one row: the label, then either the chosen date as text or the prompt. A
 * click opens a date picker that starts at the item's date, or at the current time when there is
 * none. Choosing a date and cancelling both change the DateFilterDataItem in place, re-bind the
 * row and call filterChangedAction.
 */
package cz.zalvidor.ui.adapters.view_holders.contents.feed.filter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.feed.filter.viewholders.IFilterBindable
import app.res.LayoutIds
import app.res.Styles
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.DateFilterDataItem
import cz.zalvidor.ui.fragments.dialogs.DatePickerFragment
import java.util.Calendar

/** Filter row of a DATE filter: the chosen date or the prompt, a click opens the date picker (its reset clears it). */
class DateFilterViewHolder(parent: ViewGroup, private val filterChangedAction: () -> Unit) :
    PlainViewHolder(LayoutIds.item_feed_filter_single_select, parent), IFilterBindable {

    override fun onBind(item: ABaseFilterDataItem) {
        if (item !is DateFilterDataItem)
            throw IllegalArgumentException("Wrong filter data item, expected DateFilterDataItem, got: $item")

        itemView.findViewById<TextView>(ViewIds.txtLabel).text = item.label
        // Date rows never show the icon, even though the shared layout has one.
        itemView.findViewById<ImageView>(ViewIds.imgIcon).isVisible = false

        itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection).apply {
            // An active row shows selectedValueForUser in the active style; an inactive row shows
            // the prompt in the inactive style.
            if (item.isActive()) {
                TextViewCompat.setTextAppearance(this, Styles.FilterActive)
                text = item.selectedValueForUser
            } else {
                TextViewCompat.setTextAppearance(this, Styles.FilterInactive)
                text = item.prompt
            }
        }

        // Both callbacks re-bind the row before notifying the owner, so the row already reflects
        // the new date, or its absence, when the filter change is handled.
        itemView.setOnClickListener {
            DatePickerFragment.showDatePicker(context,
                date = item.date ?: Calendar.getInstance().time,
                action = { dateWrapper ->
                    item.date = dateWrapper.toDate()
                    onBind(item)
                    filterChangedAction()
                },
                cancelAction = {
                    item.date = null
                    onBind(item)
                    filterChangedAction()
                })
        }
    }
}
