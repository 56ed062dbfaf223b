/*
 * Delivery by pickup or to an address, by key, or UNKNOWN.
 */
package cz.zalvidor.domain.enums.shopping

import cz.zalvidor.domain.enums.EnumKey

enum class DeliveryType(override val key: String) : EnumKey {
    PICKUP("pickup"),
    ADDRESS("address"),
    UNKNOWN("unknown")
}
