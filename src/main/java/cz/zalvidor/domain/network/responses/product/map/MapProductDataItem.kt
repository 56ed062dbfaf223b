/*
 * Holds a map deal as received from the network and splits it into database rows. These are the
 * product itself, its main image tagged as a map deal, and one category row per category
 * identifier, all keyed by the product id.
 */
package cz.zalvidor.domain.network.responses.product.map

import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.map.MapProductCategoryDB
import cz.zalvidor.domain.db_room.entities.map.MapProductDB
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem
import cz.zalvidor.domain.network.responses.product.ABaseProductDataItem
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

class MapProductDataItem(
    id: Long,
    name: String,
    mainImage: ImageDataItem,
    mainVariantPrice: MoneyWrapper,
    val endTime: DateWrapper,
    val premises: List<MapPremiseDataItem>,
    val categories: List<String>
) : ABaseProductDataItem(id, name, mainImage, mainVariantPrice) {

    private fun createCategory(ident: String): MapProductCategoryDB {
        return MapProductCategoryDB(id, ident)
    }

    fun createCategories(): List<MapProductCategoryDB> {
        // Produces one row per list entry, so duplicate identifiers give duplicate rows and an
        // empty list gives none.
        return categories.map { category -> createCategory(category) }
    }

    fun createMainImage(): ImageDB = mainImage.createImageDb(ImageTypeDb.MAP_DEAL, id)

    fun createMapProduct(): MapProductDB {
        return MapProductDB(id, name, mainVariantPrice, endTime)
    }
}
