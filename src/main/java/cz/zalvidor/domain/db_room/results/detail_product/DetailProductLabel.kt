package cz.zalvidor.domain.db_room.results.detail_product

import cz.zalvidor.domain.enums.feed.ProductLabel

/**
 * A label of a product (`product_labels`), e.g. how long its vouchers are valid or that food can be taken away.
 */
data class DetailProductLabel(
    val id: Long?,
    val productId: String,
    val type: String,
    val label: String
) {

    // null for a label type the app does not know
    val typeEnum: ProductLabel?
        get() = ProductLabel.values().firstOrNull { it.key == type }
}
