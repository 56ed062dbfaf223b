/*
 * Formats a string resource with one value and spans that value's characters in bold, optionally
 * in the theme's primary colour. It also dims views and desaturates or restores images.
 */
package cz.zalvidor.utils.ui

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/** Messages with their value highlighted, and the shading of views that are not active. */
object MessageFormatter {

    private const val SHADE_ALPHA = 0.5f
    /**
     * Matches %s or %1$s; only the first match is styled, even if the template repeats it.
     */
    private val PLACEHOLDER = Regex("%(1\\$)?s")

    /**
     * The message [messageRes] with [value] put in its placeholder; the value is in bold,
     * and with [colorify] also in the theme's primary colour.
     */
    fun format(context: Context, @StringRes messageRes: Int, value: String?, colorify: Boolean = false): CharSequence =
        highlight(context.getString(messageRes), value ?: "", if (colorify) primaryColor(context) else null)

    internal fun highlight(template: String, value: String, @ColorInt color: Int?): Spanned {
        val message = SpannableString(String.format(template, value))
        // A template without such a placeholder yields the plain formatted text, with no spans.
        val placeholder = PLACEHOLDER.find(template) ?: return message
        // The offset comes from formatting the text before the placeholder, so escapes shrink as
        // they do in the message. For "Save %% on %s" with "X", the prefix becomes "Save % on " of
        // length 10, and X spans 10 to 11.
        val start = String.format(template.substring(0, placeholder.range.first)).length
        val end = start + value.length
        message.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (color != null) {
            message.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return message
    }

    @ColorInt
    private fun primaryColor(context: Context): Int? {
        val value = TypedValue()
        // If the theme lacks colorPrimary this gives null, and the value is then only bold.
        return if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) value.data else null
    }

    fun applyShade(view: View) {
        view.alpha = SHADE_ALPHA
    }

    fun applyGrayscale(imageView: ImageView) {
        imageView.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    fun applyNormal(imageView: ImageView) {
        imageView.clearColorFilter()
    }
}
