package cz.zalvidor.domain.db_room.results.detail_product

import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * What the main screen of a product's detail reads (`products`): name, images, url, end of sale, type (a bit mask
 * of product types) and its variants.
 */
data class DetailProductData(
    val id: Long,
    val name: String,
    val imageId: String,
    val productUrl: String,
    val endTime: DateWrapper,
    val type: Long,
    @Relation(parentColumn = "imageId", entityColumn = "parentId", entity = ImageDB::class)
    val images: List<Image>,
    @Relation(parentColumn = "id", entityColumn = "productId", entity = ProductVariantDB::class)
    val variants: List<ProductVariant>
)
