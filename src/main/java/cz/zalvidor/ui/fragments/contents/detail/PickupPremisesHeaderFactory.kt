/*
 * Builds a new Section holding one text item with the pickup-premises variant header string.
 */
package cz.zalvidor.ui.fragments.contents.detail

import app.feed.items.TextStyleItem
import app.resources.AppStrings as StringIds
import com.xwray.groupie.Section

internal object PickupPremisesHeaderFactory : () -> Section {

    override fun invoke() = Section(TextStyleItem(stringId = StringIds.detail_variant_header_pickup_premises))
}
