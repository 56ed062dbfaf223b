/*
 * Analytics event "detail_product": the product's id, name and category, and the category and
 * SourceScreen it was opened from.
 */
package cz.zalvidor.domain.analytics_events.content

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import cz.zalvidor.domain.analytics_events.other.SourceScreen

data class DetailProductEvent(
    val productId: Long,
    val productName: String,
    val productCategory: String,
    val fromCategory: String,
    val fromScreen: SourceScreen,
) : ABaseEvent() {

    override val eventName: String
        get() = "detail_product"
}
