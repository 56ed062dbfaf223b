package cz.zalvidor.domain.network.responses.fortune_wheel

/**
 * The result of a spin: whether it [win]s and the [prize] (credits); the [attempt] is confirmed to the API
 * when the user saw it.
 */
class ValvaTroResultDataItem(
    val attempt: String,
    val win: Boolean,
    val prize: Int?,
    val message: MessageDataItem
) {

    /**
     * The message shown with the result; its [text] may be missing.
     */
    class MessageDataItem(
        val title: String,
        val text: String?
    )
}
