package cz.zalvidor.domain.db_room.entities.detail_product.variant.term

import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * Term properties of a variant, embedded in product variants; [saleTypes] is a bit mask of sale types.
 */
data class ProductVariantTermDB(
    val eventStartTime: DateWrapper?,
    val termDurationFrom: DateWrapper?,
    val termDurationTo: DateWrapper?,
    val automaticReservationText: Boolean,
    val hasOnlineTerms: Boolean,
    val saleTypes: Long?,
    val onlineTermType: String,
    val onlineTermDuration: Int?,
    val checkIn: String,
    val checkOut: String
)
