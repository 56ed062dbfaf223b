/*
 * Payment card brands by key, with UNKNOWN besides the four named brands.
 */
package cz.zalvidor.domain.enums.payment

import cz.zalvidor.domain.enums.EnumKey

enum class CardType(override val key: String) : EnumKey {
    VISA("visa"),
    MASTERCARD("mastercard"),
    MAESTRO("maestro"),
    DINERS_CLUB("diners-club"),
    UNKNOWN("unknown")
}
