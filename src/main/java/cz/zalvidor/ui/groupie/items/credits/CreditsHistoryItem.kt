/*
 * Binds one credits history record into its row, using the hash of the record's id as the item id.
 * The amount gets a sign, the expiry note depends on credits still being left, and the category
 * line hides when no categories are limited.
 */
package cz.zalvidor.ui.groupie.items.credits

import android.view.View
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedCategoryDB
import cz.zalvidor.domain.db_room.results.credits.CreditsHistory
import kotlinx.android.synthetic.main.item_credits_history.*

/**
 * One movement of the user's credits in the credits history: its name and date, the amount, while some is
 * left, when it expires, and the categories it is limited to.
 */
class CreditsHistoryItem(private val creditsHistory: CreditsHistory) : BaseGroupieItem(creditsHistory.id.hashCode()) {

    override fun getLayout() = R.layout.item_credits_history

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The row's context supplies the formatted strings below.
        val context = viewHolder.containerView.context

        viewHolder.txtCreditTitle.text = creditsHistory.name
        viewHolder.txtCreditDate.text = creditsHistory.created.formatDate()
        // Positive amounts get an explicit plus, and negative ones keep their own minus. So 50
        // shows "+50", -20 shows "-20", and zero shows "0".
        viewHolder.txtCreditCount.text = if (creditsHistory.amount > 0) "+${creditsHistory.amount}" else "${creditsHistory.amount}"

        val expire = creditsHistory.expire
        // The expiry note shows only when there is a date and some credits remain; when the
        // credits are used up or there is no date, it is hidden.
        if (expire != null && creditsHistory.amountLeft > 0) {
            viewHolder.txtCreditNote.text = context.getString(R.string.credits_expired, expire.formatDate())
            viewHolder.txtCreditNote.visibility = View.VISIBLE
        } else {
            viewHolder.txtCreditNote.visibility = View.GONE
        }

        // Names are joined with the default ", " separator, so two categories give "Food, Travel".
        val categories = creditsHistory.limitedCategories.joinToString(transform = CreditsLimitedCategoryDB::name)
        viewHolder.txtCreditCategories.text = context.getString(R.string.credits_limited_to, categories)
        // An empty list joins to an empty string, which hides the line; the text is still set.
        viewHolder.txtCreditCategories.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
    }
}
