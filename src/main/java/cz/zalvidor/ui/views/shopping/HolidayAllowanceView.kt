/*
 * Shows a vertical holiday allowance section with an interested choice and explanatory text whose
 * embedded phrase opens a web link when tapped. The init block inflates the layout and builds the
 * text with that phrase inserted. It then marks the phrase with a clickable span and enables link
 * movement so taps reach the span. Callers read the choice through interestedInHolidayAllowance.
 */
package cz.zalvidor.ui.views.shopping

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.core.resources.R
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.ui.IntentLauncher

class HolidayAllowanceView(context: Context, attrs: AttributeSet) : BaseLinearLayout(context, attrs) {

    val interestedInHolidayAllowance: Boolean
        get() = findViewById<RadioButton>(R.id.haRbInterested).isChecked

    init {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.view_shopping_holiday_allowance, this)

        val moreText = context.getString(R.string.shopping_holiday_allowance_more_text)
        val text = context.getString(R.string.shopping_holiday_allowance_text, moreText)

        val span: Spannable = SpannableString.valueOf(text)
        // The span bounds come from the first occurrence of moreText, so the formatted string must
        // contain that phrase.
        span.setSpan(
            MoreLinkSpan(context, context.getString(R.string.shopping_holiday_allowance_more_link)),
            text.indexOf(moreText),
            text.indexOf(moreText) + moreText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.haTxtContent).text = span
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        findViewById<TextView>(R.id.haTxtContent).movementMethod = LinkMovementMethod.getInstance()
    }

    class MoreLinkSpan(private val context: Context, private val link: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            IntentLauncher.startWebIntent(context, link)
        }
    }
}
