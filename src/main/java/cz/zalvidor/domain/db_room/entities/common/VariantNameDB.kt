package cz.zalvidor.domain.db_room.entities.common

import cz.zalvidor.domain.enums.product.VariantNamePolicy

/**
 * The name of a product variant, embedded in product variants and (with the prefix "name_") in order items.
 */
data class VariantNameDB(
    val variantNamePolicy: String,
    val title: String,
    val subtitle: String
) {

    /**
     * Null when the stored text matches no policy key. The values are searched on every read.
     */
    val variantNamePolicyEnum: VariantNamePolicy?
        get() = VariantNamePolicy.values().firstOrNull { it.key == variantNamePolicy }
}
