/*
 * Gives the view models their interactors, lazily injected from Koin, along with one
 * CompositeDisposable and two LiveData channels, for loading and for errors. A subclass builds an
 * Rx chain and can wrap it in getApiWithLoading, which sets loadingData to true on subscribe and
 * to false on completion, error or disposal. It then hands the chain to subscribe or one of its
 * aliases, passing onError or onErrorSilent as the error callback. Each such subscription is
 * tracked and ends when the model is cleared.
 */
package cz.zalvidor.ui.view_models.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.utils.debug.logError
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Base of the screens' view models: the injected interactors, the subscriptions (disposed with the model)
 * and the error and loading states the screens observe.
 */
abstract class ABaseViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved from Koin on first read and kept for later reads.
     */
    val api by inject<IApiInteractor>()
    val apiInteractor get() = api
    val analytics by inject<IAnalyticsInteractor>()
    val dbRoom by inject<IDbRoomInteractor>()
    val userPreferences by inject<IUserPreferencesInteractor>()
    val appPreferences by inject<IAppPreferencesInteractor>()
    /**
     * The Scheduler bound in Koin without a qualifier. The Flowable overload of subscribe and the
     * subclasses' observeOn calls deliver results on it.
     */
    val mainThreadScheduler by inject<Scheduler>()
    val context by inject<Context>()

    // the same interactors under the names the subclasses read them by
    val database get() = dbRoom
    val preferences get() = userPreferences
    val sharedPreferences get() = userPreferences
    val userStorage get() = userPreferences
    val userInteractor get() = userPreferences
    val session get() = userPreferences
    val userSession get() = userPreferences
    val userManager get() = userPreferences
    val settings get() = appPreferences
    val localityPrefs get() = userPreferences
    val navigator get() = appPreferences
    val uiScheduler get() = mainThreadScheduler

    fun uiScheduler() = mainThreadScheduler
    fun mainScheduler() = mainThreadScheduler
    fun analytics() = analytics
    fun api() = api
    fun schedulerMainThread() = mainThreadScheduler

    /**
     * Written by onError through postValue. Screens observe it through error().
     */
    val errorData = MutableLiveData<Throwable>()
    val loadingData = MutableLiveData<Boolean>()

    /**
     * Holds every subscription made through subscribe, its aliases and addDisposable. Clearing it
     * in onCleared cancels any chain still running.
     */
    private val disposables = CompositeDisposable()

    fun error(): LiveData<Throwable> = errorData

    fun loading(): LiveData<Boolean> = loadingData

    /**
     * No scheduler is applied here, so the chain runs wherever the caller's subscribeOn and
     * observeOn put it. The Disposable is kept so the chain stops when the model is cleared.
     */
    fun <T> subscribe(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(observable.subscribe({ onNext(it) }, { onError(it) }))
    }

    // a Room query's stream (emits again on every change of its tables), delivered on the main thread
    fun <T> subscribe(flowable: Flowable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        subscribe(flowable.toObservable().observeOn(mainThreadScheduler), onNext, onError)

    /**
     * This alias, the ones below it and the autoSubscribe extension all route to the Observable
     * subscribe, so their subscriptions are tracked the same way.
     */
    fun <T> add(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) = subscribe(observable, onNext, onError)

    fun <T> subscribeTo(observable: Observable<T>, success: (T) -> Unit, failure: (Throwable) -> Unit) = subscribe(observable, success, failure)

    fun <T> subscribeData(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) = subscribe(observable, onNext, onError)

    fun <T> subscribe2(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) = subscribe(observable, onNext, onError)

    fun <T> Observable<T>.autoSubscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) = subscribe(this, onSuccess, onError)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** The request shows the screen's loader while it runs. */
    fun <T> getApiWithLoading(observable: Observable<T>): Observable<T> =
        observable
            .doOnSubscribe { loadingData.postValue(true) }
            .doFinally { loadingData.postValue(false) }

    /**
     * Uses postValue, so it can be called from any thread. Several posts made before the main
     * thread runs collapse into the last one.
     */
    fun setLoading(isLoading: Boolean) {
        loadingData.postValue(isLoading)
    }

    /**
     * Logs the error, hides the loader and posts the throwable for the screen to report.
     */
    open fun onError(throwable: Throwable) {
        logError(this, "view model error", throwable)
        loadingData.postValue(false)
        errorData.postValue(throwable)
    }

    /**
     * Same as onError but leaves errorData untouched, for failures the screen should not report.
     */
    open fun onErrorSilent(throwable: Throwable) {
        logError(this, "view model error (silent)", throwable)
        loadingData.postValue(false)
    }

    /**
     * Disposes every tracked subscription before the model goes away.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
