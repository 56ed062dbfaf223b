/*
 * Shows a fixed list of answers, one AnswerView per row built in code rather than inflated. Each
 * bind maps the answer's source key to an AnswerSource and passes the text and creation date.
 */
package app.ui.adapters.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.zalvidor.domain.enums.product.AnswerSource
import cz.zalvidor.domain.network.responses.product.questions.QuestionDataItem.AnswerDataItem
import cz.zalvidor.ui.views.AnswerView

/**
 * The answers to a customer's question, each an [AnswerView] (who answered, when, the text).
 */
class AnswersAdapter(private val answers: List<AnswerDataItem>) : RecyclerView.Adapter<AnswersAdapter.AnswerViewHolder>() {

	override fun getItemCount() = answers.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(AnswerView(parent.context).apply {
		// A view built in code gets no layout params from a layout file, so these are set here:
		// full list width, height following the text.
		layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
	})

	override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
		val answer = answers[position]
		// This is a linear search over all AnswerSource values. A key that matches none, including
		// null, falls back to UNKNOWN.
		val source = AnswerSource.values().firstOrNull { it.key == answer.source } ?: AnswerSource.UNKNOWN
		holder.answerView.setAnswer("", answer.text, source)
		holder.answerView.setDate(answer.created)
	}

	class AnswerViewHolder(val answerView: AnswerView) : RecyclerView.ViewHolder(answerView)
}
