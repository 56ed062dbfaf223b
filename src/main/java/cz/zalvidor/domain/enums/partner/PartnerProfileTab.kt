/*
 * Tabs of a partner profile, each known by its lower-case key.
 */
package cz.zalvidor.domain.enums.partner

import cz.zalvidor.domain.enums.EnumKey

enum class PartnerProfileTab(override val key: String) : EnumKey {
    PRODUCTS("products"),
    ABOUT("about"),
    CONTACTS("contacts")
}
