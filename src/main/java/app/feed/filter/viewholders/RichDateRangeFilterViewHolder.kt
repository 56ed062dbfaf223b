/*
 * Shows a date-range filter row with three preset buttons and, for the custom preset, two date
 * buttons that open date pickers. onBind wraps the bound item in a RichDateFilterState, wires the
 * click listeners, refreshes the selection and then puts any saved custom dates back onto their
 * buttons. A preset toggle, a picked date or a cancelled picker each writes the state's dateFrom
 * and dateTo back into the item and invokes filterChangedAction so the owner can react. The item
 * and currentState are only set in onBind, so no listener may fire before the first bind.
 */
package app.feed.filter.viewholders

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.res.R
import app.ui.adapters.base.PlainViewHolder
import com.google.android.material.button.MaterialButton
import cz.zalvidor.domain.models.filters.model.RichDateFilterState
import cz.zalvidor.domain.models.filters.model.RichDateFilterState.DateState
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.DateRangeFilterDataItem
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.fragments.dialogs.DatePickerFragment
import cz.zalvidor.ui.views.filter.RichSelectableButton
import cz.zalvidor.utils.wrappers.DateWrapper
import java.util.Calendar

class RichDateRangeFilterViewHolder(
    parent: ViewGroup,
    private val filterChangedAction: () -> Unit
): PlainViewHolder(R.layout.item_feed_filter_rich_date_range, parent), IFilterBindable {

    /**
     * The bound item, which is shared with whoever supplied it; every date change is written back
     * into its from and to fields.
     */
    private lateinit var item: DateRangeFilterDataItem

    /**
     * Editable state built fresh from the item on each bind; the preset buttons and both date
     * pickers read and change it.
     */
    private lateinit var currentState: RichDateFilterState

    /**
     * Rebuilt on every access, so each use looks the three buttons up in the view again; each pair
     * ties one preset to the button that toggles it.
     */
    private val stateToButtonPairs: List<Pair<DateState, RichSelectableButton>>
        get() = listOf(
            DateState.ANYTIME to itemView.findViewById<RichSelectableButton>(R.id.btnAnyTime),
            DateState.NEXT_SEVEN_DAYS to itemView.findViewById<RichSelectableButton>(R.id.btnNextSevenDays),
            DateState.CUSTOM to itemView.findViewById<RichSelectableButton>(R.id.btnCustom)
        )

    /**
     * Copies the range the state derives into the item, then notifies the owner through
     * filterChangedAction.
     */
    private fun refreshAvailabilityCount() {
        item.from = currentState.dateFrom
        item.to = currentState.dateTo

    if (currentState.dateStates.isEmpty() && currentState.dateStates.isEmpty()) {
        filterChangedAction.invoke()
      } else {
        filterChangedAction.invoke()
      }
    }

    /**
     * A preset button is selected exactly when the state holds that preset, and the custom date
     * inputs are visible only while CUSTOM is held; the current range is then pushed to the item.
     */
    private fun refreshState() {
        for ((state: DateState, button: RichSelectableButton) in stateToButtonPairs) {
            button.isSelected = currentState.hasDateStates(state)
        }

        itemView.findViewById<LinearLayout>(R.id.containerCustom).isVisible =
            currentState.hasDateStates(DateState.CUSTOM)

        refreshAvailabilityCount()
    }

    override fun onBind(item: ABaseFilterDataItem) {
        // Only DateRangeFilterDataItem is accepted, and any other item type fails at once with
        // IllegalArgumentException.
        if (item !is DateRangeFilterDataItem) {
            throw IllegalArgumentException("Wrong filter data item, expected DateRangeFilterDataItem, got: $item")
        }
        this.item = item
        currentState = RichDateFilterState(item)

        itemView.findViewById<TextView>(R.id.txtLabel).setupWithValue(item.label)
        itemView.findViewById<TextView>(R.id.txtCustomFromLabel).setupWithValue(item.fromLabel)
        itemView.findViewById<TextView>(R.id.txtCustomToLabel).setupWithValue(item.toLabel)

        for ((state, button) in stateToButtonPairs) {
            button.setOnClickListener {
                toggleState(state)
            }
        }

        itemView.findViewById<MaterialButton>(R.id.btnCustomFrom).setOnClickListener {
            val maxDate = currentState.customDateTo?.date
            // The picker opens on the current start date, or today if none is set, and gets the
            // current end date as maxDate, or null when there is none; cancelling clears the start
            // date and puts the hint text back on the button.
            DatePickerFragment.showDatePicker(context,
                date = currentState.customDateFrom?.date ?: Calendar.getInstance().time,
                action = { dateWrapper ->
                    currentState.customDateFrom = dateWrapper

                    onDateSelected(dateWrapper, itemView.findViewById(R.id.btnCustomFrom))
                },
                cancelAction = {
                    currentState.customDateFrom = null
                    onDateReset(itemView.findViewById(R.id.btnCustomFrom), R.string.date_from_hint)
                },
                maxDate = maxDate)
        }

        itemView.findViewById<MaterialButton>(R.id.btnCustomTo).setOnClickListener {
            val minDate = currentState.customDateFrom?.date
            // Mirrors the start picker: it opens on the end date or today, gets the start date as
            // minDate, and cancelling clears the end date.
            DatePickerFragment.showDatePicker(context,
                date = currentState.customDateTo?.date ?: Calendar.getInstance().time,
                action = { dateWrapper ->
                    currentState.customDateTo = dateWrapper

                    onDateSelected(dateWrapper, itemView.findViewById(R.id.btnCustomTo))
                },
                cancelAction = {
                    currentState.customDateTo = null
                    onDateReset(itemView.findViewById(R.id.btnCustomTo), R.string.date_to_hint)
                },
                minDate = minDate)
        }

        // Selection is refreshed before the custom dates are restored, and each restored date
        // calls refreshAvailabilityCount again, so one bind can notify the owner up to three
        // times.
        refreshState()

        val customDateFrom = currentState.customDateFrom
        if (customDateFrom != null) {
            onDateSelected(customDateFrom, itemView.findViewById(R.id.btnCustomFrom))
        }

        val customDateTo = currentState.customDateTo
        if (customDateTo != null) {
            onDateSelected(customDateTo, itemView.findViewById(R.id.btnCustomTo))
        }
    }

    private fun toggleState(state: DateState) {
        // How presets combine is left to toggleDateState; refreshState then redraws the buttons
        // and notifies the owner.
        currentState.toggleDateState(state)
        refreshState()
    }

    private fun onDateSelected(dateWrapper: DateWrapper, targetBtn: Button) {
        // Switches the button to the active style and shows the formatted date before pushing the
        // new range.
        TextViewCompat.setTextAppearance(targetBtn, R.style.DateRangeInputActive)
        targetBtn.text = dateWrapper.formatted
        refreshAvailabilityCount()
    }

    private fun onDateReset(targetBtn: Button, @StringRes textResId: Int) {
        // Switches the button back to the inactive style with its hint, then pushes the range the
        // same way refreshAvailabilityCount does.
        TextViewCompat.setTextAppearance(targetBtn, R.style.DateRangeInputInactive)
        targetBtn.setText(textResId)

        item.from = currentState.dateFrom
        item.to = currentState.dateTo

        filterChangedAction.invoke()
    }
}
