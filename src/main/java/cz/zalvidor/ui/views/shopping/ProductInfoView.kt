/*
 * Inflates the product summary layout. setData fills the summary from ProductInfoData and takes
 * the unit price and the count limits from the VariantSupplyDataItem. The item count, its changes
 * and the listener that may veto a change all go through the embedded count stepper.
 */
package cz.zalvidor.ui.views.shopping

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import app.res.StringIds2
import app.ui.image.ImageLoader
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantGoodsDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.network.responses.payment.supply_variant.VariantSupplyDataItem
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.ui.ViewUtils
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper
import io.reactivex.Flowable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.view_shopping_product_info.view.*

/**
 * The summary of the bought product on top of the shopping screen (image, names, price, validity) with the stepper
 * of the item count.
 */
class ProductInfoView(context: Context, attrs: AttributeSet) : BaseLinearLayout(context, attrs) {

    /** What the summary shows, taken from the product detail. */
    @Parcelize
    class ProductInfoData(
        val name: String,
        val title: String,
        val subtitle: String,
        val type: Long,
        val price: MoneyWrapper,
        val image: Image?,
        val people: Int?,
        val voucherStartTime: DateWrapper,
        val voucherEndTime: DateWrapper,
        val checkIn: String,
        val checkOut: String,
        val goods: ProductVariantGoodsDB?
    ) : Parcelable {
        /** the price of the chosen term (set by DynamicTermActivity before the checkout) */
        @IgnoredOnParcel
        var totalPrice: MoneyWrapper? = null
    }

    // Exposes the stepper itself for callers that need more than the count.
    val countStepperView: CountStepperView
        get() = pivCountStepper

    val itemCount: Int
        get() = pivCountStepper.currentValue

    // It stays zero until setData runs. It is the price of one item, taken from the variant
    // supply.
    var itemPrice: MoneyWrapper = MoneyWrapper.zero()
        private set

    // Delegates to the stepper's stream of count changes.
    val itemCountChangeObservable: Flowable<Int>
        get() = pivCountStepper.valueChangeObservable

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_shopping_product_info, this)
    }

    // The listener lives on the stepper, so it sees each old and new count before a change is
    // kept.
    fun setOnCountChangeListener(listener: CountChangeListener) {
        pivCountStepper.onCountChangeListener = listener
    }

    fun setData(data: ProductInfoData, variantSupply: VariantSupplyDataItem) {
        // The price shown and stored comes from the variant supply, not from data.price.
        itemPrice = variantSupply.price

        ImageLoader.fromImage(data.image).thumbnailInto(pivImgImage)
        pivTxtName.text = data.name
        pivTxtTitle.text = data.title
        pivTxtSubtitle.text = data.subtitle
        // A blank subtitle, such as one of spaces only, hides the subtitle line.
        ViewUtils.setVisible(pivTxtSubtitle, data.subtitle.isNotBlank())
        // Only the voucher's end date is shown; voucherStartTime is not used here.
        pivTxtExpiration.text = context.getString(StringIds2.shopping_summary_expiration_to, data.voucherEndTime.format())
        pivTxtPrice.text = variantSupply.price.format()

        // At least one item can be bought. The maximum is the amount the supply reports as
        // available.
        pivCountStepper.minValue = 1
        pivCountStepper.maxValue = variantSupply.maxAvailableAmount
    }
}
