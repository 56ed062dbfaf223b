/*
 * Whether a voucher requires a premise to be chosen, by key, as two constants.
 */
package cz.zalvidor.domain.enums.voucher

import cz.zalvidor.domain.enums.EnumKey

enum class CustomerApply(override val key: String) : EnumKey {
    PREMISE_REQUIRED("premise-required"),
    PREMISE_NOT_REQUIRED("premise-not-required")
}
