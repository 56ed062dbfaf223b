package cz.zalvidor.domain.network.responses.common_data_items

import cz.zalvidor.domain.db_room.entities.categories.CategoryDB
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.network.responses.categories.CategoryDataItem

/**
 * A category the user can switch on or off (map, notifications, gem preferences).
 */
class CategoryConfigurationDataItem(
        val category: CategoryDataItem,
        var active: Boolean
) {

    /**
     * The [active] switch state is kept as the row's selected flag.
     */
    fun createCategory(typeDb: CategoryTypeDb, position: Int): CategoryDB = category.createCategory(typeDb, position, active)
}
