/*
 * A list row that shows one goods-style variant picker for a product and reports the chosen
 * variant. The presenter picks the starting variant when the item is built. bind hands the
 * presenter the row's views plus a callback, and each choice updates selectedVariant before
 * reaching the caller's callback.
 */
package app.product.mapping

import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.ui.groupie.base.ABaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant
import cz.zalvidor.ui.view_models.contents.detail_product.GoodsPickerViewModel
import kotlinx.android.synthetic.main.item_product_variant_goods_picker.*

class VariantGoodsPickerItem(
    val data: DetailProductVariantsData,
    private val variantSelected: (ProductVariant) -> Unit
) : ABaseGroupieItem(data.id) {

    val presenter = GoodsPickerViewModel()
    private var firstSelected: Boolean = false
    var selectedVariant: ProductVariant
        private set

    init {
        // The presenter derives the initial variant from the data, so selectedVariant can be read
        // before any bind.
        selectedVariant = presenter.setProduct(data)
        extras["DECORATION_AVAILABILITY"] = "DECORATION_AVAILABILITY"
    }

    override fun getLayout(): Int = LayoutIds.item_product_variant_goods_picker

    // Equality and hash use only data, so a rebuilt item with equal data counts as the same row
    // during list diffing.
    override fun equals(other: Any?): Boolean =
        other is VariantGoodsPickerItem && data == other.data

    override fun hashCode(): Int = data.hashCode()

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val selected: (ProductVariant) -> Unit = {
            selectedVariant = it
            variantSelected(it)
        }

        holder.txtGoodsValueLabel.text = selectedVariant.goods?.typeEnum?.valueTitle
            ?: App.getString(StringIds.variant_goods_value_title_unknown)

        presenter.setViews(
            context = holder.itemView.context,
            btnColor = holder.txtGoodsVariantColor,
            btnSize = holder.txtGoodsVariantValue,
            txtValueLabel = holder.txtGoodsValueLabel,
            containerValue = holder.containerGoodsValue,
            variantSelectedAction = selected
        )

        // Reapplies the remembered choice so that a rebound view shows the current variant, not
        // the presenter's default.
        presenter.setVariant(selectedVariant)
        if (!firstSelected) {
            firstSelected = true
            // Only the first bind reports the initial variant, posted to run after the current
            // bind pass; later rebinds stay silent.
            holder.itemView.post { variantSelected(selectedVariant) }
        }
    }
}
