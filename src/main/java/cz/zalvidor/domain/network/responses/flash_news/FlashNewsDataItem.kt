package cz.zalvidor.domain.network.responses.flash_news

/**
 * A flash news item shown above the inspiration feed: its [title] and [text]; the [hash] marks it read.
 */
class FlashNewsDataItem(
    val hash: String,
    val title: String,
    val text: String
)
