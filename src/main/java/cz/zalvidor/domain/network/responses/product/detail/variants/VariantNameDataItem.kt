package cz.zalvidor.domain.network.responses.product.detail.variants

import cz.zalvidor.domain.db_room.entities.common.VariantNameDB

/**
 * The name of a variant; [variantNamePolicy] is the key of a VariantNamePolicy.
 */
data class VariantNameDataItem(
    private val variantNamePolicy: String?,
    private val title: String?,
    private val subtitle: String?
) {
    /**
     * A missing policy, title or subtitle becomes an empty string; the policy key is stored as
     * sent, not parsed.
     */
    fun createNameDb() =
        VariantNameDB(
            variantNamePolicy ?: "",
            title ?: "",
            subtitle ?: ""
        )
}
