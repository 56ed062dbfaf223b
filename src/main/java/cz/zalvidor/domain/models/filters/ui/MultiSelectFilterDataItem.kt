/*
 * Models a multi-select filter whose options each carry their own selected flag, so the current
 * selection is derived from those flags rather than stored separately. An instance is built from a
 * CategoryFilter or restored from a Parcel. A preselection is applied through
 * updatePreselectedValue and read back through getPreselectedValue. That same derived selection
 * drives isActive, the API map and the analytics pairs, while isRich chooses the filter type and
 * whether option icons are kept.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.utils.debug.logError

class MultiSelectFilterDataItem : ABaseFilterDataItem {

  val resetLabel: String?
  val availableValues: List<MultiSelectFilterValueItem>
  private val isRich: Boolean
  val iconUrl: String?

  constructor(
      name: String,
      label: String,
      description: String?,
      resetLabel: String,
      availableValues: List<MultiSelectFilterValueItem>,
      isRich: Boolean,
      iconUrl: String
  ): super(name, label, description) {
    this.resetLabel = resetLabel
    this.availableValues = availableValues
    this.isRich = isRich
    this.iconUrl = iconUrl
  }

  constructor(filter: CategoryFilter, isRich: Boolean)
      : super(filter.name, filter.label, filter.description) {
    resetLabel = filter.resetLabel
    this.isRich = isRich
    iconUrl = filter.iconUrl
    availableValues = filter.availableValues.map {
      // Non-rich filters drop option icons by passing an empty string, and every option starts
      // unselected.
      MultiSelectFilterValueItem(it.value, it.label, if (isRich) it.iconUrl else "", false)
    }
  }

  /**
   * Recomputed on each read from the options' flags, in option order, so it reflects resetFilter
   * and updatePreselectedValue immediately.
   */
  val selectedValues
    get() = availableValues
        .filter { it.selected }
        .map { it.value }

  override val filterType: FilterType
    get() = if (isRich) FilterType.RICH_MULTI_SELECT else FilterType.MULTI_SELECT

  override fun isActive(): Boolean {
    return selectedValues.isNotEmpty()
  }

  override fun resetFilter() {
    availableValues.forEach { it.selected = false }
  }

  override val selectedValueForUser: String
    get() = ""

  override fun getPreselectedValue(): Any {
    return selectedValues
  }

  /**
   * Only sets matching options to selected and never clears any, so previously selected options
   * stay selected unless resetFilter runs first; input that is not a List is logged instead of
   * thrown.
   */
  override fun updatePreselectedValue(data: Any) {
    try {
      val dataList = data as List<String?>
      availableValues.forEach {
        if (dataList.contains(it.value)) {
          it.selected = true
        }
      }
    } catch (e: ClassCastException) {
      logError(this, "Expected value is list of Strings", e)
    }
  }

  override fun getApiMap(): Map<String, String> {
    return if (!isActive()) {
      mapOf()
    } else {
      // Keys are numbered by position among the selected values, e.g. name "color" with "red" and
      // "blue" selected yields color[0]=red and color[1]=blue.
      selectedValues.mapIndexed { i, item -> "$name[$i]" to item }.toMap()
    }
  }

  override fun getAnalyticsList(): List<Pair<String, String>> = if (!isActive()) {
    listOf()
  } else {
    // Emits one pair per selected value, all keyed by the same filter name.
    selectedValues.map { Pair(name, it) }
  }

  override fun toString(): String {
    return "$filterType-filter#$name,selected=$selectedValues}"
  }

  override fun describeContents() = 0

  /**
   * Fields are written in exactly the order createFromParcel reads them, since a Parcel is read
   * back sequentially.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(label)
    dest.writeString(description)
    dest.writeString(resetLabel)
    dest.writeTypedArray(availableValues.toTypedArray(), 0)
    dest.writeByte(if (isRich) 1.toByte() else 0)
    dest.writeString(iconUrl)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MultiSelectFilterDataItem> {
      // Missing strings fall back to empty strings except description, which stays nullable, and
      // isRich is restored as true only for byte 1.
      override fun createFromParcel(parcel: Parcel) = MultiSelectFilterDataItem(
        name = parcel.readString() ?: "",
        label = parcel.readString() ?: "",
        description = parcel.readString(),
        resetLabel = parcel.readString() ?: "",
        availableValues = parcel.createTypedArrayList(MultiSelectFilterValueItem.CREATOR) ?: emptyList(),
        isRich = parcel.readByte() == 1.toByte(),
        iconUrl = parcel.readString() ?: ""
      )

      override fun newArray(size: Int) = arrayOfNulls<MultiSelectFilterDataItem>(size)
    }
  }
}
