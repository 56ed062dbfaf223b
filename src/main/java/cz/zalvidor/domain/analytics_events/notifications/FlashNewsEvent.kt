/*
 * Analytics event sent as "flash_news_seen", carrying the news item's hash and text.
 */
package cz.zalvidor.domain.analytics_events.notifications

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class FlashNewsEvent(
    val hash: String,
    val text: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "flash_news_seen"
}
