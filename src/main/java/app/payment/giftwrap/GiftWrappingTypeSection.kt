/*
 * Holds the gift wrapping rows and keeps one of them selected, like a radio group spread across
 * separate items. setData picks the first choice and builds the items. Each item's callback
 * unchecks all the others and records the chosen data, which selectedGiftWrappingType returns.
 */
package app.payment.giftwrap

import com.xwray.groupie.Section
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingType
import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingTypeDataItem
import cz.zalvidor.utils.debug.logError

class GiftWrappingTypeSection : Section() {
    private lateinit var selectedGiftWrapping: GiftWrappingTypeDataItem

    /**
     * Reading this before setData has run with a non-empty list throws, because the lateinit field
     * is still unset.
     */
    val selectedGiftWrappingType: GiftWrappingTypeDataItem
        get() = selectedGiftWrapping

    private var typesItems: List<GiftWrappingTypeItem> = listOf()

    fun setData(types: List<GiftWrappingTypeDataItem>, preselectedType: Int?) {
        // A null or unknown key falls back to BLUE_STYLE. Only an unknown non-null key is logged.
        val preselected = GiftWrappingType.values().firstOrNull { it is EnumKey && it.key == preselectedType }
        if (preselectedType != null && preselected == null) {
            preselectedType.logError("enum creation error for $preselectedType")
        }
        val selectedType = preselected ?: GiftWrappingType.BLUE_STYLE

        // If no item has the chosen style, -1 is coerced to 0. For example, RED_STYLE with types
        // [BLUE] checks index 0.
        val selectedIndex = types.indexOfFirst { it.typeEnum == selectedType }.coerceAtLeast(0)
        val items = types.mapIndexed { index, type ->
            val checked = index == selectedIndex
            if (checked) {
                selectedGiftWrapping = type
            }
            GiftWrappingTypeItem(type, checked) { selected ->
                typesItems.filterNot { it == selected }.forEach { item ->
                    item.uncheck()
                }
                selectedGiftWrapping = selected.data
            }
        }
        // This is assigned before any row can be clicked, so the callbacks see the full list.
        typesItems = items
        update(items)
    }
}
