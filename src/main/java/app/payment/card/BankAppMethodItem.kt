/*
 * A selectable payment-method row for a bank app that shows the app's name from nameRes and its
 * icon, with a fixed subtitle. It keeps its own selected flag, sets it when its radio button turns
 * on, and then passes itself to onCheckedListener. The item id is the hash of the package name, so
 * each package gets a fixed id.
 */
package app.payment.card

import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.util.BankAppHelper
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_shopping_payment_method.*

class BankAppMethodItem(
        val data: BankAppHelper.BankAppInfo,
        private val onCheckedListener: (Item) -> Unit
) : Item(data.packageName.hashCode().toLong()), SelectablePaymentItem {

    override fun getLayout(): Int = LayoutIds.item_shopping_payment_method

    val bankApp: BankAppHelper.BankAppInfo get() = data

    private var selected = false

    override fun uncheck() {
        // Only the flag changes; the radio button shows it on the next bind.
        selected = false
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder) {
            val context = itemView.context
            // selected
            rb_payment_method.setOnCheckedChangeListener(null)
            // The old listener was removed just before, so restoring the checked state on a reused
            // view does not fire the callback.
            rb_payment_method.isChecked = selected
            rb_payment_method.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    selected = true
                    onCheckedListener(this@BankAppMethodItem)
                }
            }

            // click
            itemView.setOnClickListener { rb_payment_method.isChecked = true }

            txt_title.text = context.getString(data.nameRes)

            txt_content.text = context.getString(StringIds.shopping_payment_app_text)

            img_payment_method.setImageResource(data.iconRes)
        }
    }
}
