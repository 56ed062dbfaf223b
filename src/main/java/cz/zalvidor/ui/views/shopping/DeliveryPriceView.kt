package cz.zalvidor.ui.views.shopping

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cz.zalvidor.core.R
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.synthetic.main.view_shopping_delivery_price.view.*

/**
 * The delivery chosen for the purchase (its name and address) with its price, in the shopping summary;
 * hidden until a delivery is set.
 */
class DeliveryPriceView(context: Context, attrs: AttributeSet) : BaseLinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_shopping_delivery_price, this)
        visibility = View.GONE
    }

    fun setDelivery(label: String, address: String, price: MoneyWrapper) {
        dpvTxtLabel.text = label
        dpvTxtAddress.text = address
        dpvTxtPrice.text = price.format()
        visibility = View.VISIBLE
    }
}
