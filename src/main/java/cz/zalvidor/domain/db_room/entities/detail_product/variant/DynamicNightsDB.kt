package cz.zalvidor.domain.db_room.entities.detail_product.variant

import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * Nights that can be bought on top of a variant and the price of one, embedded in product variants with the
 * prefix "dynamic_nights_".
 */
data class DynamicNightsDB(
    val maxAdditionalNights: Int,
    val unitPrice: MoneyWrapper
)
