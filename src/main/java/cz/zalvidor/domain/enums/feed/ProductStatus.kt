/*
 * Sale states of a product by key; FeedProduct.statusEnum turns any unlisted key into UNKNOWN.
 */
package cz.zalvidor.domain.enums.feed

import cz.zalvidor.domain.enums.EnumKey

enum class ProductStatus(override val key: String) : EnumKey {
    ENDED("ended"),
    SOLD_OUT("sold-out"),
    BOOKED("booked"),
    RUNNING("running"),
    UNKNOWN("unknown")
}
