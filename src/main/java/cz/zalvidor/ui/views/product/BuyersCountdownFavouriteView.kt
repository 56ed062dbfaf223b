/*
 * Fills the buyers line, the favourite heart and the till-end line of a product. setTillEndField
 * picks between a fixed hour count and a one-second CountDownTimer. The timer is kept in countdown
 * so that the next call, stopCountdown and detaching can all cancel it.
 */
package cz.zalvidor.ui.views.product

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import cz.zalvidor.core.R
import cz.zalvidor.ui.views.base.BaseLinearLayout
import kotlinx.android.synthetic.main.view_buyers_countdown_favourite.view.*
import java.util.concurrent.TimeUnit

/**
 * How many bought the product, the time left till its sale ends (hours; a countdown in its last day) and the
 * favourite button (BuyersCountdownFavouriteViewItem).
 */
class BuyersCountdownFavouriteView(context: Context, attrs: AttributeSet?) : BaseLinearLayout(context, attrs) {

    private var countdown: CountDownTimer? = null

    init {
        inflate(context, R.layout.view_buyers_countdown_favourite, this)
    }

    fun setBuyersCount(count: Int) {
        // Hidden for zero or fewer buyers; the text is still set.
        bcfTxtBuyers.isVisible = count > 0
        bcfTxtBuyers.text = context.getString(R.string.detail_buyers_count, count)
    }

    fun setFavourite(favourite: Boolean) {
        // Both the selected state and the icon follow the flag.
        bcfBtnFavourite.isSelected = favourite
        bcfBtnFavourite.setImageResource(if (favourite) R.drawable.ic_heart else R.drawable.ic_heart_empty)
    }

    fun setOnFavouriteClickListener(listener: View.OnClickListener) {
        bcfBtnFavourite.setOnClickListener(listener)
    }

    /** [secondsLeft] till the end (DateWrapper.tillEnd); nothing is shown once it has ended. */
    fun setTillEndField(secondsLeft: Long) {
        // Cancels any earlier timer first, so two timers never write the same field.
        stopCountdown()
        bcfTxtTillEnd.isVisible = secondsLeft > 0
        // For example, 90000 s is at least a day and shows 25 hours, since toHours truncates.
        // 86399 s instead starts the countdown at 23:59:59.
        if (secondsLeft >= TimeUnit.DAYS.toSeconds(1)) {
            bcfTxtTillEnd.text = context.getString(R.string.detail_till_end_hours, TimeUnit.SECONDS.toHours(secondsLeft))
        } else if (secondsLeft > 0) {
            // Shown at once, because the timer's first tick comes only after it starts.
            showCountdown(secondsLeft)
            countdown = object : CountDownTimer(TimeUnit.SECONDS.toMillis(secondsLeft), 1000L) {
                // Seconds are truncated from the remaining milliseconds.
                override fun onTick(millisUntilFinished: Long) = showCountdown(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                override fun onFinish() {
                    bcfTxtTillEnd.isVisible = false
                }
            }.start()
        }
    }

    fun stopCountdown() {
        countdown?.cancel()
        countdown = null
    }

    private fun showCountdown(seconds: Long) {
        // Hours, minutes and seconds. For example, 3725 s gives 1, 2 and 5.
        bcfTxtTillEnd.text = context.getString(R.string.detail_till_end_countdown, seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    override fun onDetachedFromWindow() {
        // Cancels the timer so it stops writing to a detached view.
        stopCountdown()
        super.onDetachedFromWindow()
    }
}
