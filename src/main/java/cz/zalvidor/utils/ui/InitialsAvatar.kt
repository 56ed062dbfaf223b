/*
 * Renders a square avatar bitmap: a solid color-resource background with one or two centered
 * initials. createInitialsBitmap picks the name parts, then drawInitialsBitmap builds the text
 * with buildInitials and sizes it with calculateTextSize before drawing.
 */
package cz.zalvidor.utils.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import androidx.annotation.ColorRes
import cz.zalvidor.app.App
import cz.zalvidor.extensions.getColor

object InitialsAvatar {

    fun createInitialsBitmap(origFirstName: String, origLastName: String, email: String, size: Int, @ColorRes backgroundColor: Int, @ColorRes textColor: Int): Bitmap {
        val firstName = origFirstName
        val lastName = origLastName.trim()
        // The blank check uses the untrimmed first name; when both names are blank the email
        // stands in as the first part, so its first character becomes the initial.
        val initials = if (firstName.isNotBlank() || lastName.isNotBlank()) {
            Pair(firstName.trim(), lastName)
        } else {
            Pair(email, lastName)
        }
        return drawInitialsBitmap(initials.first, initials.second, size, backgroundColor, textColor)
    }

    private fun createTextPaint(@ColorRes textColor: Int): TextPaint {
        val textPaint = TextPaint()
        textPaint.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        textPaint.color = getColor(App.getAppContext(), textColor)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        return textPaint
    }

    private fun buildInitials(firstName: String, lastName: String): String {
        var text = ""
        if (firstName.isNotEmpty()) {
            text += firstName.first()
        }
        if (lastName.isNotEmpty()) {
            text += lastName.first()
        }
        // Empty names, and an empty or whitespace-led email in that fallback, end up here and show
        // a question mark.
        if (text.isBlank()) {
            text = "?"
        }
        return text
    }

    private fun calculateTextSize(size: Int, text: String, textPaint: TextPaint): Float {
        val fontSize = textPaint.textSize
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)

        // Integer division: with size 100 and bounds 30 by 40, widthScale is 3, heightScale 2, and
        // the smaller factor 2 multiplies the paint's current text size.
        val widthScale = size / bounds.width()
        val heightScale = size / bounds.height()

        val textScale = if (heightScale < widthScale) heightScale else widthScale

        return fontSize * textScale
    }

    private fun drawInitialsBitmap(firstName: String, lastName: String, size: Int, @ColorRes backgroundColor: Int, @ColorRes textColor: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        canvas.drawColor(getColor(App.getAppContext(), backgroundColor))

        val textPaint = createTextPaint(textColor)
        val text = buildInitials(firstName, lastName)

        val textSize = calculateTextSize(size, text, textPaint) / 1.57f
        textPaint.textSize = textSize

        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)

        val x = (size / 2).toFloat()
        // drawText treats y as the baseline, so adding half the text height to the center moves
        // the glyphs down to sit roughly centered vertically.
        val y = (size / 2 + (bounds.bottom - bounds.top) / 2).toFloat()

        canvas.drawText(text, 0, text.length, x, y, textPaint)

        return bitmap
    }
}
