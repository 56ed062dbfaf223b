package cz.zalvidor.domain.network.responses.payment.supply_variant

/**
 * A room type of a dynamic variant; its [id] is sent with the price and payment requests.
 */
data class RoomTypeDataItem(
    val id: Long?
)
