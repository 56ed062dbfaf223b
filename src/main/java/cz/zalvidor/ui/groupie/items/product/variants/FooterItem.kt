package cz.zalvidor.ui.groupie.items.product.variants

import app.product.mapping.ProductFooterItem
import com.xwray.groupie.Section
import cz.zalvidor.domain.db_room.results.common.Image

/**
 * The footer of the variants tab (VariantsFragment): the questions button, the product's image and its latest rating,
 * shown by [ProductFooterItem] from the [Data] the fragment gives.
 */
class FooterItem(
    data: Data,
    questionsListener: () -> Unit,
    goToRatingsListener: () -> Unit
) : Section(listOf(ProductFooterItem(data.toFooterData(), questionsListener, goToRatingsListener))) {

    /**
     * This mirrors ProductFooterItem.Data field for field.
     */
    data class Data(
        val questionCount: Int,
        val averageRatingString: String,
        val averageRatingNumber: Float,
        val ratingCount: Int,
        val textRaw: String,
        val dateUser: String,
        val image: Image?
    ) {
        /**
         * The arguments are positional. Their order must match ProductFooterItem.Data, where the
         * adjacent strings textRaw and dateUser would swap without any compile error.
         */
        fun toFooterData() = ProductFooterItem.Data(questionCount, averageRatingString, averageRatingNumber, ratingCount, textRaw, dateUser, image)
    }
}
