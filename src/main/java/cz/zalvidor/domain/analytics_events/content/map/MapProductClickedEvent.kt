/*
 * Analytics event "map_product_clicked" with the product's id, name and category.
 */
package cz.zalvidor.domain.analytics_events.content.map

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class MapProductClickedEvent(
    val productId: Long,
    val productName: String,
    val category: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "map_product_clicked"
}
