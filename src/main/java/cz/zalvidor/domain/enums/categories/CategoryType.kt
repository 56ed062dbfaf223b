/*
 * Category kinds by key; CATEGORY is the only one besides UNKNOWN.
 */
package cz.zalvidor.domain.enums.categories

import cz.zalvidor.domain.enums.EnumKey

enum class CategoryType(override val key: String) : EnumKey {
    CATEGORY("category"),
    UNKNOWN("unknown")
}
