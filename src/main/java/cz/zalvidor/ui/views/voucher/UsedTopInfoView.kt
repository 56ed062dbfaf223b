/*
 * Inflates a vertical layout and fills its title, variant and code lines on setInfo.
 */
package cz.zalvidor.ui.views.voucher

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cz.zalvidor.R
import cz.zalvidor.extensions.setupWithValue

/**
 * Above the voucher being applied (VoucherApplyFragment): the product, the variant and the voucher's code.
 */
class UsedTopInfoView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_voucher_used_top_info, this)
    }

    fun setInfo(title: String, variantName: String?, code: String) {
        // The views are looked up by id on each call. The variant name may be null and is passed
        // to setupWithValue as it is.
        findViewById<TextView>(R.id.txtTitle).text = title
        findViewById<TextView>(R.id.txtVariant).setupWithValue(variantName)
        findViewById<TextView>(R.id.txtCode).text = code
    }
}
