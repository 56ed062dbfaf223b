/*
 * Special kinds of product by key; UNKNOWN is declared third, not last, so its ordinal is 2.
 */
package cz.zalvidor.domain.enums.product

import cz.zalvidor.domain.enums.EnumKey

enum class ProductSpecialType(override val key: String) : EnumKey {
    DEFAULT("default"),
    FICTIONAL("fictional"),
    UNKNOWN("unknown"),
    CHARITY("charity"),
    CHARITY_VOUCHER("charity-voucher"),
    RESERVATION("reservation"),
    ADVANCE("advance"),
    TRAVEL_REQUEST("travel-request")
}
