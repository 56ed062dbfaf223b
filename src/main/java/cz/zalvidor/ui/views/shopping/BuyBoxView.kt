package cz.zalvidor.ui.views.shopping

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant
import cz.zalvidor.domain.enums.product.OnlineTermType
import cz.zalvidor.domain.enums.product.ProductSpecialType
import cz.zalvidor.domain.enums.product.SaleType
import cz.zalvidor.domain.enums.product.VariantStatus
import cz.zalvidor.ui.views.base.BaseLinearLayout
import kotlinx.android.synthetic.main.view_buy_box.view.*

/**
 * The bar under a product's variants (DetailProductActivity, VariantDetailActivity): the chosen variant's price and
 * its buttons. "Buy" runs buyVariantAction (the travel request for a travel-request product); a variant sold with
 * online terms has "Choose a term" too, which runs buyVariantAndTermAction. A variant that is sold out, booked or
 * ended, or a product that has ended, shows why instead and can't be bought.
 */
class BuyBoxView(context: Context, attrs: AttributeSet?) : BaseLinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_buy_box, this)
    }

    fun setup(
        variant: ProductVariant,
        buyVariantAction: () -> Unit,
        buyVariantAndTermAction: () -> Unit,
        isEnded: Boolean,
        type: ProductSpecialType
    ) {
        bbvTxtPrice.text = variant.price.format()
        bbvTxtPriceOriginal.text = variant.originalPrice.format()
        bbvTxtPriceOriginal.isVisible = variant.showOriginalPrice

        // An ended product overrides the variant's own availability, so the ended text shows even
        // for an available variant.
        val status = if (isEnded) VariantStatus.ENDED else variant.availabilityEnum
        // Any other status keeps the variant buyable and hides the status text.
        val unavailable = when (status) {
            VariantStatus.SOLD_OUT -> R.string.detail_action_sold_out_short
            VariantStatus.BOOKED -> R.string.detail_action_booked_short
            VariantStatus.ENDED -> R.string.detail_action_ended_short
            else -> null
        }
        bbvTxtStatus.isVisible = unavailable != null
        unavailable?.let { bbvTxtStatus.setText(it) }

        // The term button needs all three: the online-term sale type, terms present, and a known
        // term type.
        val withTerm = variant.term.isSaleType(SaleType.ONLINE_TERM) && variant.term.hasOnlineTerms &&
                variant.term.onlineTermTypeEnum != OnlineTermType.UNKNOWN
        // A variant that is also sold as an open voucher keeps Buy beside Choose a term; otherwise
        // Buy is hidden when a term is needed.
        val termOnly = withTerm && !variant.term.isSaleType(SaleType.OPEN_VOUCHER)

        bbvBtnTerm.isVisible = unavailable == null && withTerm
        // Listeners are set even on hidden buttons; visibility alone keeps them from being
        // clicked.
        bbvBtnTerm.setOnClickListener { buyVariantAndTermAction() }

        bbvBtnBuy.isVisible = unavailable == null && !termOnly
        bbvBtnBuy.setText(if (type == ProductSpecialType.TRAVEL_REQUEST) R.string.detail_btn_travel_request else R.string.detail_btn_buy)
        bbvBtnBuy.setOnClickListener { buyVariantAction() }
    }

    // Same as setup, under a second name.
    fun bind(
        variant: ProductVariant,
        buyVariantAction: () -> Unit,
        buyVariantAndTermAction: () -> Unit,
        isEnded: Boolean,
        type: ProductSpecialType
    ) = setup(variant, buyVariantAction, buyVariantAndTermAction, isEnded, type)
}
