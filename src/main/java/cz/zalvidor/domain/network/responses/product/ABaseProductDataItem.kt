package cz.zalvidor.domain.network.responses.product

import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * What every product list item of the API has: the product's id, name, main image and the price of its main
 * variant.
 */
abstract class ABaseProductDataItem(
    val id: Long,
    val name: String,
    val mainImage: ImageDataItem,
    val mainVariantPrice: MoneyWrapper
)
