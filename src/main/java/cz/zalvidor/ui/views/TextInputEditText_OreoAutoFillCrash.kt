package cz.zalvidor.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputEditText

/**
 * The text field of a TextInputLayout with autofill turned off on Android 8.0 and 8.1, where autofilling a field
 * of a TextInputLayout crashes the app; on other versions a plain TextInputEditText.
 */
class TextInputEditText_OreoAutoFillCrash : TextInputEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only API 26 and 27 report no autofill type, so autofill skips the field there. Every other
     * version keeps TextInputEditText's type.
     */
    override fun getAutofillType(): Int =
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) View.AUTOFILL_TYPE_NONE
        else super.getAutofillType()
}
