package cz.zalvidor.ui.views.product

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.res.R
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.synthetic.main.view_product_name_header.view.*

/** The product a term is chosen for: its title, subtitle and price (LocalTermActivity). */
class ProductNameHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        // Inflates into this view itself, so the synthetic txtHeader* fields below resolve against
        // it.
        inflate(context, R.layout.view_product_name_header, this)
    }

    /** [onlineTermDuration] (minutes of a term) is not shown */
    fun setData(title: String, subtitle: String, price: MoneyWrapper, @Suppress("UNUSED_PARAMETER") onlineTermDuration: Int?) {
        // Each call replaces all three texts; the duration parameter plays no part.
        txtHeaderTitle.text = title
        txtHeaderSubtitle.text = subtitle
        txtHeaderPrice.text = price.formatted()
    }
}
