/*
 * Naming policy of a variant by key; TRAVEL is its single constant.
 */
package cz.zalvidor.domain.enums.product

import cz.zalvidor.domain.enums.EnumKey

enum class VariantNamePolicy(override val key: String) : EnumKey {
    TRAVEL("travel")
}
