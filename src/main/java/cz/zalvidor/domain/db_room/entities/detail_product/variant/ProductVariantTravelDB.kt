package cz.zalvidor.domain.db_room.entities.detail_product.variant

/**
 * Length of a travel variant, embedded in product variants.
 */
data class ProductVariantTravelDB(
    val days: Int,
    val nights: Int
)
