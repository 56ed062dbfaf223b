/*
 * A card payment row that lets the user choose between entering a new card and reusing a saved
 * recurring card, and for a new card whether to remember it. The click and radio listeners and the
 * saved-card display are set up once in createViewHolder, while bind sets the remember-switch
 * listener and restores the selection and the visibility of the inner container. The chosen
 * variant, the selection and the remember flag live in fields exposed by getRememberNewCard,
 * useRecurringCard, isRecurring and cardType. When a saved card is given, the variant starts as
 * SAVED; without one, the new-card form is shown without its header.
 */
package app.payment.card

import android.view.View
import app.res.Drawables
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.enums.payment.CardType
import cz.zalvidor.domain.network.responses.payment.supply_variant.RecurringCardDataItem
import cz.zalvidor.extensions.drawable
import cz.zalvidor.ui.fragments.contents.shopping.ShoppingFragment
import cz.zalvidor.utils.debug.logWarning
import kotlinx.android.synthetic.main.item_shopping_payment_method_card.*
import kotlinx.android.synthetic.main.item_shopping_payment_method_card.view.*

class CardMethodItem(
        private val recurringCard: RecurringCardDataItem?,
        private val rememberCardAvailable: Boolean,
        private val onCheckedListener: (Item) -> Unit
) : Item(0L), SelectablePaymentItem {

    override fun getLayout(): Int = LayoutIds.item_shopping_payment_method_card

    private var rememberNewCard = true
    // Starts true, so this row counts as selected until uncheck is called; bind uses it to check
    // rb_selected and to show container_inner.
    private var methodSelected = true
    private var cardVariant = CardVariant.NEW // if recurringCard set to SAVED (set in createViewHolder) 

    enum class CardVariant { NEW, SAVED }

    fun getRememberNewCard(): Boolean = rememberNewCard
    fun useRecurringCard(): Boolean = cardVariant == CardVariant.SAVED

    // read by ShoppingFragment when paying: the saved card's type is known, a new card's is not (null)
    val isRecurring: Boolean get() = useRecurringCard()
    // Null whenever the NEW variant is chosen; for SAVED it is the saved card's typeEnum, which
    // may itself be null.
    val cardType: CardType? get() = if (useRecurringCard()) recurringCard?.typeEnum else null

    override fun uncheck() {
        // Only clears the flag; the next bind then unchecks rb_selected and hides container_inner.
        methodSelected = false
    }

    private fun toggleShowMore(hostView: View) {
        ShoppingFragment.beginDelayedTransition(hostView.context, null)
        val content = hostView.container_inner_new_info_more
        // Flips the extra new-card info between VISIBLE and GONE, and the button's selected state
        // mirrors whether it is now shown.
        val willBeShown = content.visibility != View.VISIBLE
        content.visibility = if (willBeShown) View.VISIBLE else View.GONE
        val button = hostView.btn_new_show_more
        button.isSelected = willBeShown
    }

    // setupCardInnerRadioButtons runs before setRecurringCard, which detaches those inner
    // listeners again and reattaches them only when a saved card exists.
    override fun createViewHolder(itemView: View): GroupieViewHolder {
        // new card/recurring card select card from container arrow
        itemView.rb_selected.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                methodSelected = true
                onCheckedListener(this)
            }
        }
        // card listener
        itemView.setOnClickListener {
            // Tapping anywhere on the row checks rb_selected, which reaches the listener above and
            // notifies onCheckedListener.
            itemView.rb_selected.isChecked = true
        }
        setupCardInnerRadioButtons(itemView)
        itemView.btn_new_show_more.setOnClickListener { toggleShowMore(itemView) }

        //recurring card
        setRecurringCard(itemView, recurringCard)

        return super.createViewHolder(itemView)
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // remember card
        with(holder) {
            // The switch only writes rememberNewCard, which starts true; the switch's own checked
            // state is not set here.
            switch_remember_card.setOnCheckedChangeListener { v, isChecked ->
                rememberNewCard = isChecked
            }
            // styling
            container_inner.visibility = if (rememberCardAvailable && methodSelected) View.VISIBLE else View.GONE
            // mark if selected
            rb_selected.isChecked = methodSelected

        }
    }

    private fun setupCardInnerRadioButtons(hostView: View) {
        with(hostView) {
            container_inner_new.setOnClickListener {
                rb_new_card.isChecked = true
            }
            container_inner_saved.setOnClickListener { rb_saved_card.isChecked = true }
            // Each inner radio unchecks the other when checked, and the resulting false callback
            // is ignored by the isChecked guard. Example: tapping container_inner_new checks
            // rb_new_card, sets NEW, unchecks rb_saved_card and shows the new-card form.
            rb_new_card.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    cardVariant = CardVariant.NEW
                    rb_saved_card.isChecked = false
                    ShoppingFragment.beginDelayedTransition(context, null)
                    container_inner_new_content.visibility = View.VISIBLE
                }
            }

            rb_saved_card.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    cardVariant = CardVariant.SAVED
                    rb_new_card.isChecked = false
                    ShoppingFragment.beginDelayedTransition(context, null)
                    container_inner_new_content.visibility = View.GONE

                }
            }

        }
    }

    private fun setRecurringCard(hostView: View, recurringCard: RecurringCardDataItem?) {

        with(hostView) {

            // clear
            rb_new_card.setOnCheckedChangeListener(null)
            // Both inner listeners are removed so that setting the initial checked states below
            // does not run them.
            rb_saved_card.setOnCheckedChangeListener(null)

            // With no saved card, rb_new_card is checked while its listener is off, so cardVariant
            // keeps its NEW default and the inner listeners stay detached.
            if (recurringCard == null) {
                //hide check radio buttons
                rb_new_card.isChecked = true
                container_inner_new_header.visibility = View.GONE
                container_inner_new_content.visibility = View.VISIBLE

            } else {
                // Set directly because the listener that would set it is detached at this point.
                cardVariant = CardVariant.SAVED
                container_inner_saved.visibility = View.VISIBLE
                rb_saved_card.isChecked = true

                // card number
                val prefix = if (recurringCard.cardNumberPrefix.isNullOrEmpty()) context.getString(StringIds.credit_card_prefix_masked) else recurringCard.cardNumberPrefix
                // A null or empty prefix or suffix is replaced by a masked placeholder string
                // before both are formatted into credit_card_masked.
                val suffix = if (recurringCard.cardNumberSuffix.isNullOrEmpty()) context.getString(StringIds.credit_card_suffix_masked) else recurringCard.cardNumberSuffix
                txt_recurring_card_number.text = context.getString(StringIds.credit_card_masked, prefix, suffix)
                txt_recurring_card_number.drawable(getCreditCardTypeImage(recurringCard.typeEnum))

                // finally setup on state change
                setupCardInnerRadioButtons(hostView)
            }
        }
    }

    // Returns 0 when the type is null or UNKNOWN, and logs a warning for UNKNOWN; 0 is passed to
    // drawable as is.
    private fun getCreditCardTypeImage(cardType: CardType?): Int {
        var imageRes = 0
        if (cardType != null) {
            imageRes = when (cardType) {
                CardType.VISA -> Drawables.ic_visa
                CardType.MASTERCARD -> Drawables.ic_mastercard
                CardType.MAESTRO -> Drawables.ic_maestro
                CardType.DINERS_CLUB -> Drawables.ic_diners
                CardType.UNKNOWN -> {
                    logWarning("Card type is UNKNOWN")
                    0
                }
            }
        }
        return imageRes
    }

}
