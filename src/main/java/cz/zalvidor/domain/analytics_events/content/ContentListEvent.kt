/*
 * Analytics event "content_list" for a list of content, identified by id and name.
 */
package cz.zalvidor.domain.analytics_events.content

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import java.util.Locale

data class ContentListEvent(
    val id: String,
    val name: String,
    val type: ContentType,
) : ABaseEvent() {

    /**
     * The type name is lower-cased in the default locale, so SUBCATEGORY becomes "subcategory".
     */
    val typeValue: String
        get() = type.name.lowercase(Locale.getDefault())

    override val eventName: String
        get() = "content_list"

    enum class ContentType {
        CATEGORY,
        SUBCATEGORY,
        TAG,
    }
}
