/*
 * Request body asking about the product with productId, with a name and text.
 */
package cz.zalvidor.domain.network.requests.product

class AskQuestionRequest(
    val productId: Long,
    val name: String,
    val text: String
)
