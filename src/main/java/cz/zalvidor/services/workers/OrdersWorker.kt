/*
 * Downloads the orders feed using parameters kept in user preferences, stores the orders, and
 * saves the server timestamp after a successful run. parseResponse keeps the timestamp in a field,
 * and afterSuccessRunAction then persists it. The companion object exposes an Observable that runs
 * one worker on the IO scheduler and prints its timings.
 */
package cz.zalvidor.services.workers

import cz.zalvidor.domain.network.responses.orders.OrderDataItem
import cz.zalvidor.domain.network.responses.orders.OrdersFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.services.workers.base.ABaseDownloadWorker
import cz.zalvidor.utils.date_time.TimerSet
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrdersWorker(timerSet: TimerSet) : ABaseDownloadWorker<List<OrderDataItem>>(timerSet) {
    override val name = "orders"

    /**
     * Starts at 1 and is overwritten by each parsed response, then written to preferences by
     * afterSuccessRunAction.
     */
    private var timeStamp: Long = 1
    private var processed = false

    /**
     * Besides the token and one-run checks, anonymous users are excluded.
     */
    override val hasSomeWork: Boolean
        get() = hasAccessToken() && !processed && !userPreferences.getUserInfo().isAnonymous

    override fun afterSuccessRunAction() {
        userPreferences.setTimeStamp(timeStamp)
        processed = true
    }

    override fun storeData(data: List<OrderDataItem>) {
        db.orders.replace(data);
    }

    override fun downloadData(): List<OrderDataItem> {
        return api.getOrders(userPreferences.ordersFeedParams)
                .map { this.parseResponse(it) }
                .blockingFirst()
    }

    private fun parseResponse(response: ResponseWrapper<OrdersFeedResponse>): List<OrderDataItem> {
        if (!response.isSuccessful) {
            onErrorResponse(response)
        }

        timeStamp = response.body.timeStamp
        return response.body.data.orders
    }

    companion object {
        /**
         * Each access builds a new Observable. Nothing runs until it is subscribed, and then a
         * fresh worker with its own TimerSet runs on an IO thread.
         */
        val workerObservable: Observable<Unit>
            get() = Observable.fromCallable { this.runOrdersWorker() }
                    .subscribeOn(Schedulers.io())

        private fun runOrdersWorker() {
            val timerSet = TimerSet("orders feed")
            OrdersWorker(timerSet).run()
            timerSet.printResults()
        }
    }
}
