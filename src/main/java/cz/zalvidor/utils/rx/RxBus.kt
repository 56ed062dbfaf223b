package cz.zalvidor.utils.rx

import cz.zalvidor.domain.network.ProgressEvent
import cz.zalvidor.services.ServiceState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** App-wide event bus: each observer receives the posted events of its type. */
class RxBus {

    /**
     * Serialized, so posts from several threads reach observers one at a time. A PublishSubject
     * keeps nothing, so late observers miss earlier events.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun postState(state: ServiceState) = post(state)

    /**
     * Every posted String reaches workerChannel, so only worker names may be posted as strings.
     */
    fun postWorkerFinished(workerName: String) = post(workerName)

    fun <T : Any> observe(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    /** download progress of the files */
    fun events(): Observable<ProgressEvent> = observe(ProgressEvent::class.java)

    /** states of the manager service */
    val serviceChannel: Observable<ServiceState>
        get() = observe(ServiceState::class.java)

    /** names of the workers that finished their work */
    val workerChannel: Observable<String>
        get() = observe(String::class.java)
}
