/*
 * Shows a one-off tooltip popup with an arrow pointing at an anchor view, placed above the anchor
 * or, if there is no room, below it. The placement comes from the anchor's on-screen rectangle and
 * a height estimated by laying the message out off-screen with getTextHeight, not from measuring
 * the inflated view. Horizontally the popup spans the full width, and only the arrow is moved to
 * sit over the anchor.
 */
package cz.zalvidor.utils.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.DimenIds
import app.res.LayoutIds
import app.res.ViewIds

/**
 * Stateless: every call inflates its own content view and builds a new PopupWindow.
 */
object Tooltip {

    fun show(
        parent: ViewGroup,
        anchorView: View,
        message: String,
        offscreenOffset: Int = 0,
    ) {
        val context = parent.getContext()
        val layoutInflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!
        val contentView = layoutInflater.inflate(LayoutIds.partial_tooltip, parent, false)

        val txtMessage = contentView.findViewById<TextView>(ViewIds.txtMessage)
        txtMessage.setText(message)

        val parentContext = parent.getContext()
        val resources = parentContext.getResources()


        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the popup always starts at
        // x = 0 and its height follows the message.
        val popupWindow = PopupWindow(contentView, -1, -2, false)
        popupWindow.apply {
            setAnimationStyle(android.R.style.Animation_Dialog)
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(BitmapDrawable(resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)))
            // Any touch that reaches the popup dismisses it, and returning false lets the touch
            // still be dispatched as usual.
            setTouchInterceptor(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    popupWindow.dismiss()
                    return false
                }
            })
        }

        val locationOfView = getLocationOfViewOnScreen(anchorView)
        val offsetBase = resources.getDimensionPixelSize(DimenIds.offset_base)
        val tooltipArrowWidth = resources.getDimensionPixelSize(DimenIds.tooltip_arrow_width)
        val tooltipArrowHeight = resources.getDimensionPixelSize(DimenIds.tooltip_arrow_height)
        // Estimated popup height is text height, plus offsetBase above and below, plus the arrow;
        // e.g. text 60, offsetBase 16, arrow 10 gives 102.
        val height = getTextHeight(resources, message, offsetBase) + offsetBase*2 + tooltipArrowHeight
        // With the numbers above and an anchor top of 800, the popup starts at 800 - 102 + 8 =
        // 706, overlapping the anchor by half of offsetBase.
        var yOffset = locationOfView.top - height + offsetBase / 2
        val columnWidth = resources.getDisplayMetrics().widthPixels

        var xOffset = locationOfView.left
        // An anchor left of 0 or beyond the display width is shifted back by one screen width and
        // corrected by offscreenOffset; e.g. left -880 on a 1080 display gives 200 -
        // offscreenOffset.
        if (xOffset < 0) {
            xOffset += columnWidth
            xOffset -= offscreenOffset
        } else if (xOffset > columnWidth) {
            xOffset -= columnWidth
            xOffset += offscreenOffset
        }
        val imgArrow = contentView.findViewById<ImageView>(ViewIds.imgArrow)
        // Centers the arrow on the anchor's midpoint, less offsetBase; e.g. xOffset 200, anchor
        // width 100, offsetBase 16, arrow width 20 gives 200 + 50 - 16 - 10 = 224.
        imgArrow.setTranslationX((xOffset + locationOfView.width() / 2 - offsetBase - tooltipArrowWidth / 2).toFloat())
        // Not enough room above the anchor: show below it and move the arrow to the top, flipped
        if (yOffset < offsetBase) {
            yOffset = locationOfView.bottom - offsetBase / 2
            // The cast throws if the inflated root is not a LinearLayout, and removeViewAt(1)
            // needs at least two children; moving child 1 to index 0 reverses a two-child order.
            val tooltipView = contentView as LinearLayout
            val view = tooltipView.getChildAt(1)
            tooltipView.removeViewAt(1)
            tooltipView.addView(view, 0)
            view.setScaleY(-1.0f)
        }
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, yOffset)
    }

    fun showTooltip(parent: ViewGroup, anchorView: View, message: String, offscreenOffset: Int = 0) =
        show(parent, anchorView, message, offscreenOffset)

    /**
     * Height is only an estimate from a TextPaint built here, using the title text size and
     * sans-serif, and it must track the real tooltip text styling to place the popup correctly.
     */
    private fun getTextHeight(resources: Resources, text: String, offsetBase: Int): Int {
        // The text is wrapped at the display width minus four offsetBase, e.g. 1080 - 64 = 1016
        // pixels for offsetBase 16.
        val columnWidth = resources.getDisplayMetrics().widthPixels - offsetBase * 4
        val textPaint = TextPaint()
        textPaint.setTextSize(resources.getDimensionPixelSize(DimenIds.title_text_size).toFloat())
        textPaint.setTypeface(Typeface.SANS_SERIF)
        textPaint.setColor(Color.BLACK)
        textPaint.style = Paint.Style.FILL
        // StaticLayout.Builder exists only from API 23; older devices use the constructor with no
        // extra line spacing and no font padding.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, columnWidth)
            val staticLayout = builder.build()
            return staticLayout.getHeight()
        } else {
            val staticLayout =
                StaticLayout(text, textPaint, columnWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            return staticLayout.getHeight()
        }
    }

    private fun getLocationOfViewOnScreen(view: View): Rect {
        val viewXY = IntArray(2)
        view.getLocationOnScreen(viewXY)
        return Rect(viewXY[0], viewXY[1], viewXY[0] + view.width, viewXY[1] + view.height)
    }
}
