package cz.zalvidor.utils.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import cz.zalvidor.domain.db_room.results.common.Image

object ColorShade {

    /**
     * Blends one fifth black into the colour: white 0xFFFFFFFF becomes 0xFFCCCCCC.
     */
    private const val SHADE_RATIO = 0.2f
    /**
     * 0x80 is about half of 0xFF, so the top-to-bottom layer lets the left-to-right gradient below
     * it show through.
     */
    private const val HALF_ALPHA = 0x80

    /** a darker shade of [color], e.g. the background behind a campaign's texts */
    @ColorInt
    fun shade(@ColorInt color: Int): Int = ColorUtils.blendARGB(color, Color.BLACK, SHADE_RATIO)

    /** stands in for an image until it loads (or when it fails): the colours of its edges, blended across */
    fun placeholderGradient(image: Image): Drawable = LayerDrawable(arrayOf(
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(image.colorLeft, image.colorRight)),
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            ColorUtils.setAlphaComponent(image.colorTop, HALF_ALPHA),
            ColorUtils.setAlphaComponent(image.colorBottom, HALF_ALPHA)
        ))
    ))

    /** whether the view shows [text], leading and trailing blanks aside (no text and an empty one are equal) */
    fun isTextEqual(textView: TextView, text: String?): Boolean = textView.text.toString().trim() == text.orEmpty().trim()
}
