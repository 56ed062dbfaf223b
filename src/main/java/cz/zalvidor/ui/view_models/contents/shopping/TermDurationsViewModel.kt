/*
 * Keeps term duration data for a product variant and returns it as TermDurationsData;
 * setTermDurations must be called before getTermDurationsData.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import app.feed.pagination.BaseViewModel
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDurationDB
import cz.zalvidor.domain.models.DynamicShoppingData

class TermDurationsViewModel : BaseViewModel() {
    private var shoppingData: DynamicShoppingData? = null

    fun setTermDurations(
        productId: Long,
        currentVariantId: Int,
        termDurations: List<ProductVariantTermDurationDB>,
    ) {
        // The second field is derived as currentVariantId - 1, so variant 3 gives 2.
        shoppingData = DynamicShoppingData.TermDurationsData(
            currentVariantId,
            currentVariantId - 1,
            termDurations
        )
    }

    /**
     * While shoppingData is still null, this cast throws, so calling it before setTermDurations
     * fails.
     */
    fun getTermDurationsData() = shoppingData as DynamicShoppingData.TermDurationsData
}
