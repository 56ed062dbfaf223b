/*
 * Shows the footer text of the product questions list, with the customer centre mail address
 * formatted into the footer string resource.
 */
package app.product.questions

import android.widget.TextView
import app.res.LayoutIds
import app.res.StringIds2
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class QuestionsFooterItem : BaseGroupieItem(0L) {

    override fun getLayout(): Int = LayoutIds.item_product_questions_footer

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The item's root view must be a TextView, because the text is set by casting itemView;
        // any other root view throws ClassCastException.
        val context = viewHolder.itemView.context
        val text = with(context) {
            val mail = getString(StringIds2.customer_centre_mail)
            getString(StringIds2.detail_question_footer, mail)
        }

        (viewHolder.itemView as TextView).text = text
    }

}
