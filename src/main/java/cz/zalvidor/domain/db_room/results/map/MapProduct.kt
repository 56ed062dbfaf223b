package cz.zalvidor.domain.db_room.results.map

import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A deal on the nearby map (`map_products`) with its price, end of sale and images.
 */
data class MapProduct(
    val id: Long,
    val name: String,
    val mainVariantPrice: MoneyWrapper,
    val imageId: String,
    val endTime: DateWrapper,
    @Relation(parentColumn = "imageId", entityColumn = "parentId", entity = ImageDB::class)
    val images: List<Image>
) {

    /**
     * The image flagged as main, else the first; null for a deal without images.
     */
    val mainImage: Image?
        get() = images.firstOrNull { it.isMain } ?: images.firstOrNull()
}
