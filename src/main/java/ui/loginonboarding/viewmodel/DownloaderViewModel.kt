/*
 * Relays the injected RxBus's service and worker channels to the UI as LiveData, delivering each
 * emitted value through mainThreadScheduler.
 */
package ui.loginonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.services.ServiceState
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.rx.RxBus
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class DownloaderViewModel : ABaseViewModel() {

    val rxBus: RxBus by inject()

    /**
     * Each call creates a new LiveData and a new subscription, so calling it twice gives two
     * independent streams. data.value is LiveData's synchronous setter, so
     * observeOn(mainThreadScheduler) must stay before the consumer; subscribeOn(Schedulers.io())
     * only affects where the subscription starts.
     */
    fun getServiceState(): LiveData<ServiceState> {
        val data = MutableLiveData<ServiceState>()
        subscribe(
                rxBus
                        .serviceChannel
                        .observeOn(mainThreadScheduler)
                        .subscribeOn(
                                Schedulers.io()
                        )
                , {
            data.value = it
        }
                , {
            onError(it)
        })
        return data
    }

    /**
     * Same wiring as getServiceState, for the worker channel's String values.
     */
    fun getWorkerState(): LiveData<String> {
        val data = MutableLiveData<String>()
        subscribe(
                rxBus
                        .workerChannel
                        .observeOn(mainThreadScheduler)
                        .subscribeOn(
                                Schedulers.io()
                        )
                , {
            data.value = it
        }
                , {
            onError(it)
        })
        return data
    }

}
