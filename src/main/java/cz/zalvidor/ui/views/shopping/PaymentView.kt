/*
 * Fills a list with one item per payment method offered: card, then Welvavio, then each supported
 * bank app. Each item reports a check through onMethodChecked, which records it as
 * selectedPaymentItem and unchecks the others. currentPaymentMethod is derived from the selected
 * item's class. Each setup and each check pushes that method into a BehaviorSubject, which
 * methodChangedFlowable exposes.
 */
package cz.zalvidor.ui.views.shopping

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.card.BankAppMethodItem
import app.payment.card.CardMethodItem
import app.payment.card.SelectablePaymentItem
import app.util.BankAppHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.network.responses.payment.supply_variant.RecurringCardDataItem
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.ui.groupie.items.shopping.payment.WelvavioMethodItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

/**
 * The payment methods offered for a purchase (card, Welvavio, the installed bank apps), one selected at a time:
 * the shopping screens read the selected item and the method it stands for (analytics keys).
 */
class PaymentView(context: Context, attrs: AttributeSet) : BaseLinearLayout(context, attrs) {

    /**
     * The key of each constant is its string form as read through EnumKey.
     */
    enum class PaymentMethod(override val key: String) : EnumKey {
        UNDEFINED("undefined"),
        CREDITS("credits"),
        CARD("card"),
        RECCURING_CARD("reccuring_card"),
        WELVAVIO("welvavio"),
        APP_BANK("app_bank")
    }

    private val adapter = GroupAdapter<GroupieViewHolder>()
    private val recyclerView = RecyclerView(context)
    /**
     * A BehaviorSubject replays the latest method to each new subscriber, so a late subscriber
     * still gets the current choice.
     */
    private val methodChangedSubject: BehaviorSubject<PaymentMethod> = BehaviorSubject.create()

    var selectedPaymentItem: Item? = null
        private set

    /**
     * A card item maps to RECCURING_CARD when it uses the stored recurring card and to CARD
     * otherwise. When nothing is selected, the result is UNDEFINED.
     */
    val currentPaymentMethod: PaymentMethod
        get() = when (val item = selectedPaymentItem) {
            is CardMethodItem -> if (item.useRecurringCard()) PaymentMethod.RECCURING_CARD else PaymentMethod.CARD
            is WelvavioMethodItem -> PaymentMethod.WELVAVIO
            is BankAppMethodItem -> PaymentMethod.APP_BANK
            else -> PaymentMethod.UNDEFINED
        }

    /**
     * LATEST keeps only the newest method when a subscriber falls behind.
     */
    val methodChangedFlowable: Flowable<PaymentMethod>
        get() = methodChangedSubject.toFlowable(BackpressureStrategy.LATEST)

    init {
        orientation = VERTICAL
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setPaymentMethods(
            hasCard: Boolean,
            hasWelvavio: Boolean,
            hasBank: Boolean,
            recurringCard: RecurringCardDataItem?,
            rememberCardAvailable: Boolean
    ) {
        val items = mutableListOf<Item>()
        if (hasCard) {
            items.add(CardMethodItem(recurringCard, rememberCardAvailable, ::onMethodChecked))
        }
        if (hasWelvavio) {
            items.add(WelvavioMethodItem(::onMethodChecked))
        }
        if (hasBank) {
            // One item is added per bank app that BankAppHelper reports as supported, so hasBank
            // may still add none.
            BankAppHelper(context).supportedBankApps.mapTo(items) { BankAppMethodItem(it, ::onMethodChecked) }
        }
        // the card item starts selected
        selectedPaymentItem = items.firstOrNull { it is CardMethodItem }
        // Replaces any earlier items. With no card offered, nothing is selected and UNDEFINED is
        // emitted below.
        adapter.update(items)
        methodChangedSubject.onNext(currentPaymentMethod)
    }

    // the name OrderPayFragment calls it by
    fun setAvailableMethods(
            hasCard: Boolean,
            hasWelvavio: Boolean,
            hasBank: Boolean,
            recurringCard: RecurringCardDataItem?,
            rememberCardAvailable: Boolean
    ) = setPaymentMethods(hasCard, hasWelvavio, hasBank, recurringCard, rememberCardAvailable)

    private fun onMethodChecked(item: Item) {
        // Comparing by identity means checking the already selected item again skips the
        // unchecking but still emits.
        if (item !== selectedPaymentItem) {
            selectedPaymentItem = item
            for (position in 0 until adapter.itemCount) {
                val other = adapter.getItem(position)
                // Items that are not SelectablePaymentItem are left as they are.
                if (other !== item && other is SelectablePaymentItem) {
                    other.uncheck()
                }
            }
            // called from a bind or a click: rebind the items after it
            recyclerView.post { adapter.notifyDataSetChanged() }
        }
        // Emits on every check, including a repeated check of the same method.
        methodChangedSubject.onNext(currentPaymentMethod)
    }
}
