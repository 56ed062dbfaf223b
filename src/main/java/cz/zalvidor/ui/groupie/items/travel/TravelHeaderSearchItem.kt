/*
 * Renders a travel search header as a Groupie list item, with from and to date buttons that open a
 * date picker, a days range filter, an online-only switch and a submit button. Date and switch
 * changes are written straight into the passed filter objects, and then filterChangedAction is
 * called, while submit calls onSubmitAction. Outside callers update an already bound view through
 * disableOnlineTermCheck or setRangeMax, which post a payload via notifyChanged so the payload
 * bind touches only that widget. Listeners keep the holder and item, and look the buttons up again
 * by id when the picker returns.
 */
package cz.zalvidor.ui.groupie.items.travel

import android.view.View
import android.widget.Button
import android.widget.CompoundButton

import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat

import com.google.android.material.button.MaterialButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import cz.zalvidor.domain.models.filters.ui.BooleanFilterDataItem
import cz.zalvidor.domain.models.filters.ui.DateRangeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.range.RangeFilterDataItem
import cz.zalvidor.ui.fragments.dialogs.DatePickerFragment
import cz.zalvidor.utils.wrappers.DateWrapper

import app.res.R

import kotlinx.android.synthetic.main.item_travel_header_search.*
import kotlinx.android.synthetic.main.item_travel_header_search.view.*

import java.util.Calendar

class TravelHeaderSearchItem(
    private val dateRangeFilter: DateRangeFilterDataItem,
    private val daysRangeFilter: RangeFilterDataItem,
    private val onlyOnlineFilter: BooleanFilterDataItem,
    private val filterChangedAction: () -> Unit,
    private val onSubmitAction: () -> Unit
) : Item() {

    /**
     * The payload bind checks these keys in order, so if both arrive together only the switch
     * uncheck is applied.
     */
    companion object {
        const val payloadUncheckOnlineTerm = "payload-uncheck"
        const val payloadChangeRangeMax = "payload-change-range-max"
    }

    override fun getLayout() = R.layout.item_travel_header_search

    //region unchecks the online term switch through a payload
    fun disableOnlineTermCheck() {
        notifyChanged(payloadUncheckOnlineTerm)
    }
    //endregion

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        // Both date buttons start in the inactive style when the holder is created, and
        // onDateSelected or onDateReset switch it later.
        TextViewCompat.setTextAppearance(itemView.findViewById<MaterialButton>(R.id.btnDateFrom), R.style.DateRangeInputInactive)
        TextViewCompat.setTextAppearance(itemView.findViewById<MaterialButton>(R.id.btnDateTo), R.style.DateRangeInputInactive)
        return super.createViewHolder(itemView)
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txtFromLabel.text = dateRangeFilter.fromLabel
        holder.txtToLabel.text = dateRangeFilter.toLabel

        // Every full bind attaches fresh listener objects, replacing any set for an earlier item
        // on a reused holder.
        holder.btnDateFrom.setOnClickListener(DateFromClickListener(holder, this))
        holder.btnDateTo.setOnClickListener(DateToClickListener(holder, this))

        holder.itemView.rangeFilter.setData(daysRangeFilter, filterChangedAction)

        // is checked will be set on further binds, where payload will be !containing! "payload-uncheck"
        onlyOnlineFilter.run {
            holder.txtOnlineTermLabel.text = label
            // The checked state is not set here. Setting isChecked to false in the payload bind
            // fires this listener when the switch was on, so the filter is also cleared and
            // filterChangedAction runs.
            holder.switchValue.setOnCheckedChangeListener(OnlineTermCheckListener(this, holder, this@TravelHeaderSearchItem))
        }
        holder.btnSubmit.setOnClickListener { onSubmitAction() }
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // The first matching branch wins, and an empty or unknown payload list falls through
            // to the full bind.
            payloads.contains(payloadUncheckOnlineTerm) -> holder.switchValue.isChecked = false
            payloads.contains(payloadChangeRangeMax) -> holder.rangeFilter.setMax(rangeMax)
            else -> bind(holder, position)
        }
    }

    /**
     * Holds the last value given to setRangeMax, starting at 0, and is applied only by the payload
     * bind.
     */
    private var rangeMax: Int = 0

    /**
     * The value must be stored before notifying, because the payload bind reads rangeMax. For
     * example, setRangeMax(14) ends in rangeFilter.setMax(14).
     */
    fun setRangeMax(max: Int) {
        rangeMax = max
        notifyChanged(payloadChangeRangeMax)
    }

    /**
     * Used by both date listeners after they have already written the date into the filter. It
     * marks the button active, shows the date and reports the change.
     */
    private fun onDateSelected(dateWrapper: DateWrapper, targetBtn: Button) {
        TextViewCompat.setTextAppearance(targetBtn, R.style.DateRangeInputActive)

        targetBtn.text = dateWrapper.displayText()
        filterChangedAction()
    }

    /**
     * Undoes onDateSelected for a button, restoring the inactive style and the hint text before
     * reporting the change.
     */
    private fun onDateReset(targetBtn: Button, @StringRes textResId: Int) {
        TextViewCompat.setTextAppearance(targetBtn, R.style.DateRangeInputInactive)
        targetBtn.setText(textResId)
        filterChangedAction()
    }

    /**
     * Opens the picker at the stored from date or today. When a to date is set, later days are
     * capped so from cannot pass it.
     */
    private class DateFromClickListener(private val holder: GroupieViewHolder, private val item: TravelHeaderSearchItem) : View.OnClickListener {
        override fun onClick(v: View) {
            DatePickerFragment.factory.showDatePicker(
                    context = holder.itemView.context,
                    initialDate = item.dateRangeFilter.from?.toDate() ?: Calendar.getInstance().time,
                    onDateSelected = { dateWrapper ->
                        item.dateRangeFilter.from = dateWrapper

                        with(holder.itemView.findViewById<MaterialButton>(R.id.btnDateFrom)) {
                            item.onDateSelected(dateWrapper, this)
                        }
                    },
                    onReset = {
                        item.dateRangeFilter.from = null

                        with(holder.itemView.findViewById<MaterialButton>(R.id.btnDateFrom)) {
                            item.onDateReset(this, R.string.date_from_hint)
                        }
                    },
                    maxDate = item.dateRangeFilter.to?.toDate()
            )
        }
    }

    /**
     * Mirrors the from listener, opening at the to date or today and using the from date as the
     * earliest selectable day.
     */
    private class DateToClickListener(private val holder: GroupieViewHolder, private val item: TravelHeaderSearchItem) : View.OnClickListener {
        override fun onClick(v: View) {
            DatePickerFragment.factory.showDatePicker(
                    context = holder.itemView.context,
                    initialDate = item.dateRangeFilter.to?.toDate() ?: Calendar.getInstance().time,
                    onDateSelected = { dateWrapper ->
                        item.dateRangeFilter.to = dateWrapper

                        with(holder.itemView.findViewById<MaterialButton>(R.id.btnDateTo)) {
                            item.onDateSelected(dateWrapper, this)
                        }
                    },
                    onReset = {
                        item.dateRangeFilter.to = null

                        with(holder.itemView.findViewById<MaterialButton>(R.id.btnDateTo)) {
                            item.onDateReset(this, R.string.date_to_hint)
                        }
                    },
                    minDate = item.dateRangeFilter.from?.toDate()
            )
        }
    }

    /**
     * Writes the new state into the filter before notifying, so filterChangedAction already sees
     * the updated value.
     */
    private class OnlineTermCheckListener(private val onlineFilter: BooleanFilterDataItem, holder: GroupieViewHolder, private val item: TravelHeaderSearchItem) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            onlineFilter.checked = isChecked
            item.filterChangedAction()
        }
    }
}
