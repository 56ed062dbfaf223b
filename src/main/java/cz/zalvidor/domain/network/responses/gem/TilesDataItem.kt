package cz.zalvidor.domain.network.responses.gem

import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem

/**
 * The categories offered as tiles to pick from.
 */
class TilesDataItem(val categories: List<CategoryConfigurationDataItem>)
