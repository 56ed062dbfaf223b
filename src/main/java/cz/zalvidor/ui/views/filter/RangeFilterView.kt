package cz.zalvidor.ui.views.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import app.core.res.R
import cz.zalvidor.domain.enums.filters.RangeFilterUnitType
import cz.zalvidor.domain.models.filters.ui.range.RangeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.range.RangeValueItemWrapper
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.views.base.BaseLinearLayout
import kotlinx.android.synthetic.main.partial_range_filter.view.*

class RangeFilterView : BaseLinearLayout {

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context)
  }

  // Falls back from the selected value to the last threshold, then to maximum. With no selection
  // and thresholds 0, 10, 20, this is 20.
  private val currentMax: Double
    get() = filter.selectedTo ?: filter.thresholds.lastOrNull() ?: filter.maximum

  private val currentMin: Double
    get() = filter.selectedFrom ?: filter.thresholds.firstOrNull() ?: filter.minimum

  private lateinit var adapterMax: ArrayAdapter<RangeValueItemWrapper>
  private lateinit var adapterMin: ArrayAdapter<RangeValueItemWrapper>
  private lateinit var filter: RangeFilterDataItem
  private lateinit var filterChangedAction: () -> Unit

  // Requires setData to have run first, because filter is lateinit. The lower bound is always
  // reset to filter.minimum, and filterChangedAction is not called.
  fun setMax(max: Number) {
    filter.selectRange(filter.minimum, max)
    refreshSpinnerOptions()
    updateSpinnerPositions()
  }

  fun setData(item: RangeFilterDataItem, filterChangedAction: () -> Unit) {
    filter = item
    this.filterChangedAction = filterChangedAction

    txtLabel.text = item.label
    txtDescription.setupWithValue(item.description)

    txtCustomRangeClear.setOnClickListener {
      resetFilter()
    }

    refreshSpinnerOptions()
    updateSpinnerPositions()

    // Listeners are attached after the initial options and positions are set.
    spnRangeMin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {
      }

      override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val selected = adapterMin.getItem(position)
        onValueSelected(selected?.value, currentMax) { updateSpinnerMaxPosition() }
      }
    }

    spnRangeMax.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {
      }

      override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        onValueSelected(currentMin, adapterMax.getItem(position)?.value) { updateSpinnerMinPosition() }
      }
    }
  }

  // The backing list must be mutable, because refreshSpinnerOptions calls clear and addAll on the
  // adapter.
  private fun createSpinnerAdapter() = ArrayAdapter<RangeValueItemWrapper>(spnRangeMin.context, android.R.layout.simple_spinner_item, mutableListOf()).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

  private fun init(context: Context) {
    orientation = LinearLayout.VERTICAL
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    LinearLayout.inflate(context, R.layout.partial_range_filter, this)
    adapterMin = createSpinnerAdapter()
    adapterMax = createSpinnerAdapter()
    spnRangeMin.adapter = adapterMin
    spnRangeMax.adapter = adapterMax
  }

  private fun refreshSpinnerOptions() {
    adapterMin.clear()
    // Each spinner lists only thresholds on its own side of the other bound. With thresholds 0,
    // 10, 20, 30, min 10 and max 30, Min shows 0, 10, 20 and Max shows 20, 30.
    adapterMin.addAll(filter.thresholds.filter(createMaxPredicate(currentMax)).map { createValueItem(it) })

    adapterMax.clear()
    adapterMax.addAll(filter.thresholds.filter(createMinPredicate(currentMin)).map { createValueItem(it) })

    // The clear action is shown only while the filter is active.
    txtCustomRangeClear.visibility = if (filter.isActive()) View.VISIBLE else View.GONE
  }

  private fun resetFilter() {
    filter.resetFilter()

    refreshSpinnerOptions()
    updateSpinnerPositions()
    // Always notifies, even if the filter was already inactive.
    filterChangedAction()
  }

  private fun updateSpinnerPositions() {
    updateSpinnerMinPosition()
    updateSpinnerMaxPosition()
  }

  internal fun updateSpinnerMinPosition() {
    // Lookup relies on RangeValueItemWrapper equality, so the wrapper is built with the same flags
    // as the adapter items.
    val position = adapterMin.getPosition(createValueItem(currentMin))
    spnRangeMin.setSelection(position)
  }

  internal fun updateSpinnerMaxPosition() {
    val position = adapterMax.getPosition(createValueItem(currentMax))
    spnRangeMax.setSelection(position)
  }

  /**
   * There are two possible way of using this. During initialization, when we want to setup all the default values. Or after selection of some possible value
   * from Min or Max spinner. In the first scenario we want to show full range, so we use the exact wanted range and set in on Filter.
   * In the second scenario we want to show only filtered data, so the currently selected range is used to construct a corresponding range to the last selected min or max value.
   * So we use the updateAction callback to update the corresponding spinner which we do not want to change.
   *
   * @param min         the minimum from Spinner Min (can be unselected -> passing from selection of Spinner Max)
   * @param max         the maximum from Spinner Max (can be unselected -> passing from selection of Spinner Min)
   * @param updateAction which action to call for spinner refresh
   */
  private fun onValueSelected(min: Double?, max: Double?, updateAction: () -> Unit) {
    // Keep the previous values to distinguish if the filter value really changed
    val previousFromValue = filter.selectedFrom
    val previousToValue = filter.selectedTo

    // Store current values to filter data class and trigger refresh only if the filter itself changed
    filter.selectRange(min, max)

    // All the value are already inside filter data class, we only need to update the devault values if the range is still equal to min-max values
    applyRangeWithoutDefaults()

    refreshSpinnerOptions()
    updateAction()

    // Only after updating the spinner, compare to see if the filter really changed (spinner with default values looks changed)
    if (checkIsChanged(previousFromValue, previousToValue)) {
      filterChangedAction()
    }
  }

  // null to null counts as unchanged, so re-selecting a default bound does not report a change.
  private fun checkIsChanged(oldFromValue: Double?, oldToValue: Double?): Boolean = !(oldFromValue == filter.selectedFrom && oldToValue == filter.selectedTo)

  private fun applyRangeWithoutDefaults() {
    // A bound equal to minimum or maximum is stored as null. With minimum 0, choosing 0 leaves
    // selectedFrom null, the same as no selection.
    val changedFromValue = if (filter.selectedFrom == filter.minimum) null else filter.selectedFrom
    val changedToValue = if (filter.selectedTo == filter.maximum) null else filter.selectedTo
    filter.selectRange(changedFromValue, changedToValue)
  }

  private fun createValueItem(value: Double) = RangeValueItemWrapper(value, filter.isIntRange, filter.unitType, filter.unit)

  // For DAYS the bound itself stays selectable, so from and to can be the same day. Other unit
  // types exclude it.
  private fun createMinPredicate(value: Double): (Double) -> Boolean {
    return when (filter.unitType) {
      RangeFilterUnitType.DAYS -> {
        { value <= it }
      }
      else -> {
        { value < it }
      }
    }
  }

  private fun createMaxPredicate(value: Double): (Double) -> Boolean {
    return when (filter.unitType) {
      RangeFilterUnitType.DAYS -> {
        { value >= it }
      }
      else -> {
        { value > it }
      }
    }
  }
}
