/*
 * Lets filter rows of different kinds be bound through one onBind call.
 */
package app.feed.filter.viewholders

import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem

interface IFilterBindable {

    fun onBind(item: ABaseFilterDataItem)

}
