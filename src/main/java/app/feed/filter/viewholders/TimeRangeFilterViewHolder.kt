/*
 * Binds one time-range filter row by copying the incoming TimeRangeFilterDataItem into a mutable
 * TimeRangeFilterState, wiring four toggle buttons and two custom-time pickers, and writing each
 * change back into that same item before calling filterChangedAction. toggleTimeState changes the
 * state, then refreshButtonStates re-syncs button selection, the custom container and the item.
 * The two pickers limit their choices by the opposite bound, so a "from" time cannot come after
 * the chosen "to" time and a "to" time cannot come before the chosen "from" time. onBind must run
 * first, because item and currentState are lateinit and only assigned there.
 */
package app.feed.filter.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.button.MaterialButton
import cz.zalvidor.core.R
import cz.zalvidor.domain.enums.filters.TimeFilterType
import cz.zalvidor.domain.models.filters.model.TimeRangeFilterState
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.TimeRangeFilterDataItem
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.adapters.view_holders.PlainViewHolder
import cz.zalvidor.ui.views.filter.RichSelectableButton

class TimeRangeFilterViewHolder(parent: ViewGroup, private val filterChangedAction: () -> Unit) :
    PlainViewHolder(
        R.layout.item_feed_filter_time_range, parent
    ), IFilterBindable {

    /**
     * Both fields are assigned only in onBind, and every listener and helper below reads them, so
     * none of them may run before the first bind.
     */
    private lateinit var item: TimeRangeFilterDataItem
    private lateinit var currentState: TimeRangeFilterState

    override fun onBind(item: ABaseFilterDataItem) {
        when (item) {
            is TimeRangeFilterDataItem -> {
                this.item = item
                // A new state is built from the item on every bind, so selections carry over
                // between rebinds only through the values written back into the item.
                currentState = TimeRangeFilterState(item)

                itemView.findViewById<TextView>(R.id.txtLabel)
                    .setupWithValue(item.label)

                itemView.findViewById<TextView>(R.id.txtCustomFromLabel)
                    .setupWithValue(item.fromLabel)

                itemView.findViewById<TextView>(R.id.txtCustomToLabel)
                    .setupWithValue(item.toLabel)

                createStateToButtonPairs().forEach { pair ->
                    pair.second.setOnClickListener(TimeFilterClickListener(pair, this))
                }

                itemView.findViewById<MaterialButton>(R.id.btnCustomFrom).setOnClickListener {
                    val dialog = MaterialDialog(context)
                    // Arguments are the options array, no explicit items, indices to disable, the
                    // preselected index and waitForPositiveButton set to false, so a tap applies
                    // at once and the dialog then closes itself.
                    dialog.listItemsSingleChoice(R.array.local_time_filter_from, null, computeDisabledTimesFrom(), computeIndexSelectedTimeFrom(), false) { listDialog, _, text ->
                        currentState.customTimeFrom = text.toString()
                        showActiveButton(text.toString(), itemView.findViewById(R.id.btnCustomFrom))
                        listDialog.cancel()
                    }
                    // Clearing nulls the custom bound and restores the hint styling, and the item
                    // is still updated and the callback notified through showInactiveButton.
                    dialog.negativeButton(R.string.online_term_clear, null) {
                        currentState.customTimeFrom = null
                        showInactiveButton(itemView.findViewById(R.id.btnCustomFrom), R.string.date_from_hint)
                    }
                    dialog.show()
                }

                itemView.findViewById<MaterialButton>(R.id.btnCustomTo).setOnClickListener {
                    val dialog = MaterialDialog(context)
                    dialog.listItemsSingleChoice(R.array.local_time_filter_to, null, computeDisabledTimesTo(), computeIndexSelectedTimeTo(), false) { listDialog, _, text ->
                        currentState.customTimeTo = text.toString()
                        showActiveButton(text.toString(), itemView.findViewById(R.id.btnCustomTo))
                        listDialog.cancel()
                    }
                    dialog.negativeButton(R.string.online_term_clear, null) {
                        currentState.customTimeTo = null
                        showInactiveButton(itemView.findViewById(R.id.btnCustomTo), R.string.date_to_hint)
                    }
                    dialog.show()
                }

                // Runs before the stored custom values are restored below, and each restore goes
                // through showActiveButton, so a single bind can call filterChangedAction up to
                // three times.
                refreshButtonStates()

                currentState.customTimeFrom?.run {
                    showActiveButton(this, itemView.findViewById(R.id.btnCustomFrom))
                }
                currentState.customTimeTo?.run {
                    showActiveButton(this, itemView.findViewById(R.id.btnCustomTo))
                }

                item.morning?.let {
                    itemView.findViewById<RichSelectableButton>(R.id.btnMorning).visibility = View.VISIBLE
                    itemView.findViewById<RichSelectableButton>(R.id.btnMorning).hint =
                        context.getString(R.string.time_range_morning_hint, it.toHour)
                }

                item.afternoon?.let {
                    itemView.findViewById<RichSelectableButton>(R.id.btnAfternoon).visibility = View.VISIBLE
                    itemView.findViewById<RichSelectableButton>(R.id.btnAfternoon).hint =
                        context.getString(R.string.time_range_afternoon_hint, it.fromHour, it.toHour)
                }

                item.evening?.let {
                    itemView.findViewById<RichSelectableButton>(R.id.btnEvening).visibility = View.VISIBLE
                    itemView.findViewById<RichSelectableButton>(R.id.btnEvening).hint =
                        context.getString(R.string.time_range_evening_hint, it.fromHour)
                }
            }
            else -> throw IllegalArgumentException("Wrong filter data item, expected DateRangeFilterDataItem, got: $item")
        }
    }

    private fun computeIndexSelectedTimeFrom(): Int {
        // indexOf gives -1 when the state value is not in the array, which the dialog treats as no
        // preselected item.
        return context.resources.getStringArray(R.array.local_time_filter_from).toList().indexOf(currentState.timeFrom)
    }

    private fun computeIndexSelectedTimeTo(): Int {
        return context.resources.getStringArray(R.array.local_time_filter_to).toList().indexOf(currentState.timeTo)
    }

    // "From" times after the selected "to" time cannot be chosen
    private fun computeDisabledTimesFrom(): IntArray? {
        val fromStringList = context.resources.getStringArray(R.array.local_time_filter_from).toList()

        // Example: if timeTo matches index 2 of a five-entry "from" array, indices 3 and 4 are
        // disabled; if it matches nothing, null disables nothing.
        return fromStringList.indexOf(currentState.timeTo)
            .let { if (it != -1) {
                (it + 1 until fromStringList.size).toList().toIntArray()
            } else {
                null
            }
        }
    }

    // "To" times before the selected "from" time cannot be chosen
    private fun computeDisabledTimesTo(): IntArray? {
        val toStringList = context.resources.getStringArray(R.array.local_time_filter_to).toList()

        // Example: if timeFrom matches index 3 of the "to" array, indices 0, 1 and 2 are disabled;
        // the matching time itself stays selectable.
        return toStringList.indexOf(currentState.timeFrom)
            .let { if (it != -1) {
                (0 until it).toList().toIntArray()
            } else {
                null
            }
        }
    }

    /**
     * Copies the derived bounds and the morning/evening flag into the shared item, then notifies,
     * so every state change ends here or in showInactiveButton.
     */
    private fun updateItemFromState() {
        with(item) {
            from = currentState.timeFrom
            to = currentState.timeTo
            isMorningEvening = currentState.isMorningEvening
        }
        filterChangedAction()
    }

    /**
     * Unlike updateItemFromState, this always sets isMorningEvening to false after a custom bound
     * is cleared, whatever the state holds.
     */
    private fun showInactiveButton(button: Button, hintResId: Int) {
        TextViewCompat.setTextAppearance(button, R.style.DateRangeInputInactive)
        button.setText(hintResId)
        with(item) {
            from = currentState.timeFrom
            to = currentState.timeTo
            isMorningEvening = false
        }
        filterChangedAction()
    }

    /**
     * Styling and text are set before the item update, so the callback sees the button already
     * showing the chosen time.
     */
    private fun showActiveButton(text: String, button: Button) {
        TextViewCompat.setTextAppearance(button, R.style.DateRangeInputActive)
        button.text = text
        updateItemFromState()
    }

    private fun createStateToButtonPairs(): List<Pair<TimeFilterType, RichSelectableButton>> = listOf(
        TimeFilterType.MORNING to itemView.findViewById<RichSelectableButton>(R.id.btnMorning),
        TimeFilterType.AFTERNOON to itemView.findViewById<RichSelectableButton>(R.id.btnAfternoon),
        TimeFilterType.EVENING to itemView.findViewById<RichSelectableButton>(R.id.btnEvening),
        TimeFilterType.CUSTOM to itemView.findViewById<RichSelectableButton>(R.id.btnCustom)
    )

    /**
     * Internal rather than private so code outside this class can apply a toggle; the refresh that
     * follows keeps the buttons and the item in step with the state.
     */
    internal fun toggleTimeState(type: TimeFilterType) {
        currentState.toggleState(type)
        refreshButtonStates()
    }

    private fun refreshButtonStates() {
        createStateToButtonPairs().forEach { (state, button) ->
            button.isSelected = currentState.hasStates(state)
        }

        // The custom pickers are shown only while the CUSTOM type is active and are removed from
        // the layout otherwise.
        itemView.findViewById<LinearLayout>(R.id.containerCustom).visibility = if (currentState.hasStates(TimeFilterType.CUSTOM)) View.VISIBLE else View.GONE

        // Every refresh writes back into the item and notifies, including the refresh made during
        // binding.
        updateItemFromState()
    }
}
