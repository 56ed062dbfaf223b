/*
 * Holds a children's age range, where zero means no bound, and turns it into localized header
 * text.
 */
package cz.zalvidor.domain.db_room.entities.detail_product.children_age

import app.res.StringIds
import cz.zalvidor.app.App

data class ChildrenAgeDB(
    var since: Int,
    var until: Int
) {

    companion object {
        const val PREFIX = "children_age"
    }

    /**
     * For example, since 3 and until 0 gives the "from" text for 3, while both zero gives an empty
     * string.
     */
    fun getUserText(): String {
        return if (since != 0 && until == 0) {
            App.getQuantityString(StringIds.detail_variant_header_children_age_from, since)
        } else if (since == 0 && until != 0) {
            App.getQuantityString(StringIds.detail_variant_header_children_age_to, until)
        } else if (since != 0 && until != 0) {
            App.getQuantityString(StringIds.detail_variant_header_children_age_from_to, since, since, until)
        } else {
            ""
        }
    }

}
