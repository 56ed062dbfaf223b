/*
 * Holds one product card of a feed with its status and equipment as raw strings, and converts them
 * to enum constants anew each time the two derived properties are read.
 */
package cz.zalvidor.domain.models.feed

import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.enums.feed.ProductEquipment
import cz.zalvidor.domain.enums.feed.ProductStatus
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * Product card of a feed; [status] and [equipments] hold API keys.
 */
data class FeedProduct(
    val productId: Long,
    val name: String,
    val location: String?,
    val rating: Double?,
    val mainImage: Image,
    val mainVariantPrice: MoneyWrapper,
    val labels: List<FeedProductLabel>,
    val status: String,
    val equipments: List<String>,
    val localityArea: String,
    val localityName: String,
    val matchingVariants: LongArray,
    var favourite: Boolean?
) {
    /**
     * Scans ProductStatus for a matching key; an unlisted key gives UNKNOWN instead of failing.
     */
    val statusEnum: ProductStatus
        get() = ProductStatus.values().firstOrNull { it.key == status } ?: ProductStatus.UNKNOWN

    /**
     * Drops keys that match no ProductEquipment, so ["a", "b"] with only "a" listed yields one
     * constant; order follows the input list.
     */
    val equipmentsEnums: List<ProductEquipment>
        get() = equipments.mapNotNull { key -> ProductEquipment.values().firstOrNull { it.key == key } }
}
