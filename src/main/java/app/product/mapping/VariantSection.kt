/*
 * Builds the rows of a product's variant area inside a Groupie section. setVariants adds either a
 * single goods picker or a header plus one row per variant, then a countdown and favourite row.
 * setSingleVariant shows only that row and a title for one variant. Picker and row callbacks first
 * record selectedVariant, then call the matching constructor action.
 */
package app.product.mapping

import android.view.View
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.utils.debug.logError
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * VariantSection holds list of variants, that can be selected.
 */

class VariantSection(
    private val variantSelectedAction: (ProductVariant) -> Unit,
    private val goodsVariantSelectedAction: (ProductVariant) -> Unit,
    private val favouriteAction: (BuyersCountdownFavouriteViewItem) -> Unit,
    private val matchingVariants: LongArray
) : Section(), KoinComponent {

    val analytics: IAnalyticsInteractor by inject()
    /**
     * Set by both setters; isGoods and the row builders read it, so calling them before a setter
     * throws.
     */
    private lateinit var data: DetailProductVariantsData
    /**
     * Stays unset until a goods picker is built or a variant row is clicked, and reading it
     * earlier throws.
     */
    lateinit var selectedVariant: ProductVariant
        private set

    fun setVariants(data: DetailProductVariantsData) {
        this.data = data
        val items = arrayListOf<Item>()
        addVariantItems(items)
        val buyersCountdownFavouriteData =
            BuyersCountdownFavouriteViewItem.BuyersCountdownData(
                reservedCount = data.reservedCount,
                favourite = data.favourite,
                endTime = data.endTime
            )
        items.add(BuyersCountdownFavouriteViewItem(buyersCountdownFavouriteData, favouriteAction))
        // Replaces the section's current rows with this list, so each call discards whatever the
        // previous call added.
        update(items)
    }

    fun setSingleVariant(data: DetailProductVariantsData, variant: ProductVariant) {
        this.data = data
        val buyersCountdownFavouriteData =
            BuyersCountdownFavouriteViewItem.BuyersCountdownData(
                reservedCount = data.reservedCount,
                favourite = data.favourite,
                endTime = data.endTime
            )
        update(
            arrayListOf(
                BuyersCountdownFavouriteViewItem(buyersCountdownFavouriteData, favouriteAction),
                VariantSelectedTitleItem(variant.title, variant.texts)
            )
        )
    }

    fun isGoods(): Boolean = data.variants.asSequence().any { it.goods != null }

    private fun addVariantItems(list: MutableList<Item>) {
        // With no variants only an error is logged, leaving just the countdown row that
        // setVariants appends.
        if (data.variants.isEmpty()) {
            logError(this, "product ${data.id}  has no variants ")
            return
        }
        // A single variant with goods is enough to switch to the one goods picker instead of
        // separate rows.
        if (isGoods()) {
            addGoodsPickerItems(list)
        } else {
            addVariantPickerItems(list)
        }
    }

    private fun addVariantPickerItems(list: MutableList<Item>) {
        list.add(VariantPickerHeaderItem())
        if (matchingVariants.isEmpty()) {
            data.sortedVariants
                .forEach { addVariantToList(it, list) }
        } else {
            // partition keeps sortedVariants order in both halves. For example, with ids 1, 3, 5
            // and matching [3], the rows are header, 3, other header, 1, 5.
            val (matching, others) = data.sortedVariants
                .partition { matchingVariants.contains(it.id) }

            matching.forEach { addVariantToList(it, list) }

            // When every variant matches, others is empty and the second header is left out.
            if (matchingVariants.isNotEmpty() && others.isNotEmpty()) {
                list.add(VariantPickerOtherHeaderItem())
            }

            others.forEach { addVariantToList(it, list) }
        }
    }

    private fun addGoodsPickerItems(list: MutableList<Item>) {
        val selected: (ProductVariant) -> Unit = {
            selectedVariant = it
            goodsVariantSelectedAction(it)
        }
        val item = VariantGoodsPickerItem(data, selected)
        // Copies the picker's starting variant so that selectedVariant is set as soon as the rows
        // are built.
        selectedVariant = item.selectedVariant
        list.add(item)
    }

    private fun addVariantToList(variant: ProductVariant, list: MutableList<Item>) {
        val onclick = View.OnClickListener {
            selectedVariant = variant
            variantSelectedAction(variant)
        }
        list.add(DetailVariantItem(variant, onclick))
    }
}
