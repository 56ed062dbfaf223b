/*
 * Source of an answer by key: partner, customer support, or UNKNOWN.
 */
package cz.zalvidor.domain.enums.product

import cz.zalvidor.domain.enums.EnumKey

enum class AnswerSource(override val key: String) : EnumKey {
    PARTNER("partner"),
    CUSTOMER_SUPPORT("customer-support"),
    UNKNOWN("unknown")
}
