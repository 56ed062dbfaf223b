package cz.zalvidor.domain.network.responses.product.questions

import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A customer's question about a product with its answers.
 */
data class QuestionDataItem(
    val name: String,
    val text: String,
    val created: DateWrapper,
    val answers: List<AnswerDataItem>
) {

    /** an answer of the partner or of customer support ([source] is the key of an AnswerSource) */
    data class AnswerDataItem(
        val source: String,
        val text: String,
        val created: DateWrapper
    )
}
