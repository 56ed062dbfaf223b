/*
 * Shows one product question with its author name, formatted creation time, text and a nested list
 * of answers. The nested RecyclerView gets its layout manager once, when the view holder is
 * created, and each bind then attaches a new AnswersAdapter built from this question's answers.
 * Custom equality lets the list treat two items as the same content when the visible question
 * fields and answers match.
 */
package app.product.questions

import android.view.View
import android.widget.TextView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.adapters.detail.AnswersAdapter
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.domain.network.responses.product.questions.QuestionDataItem

/**
 * The question's creation time in milliseconds is passed to the base item constructor.
 */
class QuestionItem(
    private val data: QuestionDataItem,
) : BaseGroupieItem(data.created.toMillis()) {

    override fun getLayout(): Int = LayoutIds.item_product_question

    /**
     * The size check runs before the indexed lookup, so a question with two answers compared
     * against one with three returns false without indexing past the shorter list.
     */
    override fun equals(other: Any?): Boolean {
        // answers are compared pairwise, in order
        return other is QuestionItem && data.name == other.data.name
                && data.text == other.data.text
                && data.created.toMillis() == other.data.created.toMillis()
                && data.answers.size == other.data.answers.size
                && data.answers.mapIndexed { i, a ->
            a == other.data.answers[i]
        }.all { it }
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        // Configured here rather than in bind, so the layout manager is set once per view holder
        // instead of on every rebind.
        itemView.findViewById<RecyclerView>(ViewIds.rv_answers).apply {
            layoutManager = LinearLayoutManager(itemView.context)
            // Nested scrolling is off so the inner answers list does not scroll by itself inside
            // the outer list.
            isNestedScrollingEnabled = false
        }

        return super.createViewHolder(itemView)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(ViewIds.txt_name).text = data.name
        viewHolder.containerView.findViewById<TextView>(ViewIds.txt_time).text = data.created.formatDateTime()
        viewHolder.containerView.findViewById<EmojiAppCompatTextView>(ViewIds.txt_content).text = data.text
        viewHolder.containerView.findViewById<RecyclerView>(ViewIds.rv_answers).adapter = AnswersAdapter(data.answers)
    }
}
