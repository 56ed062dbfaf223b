/*
 * Sale states of a product variant, with the same five keys as ProductStatus but in another order.
 */
package cz.zalvidor.domain.enums.product

import cz.zalvidor.domain.enums.EnumKey

enum class VariantStatus(override val key: String) : EnumKey {
    SOLD_OUT("sold-out"),
    ENDED("ended"),
    RUNNING("running"),
    UNKNOWN("unknown"),
    BOOKED("booked")
}
