/*
 * Chainable TextView and ImageView helpers for compound drawables, optional text, Glide image
 * loading and clickable substrings. The drawable helpers return the view, so calls can be chained;
 * drawableSizeRes converts a dimension to pixels and delegates to drawableSizePx.
 */
package cz.zalvidor.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.regex.Pattern

/**
 * Sets [TextView.compoundDrawablesWithIntrinsicBounds].
 */
fun TextView.drawable(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
): TextView = apply {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/**
 * Sets size for the drawable.
 */
fun TextView.drawableSizePx(@Px sizePx: Int): TextView = apply {
    // Only drawables that are already set get resized, so call this after drawable(); empty slots
    // are null and skipped.
    compoundDrawables.forEach { drawable ->
        drawable?.setBounds(0, 0, sizePx, sizePx)
    }
}

/**
 * Sets the drawable size.
 */
fun TextView.drawableSizeRes(@DimenRes sizeRes: Int): TextView = apply {
    drawableSizePx(context.resources.getDimensionPixelSize(sizeRes))
}

/**
 * Sets a color for the drawable.
 */
fun TextView.drawableTint(colorStateList: ColorStateList?) {
    TextViewCompat.setCompoundDrawableTintList(this, colorStateList)
}

/**
 * Sets a color for the drawable.
 */
fun TextView.drawableTint(@ColorRes colorResId: Int) {
    drawableTint(ContextCompat.getColorStateList(context, colorResId))
}

/**
 * Set [TextView] text with a supplied [value].
 */
fun TextView.setupWithValue(value: String?, parseAsHtml: Boolean = false, stringRes: Int = 0) {
    // Null or empty input hides the view and clears any stale text.
    if (value.isNullOrEmpty()) {
        visibility = View.GONE
        text = ""
    } else {
        visibility = View.VISIBLE
        var stringValue: String = value
        // A nonzero stringRes is used as a format string with value as its single argument; for
        // example, a "Code: %1$s" resource and "AB12" give "Code: AB12".
        stringRes.takeIf { it != 0 }?.let {
            stringValue = resources.getString(it, value)
        }
        text = if (parseAsHtml) HtmlCompat.fromHtml(stringValue, HtmlCompat.FROM_HTML_MODE_LEGACY) else stringValue
    }
}

/**
 * Load image by glide.
 */
fun ImageView.loadImage(url: String?) {
    // The view stays hidden until Glide delivers a drawable, so a failed load or a null URL leaves
    // it gone.
    visibility = View.GONE

    (tag as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
    tag = Glide.with(context).load(url).into(
        object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                setImageDrawable(null)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                visibility = View.VISIBLE
                setImageDrawable(resource)
            }
        }
    )
}

/**
 * Set clickable link.
 */
fun TextView.setTextWithLinkSupport(
    fullText: String,
    clickableText: String,
    action: () -> Unit
) {
    val span = SpannableString(fullText)
    // Quoting makes clickableText match literally, and every occurrence becomes a link that runs
    // action; the span's URL is never opened because onClick is overridden.
    val matcher = Pattern.compile(Pattern.quote(clickableText)).matcher(span)

    while (matcher.find()) {
        val clickable = object : URLSpan(fullText) {
            override fun onClick(widget: View) {
                action()
            }
        }

        span.setSpan(clickable, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    setText(span)
    // Without LinkMovementMethod the spans still render, but taps would not reach onClick.
    movementMethod = LinkMovementMethod.getInstance()
}
