/*
 * Binds a DateRangeFilterDataItem to a row with two date buttons, from and to. The click listeners
 * are set once in init and read the lateinit filter field, which onBind replaces on each bind. A
 * tap therefore always acts on the item most recently bound, and onBind must run before any tap.
 * Picking a date stores it in the item and shows it in the active style. Clearing stores null and
 * restores the hint in the inactive style. Both paths call filterChangedAction.
 */
package app.feed.filter.viewholders

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.res.Styles
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import com.google.android.material.button.MaterialButton
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.DateRangeFilterDataItem
import cz.zalvidor.ui.fragments.dialogs.DatePickerFragment
import cz.zalvidor.utils.wrappers.DateWrapper
import java.util.Calendar

class DateRangeFilterViewHolder(parent: ViewGroup,
                                private val filterChangedAction: (() -> Unit))
    : PlainViewHolder(LayoutIds.item_feed_filter_date_range, parent),
        IFilterBindable {

    private lateinit var filter: DateRangeFilterDataItem

    init {
        itemView.findViewById<MaterialButton>(ViewIds.btnDateFrom).setOnClickListener {
            // With no from date yet, the picker opens on today's date.
            val date = filter.from?.toDate() ?: Calendar.getInstance().time

            // The to date is passed as maxDate here and the from date as minDate below, each null
            // when its counterpart is unset.
            DatePickerFragment.factory.showDatePicker(context,
                    date,
                    {
                        filter.from = it
                        setDate(it, itemView.findViewById<MaterialButton>(ViewIds.btnDateFrom))
                    }, {
                // Clearing sets this bound to null, so the other picker gets a null limit the next
                // time it opens.
                filter.from = null
                setHint(itemView.findViewById<MaterialButton>(ViewIds.btnDateFrom), StringIds.date_from_hint)
            },
                    maxDate = filter.to?.toDate())
        }

        itemView.findViewById<MaterialButton>(ViewIds.btnDateTo).setOnClickListener {
            val date = filter.to?.toDate() ?: Calendar.getInstance().time

            DatePickerFragment.factory.showDatePicker(context,
                    date,
                    {
                        filter.to = it
                        setDate(it, itemView.findViewById<MaterialButton>(ViewIds.btnDateTo))
                    }, {
                filter.to = null
                setHint(itemView.findViewById<MaterialButton>(ViewIds.btnDateTo), StringIds.date_to_hint)
            },
                    minDate = filter.from?.toDate())
        }
    }



    override fun onBind(item: ABaseFilterDataItem) {
        if (item !is DateRangeFilterDataItem) {
            throw IllegalArgumentException("Wrong filter data item, expected DateFilterDataItem, got: $item")
        }

        filter = item

        itemView.findViewById<TextView>(ViewIds.txtFromLabel).text = filter.fromLabel
        itemView.findViewById<TextView>(ViewIds.txtToLabel).text = filter.toLabel

        // onBind only restyles the buttons and never calls filterChangedAction, so rebinding a row
        // reports no change; setDate and setHint do the same restyling but also notify.
        val fromDate = filter.from
        if (fromDate != null) {
            // The text appearance is reapplied in both branches because a recycled row may still
            // carry the other style.
            TextViewCompat.setTextAppearance(itemView.findViewById<MaterialButton>(ViewIds.btnDateFrom), Styles.DateRangeInputActive)
            itemView.findViewById<MaterialButton>(ViewIds.btnDateFrom).text = fromDate.toDisplayString()
        }
        else {
            TextViewCompat.setTextAppearance(itemView.findViewById<MaterialButton>(ViewIds.btnDateFrom), Styles.DateRangeInputInactive)
            itemView.findViewById<MaterialButton>(ViewIds.btnDateFrom).setText(StringIds.date_from_hint)
        }

        val toDate = filter.to
        if (toDate != null) {
            TextViewCompat.setTextAppearance(itemView.findViewById<MaterialButton>(ViewIds.btnDateTo), Styles.DateRangeInputActive)
            itemView.findViewById<MaterialButton>(ViewIds.btnDateTo).text = toDate.toDisplayString()
        }
        else {
            TextViewCompat.setTextAppearance(itemView.findViewById<MaterialButton>(ViewIds.btnDateTo), Styles.DateRangeInputInactive)
            itemView.findViewById<MaterialButton>(ViewIds.btnDateTo).setText(StringIds.date_to_hint)
        }

    }

    private fun setDate(dateWrapper: DateWrapper, button: Button) {
        TextViewCompat.setTextAppearance(button, Styles.DateRangeInputActive)
        button.text = dateWrapper.toDisplayString()
        filterChangedAction()
    }

    /**
     * stringId is a string resource id, either the from hint or the to hint.
     */
    private fun setHint(button: Button, stringId: Int) {
        TextViewCompat.setTextAppearance(button, Styles.DateRangeInputInactive)
        button.setText(stringId)
        filterChangedAction()
    }



}
