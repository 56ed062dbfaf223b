/*
 * Renders the header row of a partner's rating list as a Groupie item: a product picker button,
 * average rating and count texts, and five rating bars that also act as rating filters. User
 * choices are kept in selectedIndex and selectedRating and passed out through filterByProduct and
 * filterByRating. Each change then requests a redraw through notifyChanged with one of the
 * companion payloads, which the payload bind overload routes to a partial rebind. New statistics
 * arrive through updateHeader, which uses the same payload path to refresh the header texts and
 * bars.
 */
package app.ui.partner.rating

import android.view.View
import android.widget.SimpleAdapter

import androidx.transition.TransitionManager

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import cz.zalvidor.app.App
import cz.zalvidor.domain.network.responses.partner.ratings.PartnerProductDataItem
import cz.zalvidor.domain.network.responses.partner.ratings.RatingStatisticDataItem
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.views.RatingBarView
import cz.zalvidor.utils.ui.DialogUtils

import kotlinx.android.synthetic.main.item_partner_rating_header.*

import java.math.BigDecimal
import java.math.RoundingMode

class PartnerRatingHeaderItem(private var ratingsCount: Int,
                              statistics: List<RatingStatisticDataItem>,
                              private val products: List<PartnerProductDataItem>,
                              private val filterByProduct: (Long?, PartnerProductDataItem?) -> Unit,
                              private val filterByRating: (Int?, PartnerProductDataItem?) -> Unit) : Item() {
    /**
     * Readable from outside but replaced only through updateHeader.
     */
    var statistics = statistics
        private set
    // 0 is the "all products" entry, products start at index 1
    private var selectedIndex = 0
    /**
     * Rating currently used as a filter, or null for none; it is reset whenever the product
     * changes.
     */
    private var selectedRating: Int? = null

    /**
     * Text shown on the picker button; for example, selectedIndex 2 shows products[1].name.
     */
    private val buttonLabel: String
        get() = when (selectedIndex) {
            0 -> App.getString(ripe.workaholic.app.R.string.partner_rating_all_products)
            else -> products[selectedIndex - 1].name
        }

    private val selectedProduct: PartnerProductDataItem?
        get() = when (selectedIndex) {
            0 -> null
            else -> products[selectedIndex - 1]
        }

    private val selectedProductId: Long?
        get() = selectedProduct?.id

    override fun getLayout() = ripe.workaholic.app.R.layout.item_partner_rating_header

    /**
     * Any two header items compare equal and share a hash, so a content comparison never reports
     * this row as changed.
     */
    override fun equals(other: Any?) = other is PartnerRatingHeaderItem

    override fun hashCode() = 0

    /**
     * Full bind; the rating bar listeners are attached only here, because the partial binds never
     * touch them.
     */
    override fun bind(holder: GroupieViewHolder, position: Int) {
        bindSelectProduct(holder)
        bindHeader(holder)
        bindRatingSelection(holder)

        holder.viewRatingBar1.setButtonOnClickListener { ratingClick(1) }
        holder.viewRatingBar2.setButtonOnClickListener { ratingClick(2) }
        holder.viewRatingBar3.setButtonOnClickListener { ratingClick(3) }
        holder.viewRatingBar4.setButtonOnClickListener { ratingClick(4) }
        holder.viewRatingBar5.setButtonOnClickListener { ratingClick(5) }
    }

    /**
     * Only the first payload found is applied, checked in the order product, header, rating; a
     * payload list holding none of them falls back to the full bind.
     */
    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.contains(DIFF_PAYLOAD_PRODUCT_CHANGED) -> {
                holder.btnSelectProduct.text = buttonLabel
                bindRatingSelection(holder)
            }
            payloads.contains(DIFF_PAYLOAD_HEADER_CHANGED) -> bindHeader(holder)
            payloads.contains(DIFF_PAYLOAD_RATING_CHANGED) -> bindRatingSelection(holder)
            else -> bind(holder, position)
        }
    }

    /**
     * Swaps the data behind the header and requests a header-only rebind, leaving the product and
     * rating selections as they are.
     */
    fun updateHeader(statistics: List<RatingStatisticDataItem>, ratingsCount: Int) {
        this.statistics = statistics
        this.ratingsCount = ratingsCount
        notifyChanged(DIFF_PAYLOAD_HEADER_CHANGED)
    }

    private fun bindHeader(holder: GroupieViewHolder) {
        // Animates the bar and text changes that follow inside containerRatings.
        TransitionManager.beginDelayedTransition(holder.containerRatings)

        // Each statistic fills the bar for its rating; a rating outside 1 to 5 has no bar and is
        // skipped.
        statistics.forEach {
            val view: RatingBarView? = when (it.rating) {
                1 -> holder.viewRatingBar1
                2 -> holder.viewRatingBar2
                3 -> holder.viewRatingBar3
                4 -> holder.viewRatingBar4
                5 -> holder.viewRatingBar5
                else -> null
            }
            view?.setData(it.rating, it.percents, it.totalCount)
        }

        // Weighted mean: ratings 5×3 and 4×1 give 19/4 = 4.75, which HALF_UP rounding to one
        // decimal turns into 4.8.
        val totalCount = statistics.sumBy { it.totalCount }.toBigDecimal()
        val ratingsWeightedSum = statistics.sumBy { it.rating * it.totalCount }.toBigDecimal()

        val averageRating = when (totalCount > BigDecimal.ZERO) {
            true -> ratingsWeightedSum.divide(totalCount, 1, RoundingMode.HALF_UP)
            else -> BigDecimal.ZERO
        }
        // With no counted ratings, both texts are empty instead of showing an average of 0.
        val averageText = when (totalCount > BigDecimal.ZERO) {
            true -> holder.itemView.context.getString(ripe.workaholic.app.R.string.detail_ratings, averageRating)
            else -> ""
        }
        val ratingsCountText = when (totalCount > BigDecimal.ZERO) {
            // The count shown is the ratingsCount passed in, not the summed totalCount.
            true -> "$ratingsCount"
            else -> ""
        }

        holder.txtAverageRating.setupWithValue(averageText)
        holder.txtRatingsCount.setupWithValue(ratingsCountText)
    }

    /**
     * Marks only the bar whose rating matches selectedRating as selected; when selectedRating is
     * null, no bar is selected.
     */
    private fun bindRatingSelection(holder: GroupieViewHolder) {
        statistics.forEach {
            when (it.rating) {
                1 -> holder.viewRatingBar1
                2 -> holder.viewRatingBar2
                3 -> holder.viewRatingBar3
                4 -> holder.viewRatingBar4
                5 -> holder.viewRatingBar5
                else -> null
            }?.apply {
                isSelected = selectedRating == it.rating
            }
        }
    }

    private fun bindSelectProduct(holder: GroupieViewHolder) {
        holder.btnSelectProduct.apply {
            // The picker is hidden when there are zero or one products.
            visibility = if (products.size <= 1) View.GONE else View.VISIBLE
            text = buttonLabel
            setOnClickListener {
                val context = holder.itemView.context
                // Dialog row 0 is the all-products entry, so the clicked position maps directly
                // onto selectedIndex.
                val items = listOf(context.getString(ripe.workaholic.app.R.string.partner_rating_all_products)) + products.map { it.name }
                val adapter = SimpleAdapter(context,
                        items.map { mapOf("text" to it) },
                        ripe.workaholic.app.R.layout.item_dialog_select_product,
                        arrayOf("text"),
                        intArrayOf(ripe.workaholic.app.R.id.txtText))

                DialogUtils.createAlertDialogBuilder(context).apply {
                    setTitle(ripe.workaholic.app.R.string.partner_rating_dialog_product_title)
                    // Because the dialog is not cancelable, it closes only when a row or the
                    // cancel button is picked.
                    setCancelable(false)
                    setAdapter(adapter) { di, wh ->
                        di.dismiss()
                        selectedIndex = wh
                        // Changing the product clears the rating filter; for the all-products row,
                        // filterByProduct receives null for both the id and the product.
                        selectedRating = null
                        filterByProduct(selectedProductId, selectedProduct)
                        notifyChanged(DIFF_PAYLOAD_PRODUCT_CHANGED)
                    }
                    setNegativeButton(android.R.string.cancel, DismissClickListener)
                }.show()
            }
        }
    }

    private fun ratingClick(rating: Int) {
        // Clicking the selected rating again clears it; clicking any other rating replaces it.
        selectedRating = when (rating == selectedRating) {
            true -> null
            else -> rating
        }
        // The redraw is requested before filterByRating receives the new selection together with
        // the current product.
        notifyChanged(DIFF_PAYLOAD_RATING_CHANGED)
        filterByRating(selectedRating, selectedProduct)
    }

    companion object {
        private const val DIFF_PAYLOAD_HEADER_CHANGED = "payload-header-changed"
        private const val DIFF_PAYLOAD_PRODUCT_CHANGED = "payload-product-changed"
        private const val DIFF_PAYLOAD_RATING_CHANGED = "payload-rating-changed"
    }
}
