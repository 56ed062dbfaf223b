/*
 * Refreshes locally stored orders by requesting them by id from the API and writing the returned
 * orders back. The base download worker drives the download and store steps. afterSuccessRunAction
 * sets processed, which makes hasSomeWork report no more work for this instance.
 */
package cz.zalvidor.services.workers

import cz.zalvidor.domain.network.responses.orders.OrderDataItem
import cz.zalvidor.domain.network.responses.orders.OrdersFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.services.workers.base.ABaseDownloadWorker
import cz.zalvidor.utils.date_time.TimerSet

class OrdersUnpaidCheckWorker(timerSet: TimerSet) : ABaseDownloadWorker<List<OrderDataItem>>(timerSet)  {
    override val name = "orders unpaid check"

    private var processed = false

    override val hasSomeWork: Boolean
        get() = hasAccessToken() && !processed

    override fun afterSuccessRunAction() {
        processed = true
    }

    override fun storeData(data: List<OrderDataItem>) {
        db.orders.replace(data);
    }

    override fun downloadData(): List<OrderDataItem> {
        // With no matching stored orders, no request is made and an empty list is returned.
        val unpaidOrders = db.orders.getOrders(false).blockingFirst()
        if (unpaidOrders.isEmpty()) {
            return emptyList()
        }
        // Only the ids of the stored orders are sent, so the API is asked about exactly those
        // orders.
        return api.getOrders(unpaidOrders.map { it.id })
                .map { this.parseResponse(it) }
                .blockingFirst()
    }

    private fun parseResponse(response: ResponseWrapper<OrdersFeedResponse>): List<OrderDataItem> {
        if (!response.isSuccessful) {
            onErrorResponse(response)
        }

        return response.body.data.orders
    }
}
