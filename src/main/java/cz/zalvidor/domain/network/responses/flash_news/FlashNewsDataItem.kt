package cz.zalvidor.domain.network.responses.flash_news

/**
 * A flash news item shown above the inspiration feed.
 */
class FlashNewsDataItem
