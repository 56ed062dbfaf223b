/*
 * Kinds of module a campaign is built from, each with its hyphenated API key.
 */
package cz.zalvidor.domain.enums.campaign

import cz.zalvidor.domain.enums.EnumKey

enum class CampaignModuleType(override val key: String) : EnumKey {
    PRODUCT_LIST("product-list"),
    HEADER_TEXT("header-text"),
    VIDEO("video"),
    LINK("link")
}
