/*
 * Supplies the order list screens. Building the view model starts a download through OrdersWorker,
 * whose success callback only clears loading and logs. The finished and unfinished lists are read
 * separately from the local database and delivered as LiveData on the main thread.
 */
package cz.zalvidor.ui.view_models.contents.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.orders.Order
import cz.zalvidor.services.workers.OrdersWorker
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrderFeedViewModel : ABaseViewModel() {

    init {
        // The download starts as soon as the view model is created, without waiting for loadData.
        downloadOrders()
    }

    private fun getFinishedOrdersObservable(): Observable<List<Order>> {
        return dbRoom.ordersDao().getOrders(true).toObservable().observeOn(mainThreadScheduler)
    }

    private fun getUnfinishedOrdersObservable(): Observable<List<Order>> {
        return dbRoom.ordersDao().getOrders(false).toObservable().observeOn(mainThreadScheduler)
    }

    fun downloadOrders() {
        // Download errors go to onErrorSilent, while the database reads below report through
        // onError.
        val ordersObservable = OrdersWorker.workerObservable.observeOn(Schedulers.io())
        subscribe(ordersObservable, {
            setLoading(false)
            log(this, "orders downlaoded via api")
        }, this::onErrorSilent)
    }

    fun loadData() = downloadOrders()

    /**
     * With lazy, finished and unfinished each subscribe once, on first read; calling
     * getFinishedOrders or getUnfinishedOrders directly creates a new LiveData and a new
     * subscription every time.
     */
    val finished by lazy { getFinishedOrders() }

    val unfinished by lazy { getUnfinishedOrders() }

    fun getFinishedOrders(): LiveData<List<Order>> {
        val result = MutableLiveData<List<Order>>()
        subscribe(getFinishedOrdersObservable(), { result.value = it }, this::onError)
        return result
    }

    fun getUnfinishedOrders(): LiveData<List<Order>> {
        val result = MutableLiveData<List<Order>>()
        subscribe(getUnfinishedOrdersObservable(), { result.value = it }, this::onError)
        return result
    }

}
