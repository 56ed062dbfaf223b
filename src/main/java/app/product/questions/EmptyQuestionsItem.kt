/*
 * Shows a fixed empty-state row for the product questions list; bind sets nothing, so the layout
 * itself holds all of its content.
 */
package app.product.questions

import app.res.LayoutIds
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class EmptyQuestionsItem : BaseGroupieItem(0L) {

    override fun getLayout(): Int = LayoutIds.item_product_questions_empty

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

    }
}
