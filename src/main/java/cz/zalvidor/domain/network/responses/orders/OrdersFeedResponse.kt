package cz.zalvidor.domain.network.responses.orders

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class OrdersFeedResponse(
        responseType: String,
        data: Data
) : ABaseResponse<OrdersFeedResponse.Data>(responseType) {

    /**
     * The data passed to the constructor is kept in the base class's data property.
     */
    init {
        this.data = data
    }

    // when the feed was made; the next call asks for the changes since then
    val timeStamp: Long
        get() = data.timestamp

    /**
     * [timestamp] is read through the response's timeStamp.
     */
    class Data(
            val orders: List<OrderDataItem>,
            internal val timestamp: Long
    ) : ABaseDataResponse()
}
