/*
 * Shows the bottom info area of a voucher screen in one of three states: used, error or info. Each
 * state method first hides every state view and then reveals its own, so only one state is visible
 * at a time. Entering the used state starts a once-per-second ticker on a computation thread, and
 * its values reach the main thread to update the elapsed-time label. stopTimer disposes that
 * ticker. The show* methods simply forward to the goTo* methods.
 */
package cz.zalvidor.ui.views.voucher

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cz.zalvidor.extensions.getColor
import cz.zalvidor.ui.views.base.BaseFrameLayout
import cz.zalvidor.utils.ui.MessageFormatter

import app.res.ColorIds
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.res.ViewIds

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class UsedBottomInfoView : BaseFrameLayout {

    /**
     * Non-null once a timer has started; goToUsedState checks it so that a second timer is not
     * started.
     */
    private var timerDisposable: Disposable? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun hideAllStateViews() {
        findViewById<LinearLayout>(ViewIds.containerSuccess).visibility = View.GONE
        findViewById<TextView>(ViewIds.txtUsing).visibility = View.GONE
        findViewById<TextView>(ViewIds.txtMessage).visibility = View.GONE
    }

    private fun startTimer() {
        // Fills the label at once, because the first interval tick arrives only after one second.
        setTimeElapsed(0)

        val timerDisposable = Observable.interval(1, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this@UsedBottomInfoView.setTimeElapsed(it)
                }, { e ->
                    this@UsedBottomInfoView.onError(e)
                })

        this@UsedBottomInfoView.timerDisposable = timerDisposable
        // Kept in the field for stopTimer, and also handed to the base class through
        // addDisposable.
        addDisposable(timerDisposable)
    }

    private fun setTimeElapsed(secondsElapsed: Long) {
        // formatElapsedTime turns seconds into clock text, so 75 becomes "01:15" and 3700 becomes
        // "1:01:40".
        findViewById<TextView>(ViewIds.txtTime).text =
                MessageFormatter.format(context, StringIds.voucher_detail_used_before,
                        DateUtils.formatElapsedTime(secondsElapsed),
                        true)
    }

    fun goToUsedState() {
        hideAllStateViews()
        findViewById<LinearLayout>(ViewIds.containerSuccess).visibility = View.VISIBLE
        if (timerDisposable == null) {
            startTimer()
        }
    }

    fun stopTimer() {
        val timerDisposable = timerDisposable
        // An already disposed timer is left alone; the field keeps its value, so a later
        // goToUsedState does not start a new timer.
        if ((timerDisposable != null) && !timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
    }

    fun setAddress(address: String) {
        findViewById<TextView>(ViewIds.txtAddress).text = address
    }

    fun goToErrorState(errorMessage: String) {
        hideAllStateViews()
        findViewById<TextView>(ViewIds.txtMessage).text = errorMessage
        findViewById<TextView>(ViewIds.txtMessage).setTextColor(getColor(context, ColorIds.error))
        findViewById<TextView>(ViewIds.txtMessage).visibility = View.VISIBLE
    }

    fun goToInfoState(infoMessage: String) {
        hideAllStateViews()
        findViewById<TextView>(ViewIds.txtMessage).text = infoMessage
        findViewById<TextView>(ViewIds.txtMessage).setTextColor(getColor(context, ColorIds.textColorLight))
        findViewById<TextView>(ViewIds.txtMessage).visibility = View.VISIBLE
    }

    fun showSuccessState() = goToUsedState()

    fun showErrorMessage(errorMessage: String) = goToErrorState(errorMessage)

    fun showInfoMessage(infoMessage: String) = goToInfoState(infoMessage)

    /**
     * Inflates the layout into this view before any findViewById lookup can succeed; in the layout
     * editor it fills a sample address and a zero time.
     */
    private fun init(context: Context) {
        inflate(context, LayoutIds.view_voucher_used_bottom_info, this)
        if (this.isInEditMode) {
            setAddress("preview - Example Bistro (Sample Street 12/3)")
            setTimeElapsed(0)
        }
    }
}
