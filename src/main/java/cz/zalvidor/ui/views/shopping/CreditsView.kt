/*
 * Shows the credits part of a shopping screen and reports whether the user chooses to apply
 * credits. setDataExact uses a price info item to pick one of three states: show the credit amount
 * with the remaining price or a free text, show only a message about unusable credits, or hide the
 * view. Switch toggles are pushed into a BehaviorSubject and exposed as a Flowable that keeps the
 * latest value. isUseCreditsChecked reads false whenever the view is not visible.
 */
package cz.zalvidor.ui.views.shopping

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.resources.R
import cz.zalvidor.domain.network.responses.payment.common.PriceInfoDataItem
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.ui.MessageFormatter
import cz.zalvidor.utils.wrappers.MoneyWrapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal

class CreditsView(context: Context, attrs: AttributeSet) : BaseLinearLayout(context, attrs) {

    /**
     * Replays the last toggle to new subscribers, and stays empty until the user first flips the
     * switch.
     */
    private val useCreditsChangeSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val isUseCreditsChecked: Boolean
        get() = visibility == View.VISIBLE && findViewById<Switch>(R.id.cvSwitchUseCredits).isChecked

    fun isUseCredits(): Boolean = isUseCreditsChecked

    val useCreditsChangeObservable: Flowable<Boolean>
        get() = useCreditsChangeSubject.toFlowable(BackpressureStrategy.LATEST)

    private fun showUseFreeText() {
        findViewById<TextView>(R.id.cvTxtSecondLine).text = resources.getString(R.string.shopping_credits_use_free)
    }

    private fun setCreditsCanNotUseMessage(text: String) {
        visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtCreditsUsageInfo).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtCreditsUsageInfo).text = text
    }

    private fun setCreditsInfo(priceInfo: PriceInfoDataItem) {
        visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtCreditsUsageInfo).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.creditsCountContainer).visibility = View.VISIBLE
        with(priceInfo.discountedTotalPrice) {
            // A discounted total of zero means credits cover the whole price, so the free text
            // replaces the remaining-amount line.
            if (isZero()) {
                showUseFreeText()
            } else {
                setTextRemainToPay(this)
            }
        }
        setTextUseCredits(priceInfo.applicableCreditsAmount)
    }

    private fun setTextRemainToPay(discountedTotalPrice: MoneyWrapper) {
        findViewById<TextView>(R.id.cvTxtSecondLine).text =
                resources.getString(R.string.shopping_credits_use_remaining, discountedTotalPrice.format())
    }

    private fun setTextUseCredits(creditsAmount: Int) {
        findViewById<TextView>(R.id.cvTxtTitle).text = MessageFormatter.format(context,
                R.string.shopping_credits_use_amount, creditsAmount.toString(), true)
    }

    fun setDataExact(priceInfo: PriceInfoDataItem) {
        log("setDataExact: priceInfo = $priceInfo")
        // Credit info is shown only for a positive applicable discount. Otherwise the whole view
        // hides, unless an unusable-credits message exists, in which case only the count container
        // is hidden.
        if (priceInfo.applicableDiscount.amount > BigDecimal.ZERO) {
            setCreditsInfo(priceInfo)
        } else {
            if (priceInfo.unusableCreditsMessage.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.creditsCountContainer).visibility = View.GONE
            }
        }
        // This runs after the branch above, so a non-blank message is shown even next to credit
        // info, re-showing the text that setCreditsInfo hid and making the view visible again.
        priceInfo.unusableCreditsMessage?.let {
            if (!it.isBlank()) {
                setCreditsCanNotUseMessage(it) }
        }
    }

    override fun initSubscriptions() {
        super.initSubscriptions()
        addDisposable(com.jakewharton.rxbinding2.widget.RxCompoundButton.checkedChanges(findViewById<Switch>(R.id.cvSwitchUseCredits))
            // skip the initial checked state
            .skip(1)
            .subscribe(
                { useCreditsChangeSubject.onNext(it) },
                { onError(it) }
            )
        )
    }

    init {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.view_shopping_credits, this)
    }

}
