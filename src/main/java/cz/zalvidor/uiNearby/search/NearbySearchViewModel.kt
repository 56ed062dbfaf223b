/*
 * Backs a nearby-location search screen. It keeps a history of searched places in Room and exposes
 * each user action as a fresh LiveData fed by its own subscription. Database work runs on the io
 * scheduler, and results move to mainThreadScheduler before a LiveData value is set. Each chosen
 * place or history entry is also handed to navigator.saveLocation.
 */
package cz.zalvidor.uiNearby.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.model.Place
import cz.zalvidor.app.constants.DefaultMapLocation
import cz.zalvidor.domain.db_room.entities.map.MapLocationSearchDB
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NearbySearchViewModel : ABaseViewModel() {

    /**
     * Only the name and coordinates of the entry are passed on.
     */
    private fun mapSaveSearchToPreferences(db: MapLocationSearchDB) {
        navigator.saveLocation(db.name, db.lat, db.lng)
    }

    fun removeHistoryItem(item: MapLocationSearchDB) {
        subscribe(removeItemObservable(item), {
            log("removed $it")
        }, ::onError)
    }

    /**
     * The emitted item is the same object that was passed in, so the success log prints the
     * deleted entry.
     */
    private fun removeItemObservable(item: MapLocationSearchDB): Observable<MapLocationSearchDB> =
            Observable.just(item)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(::removeMapLocationSearch)
                    .observeOn(mainThreadScheduler)

    private fun removeMapLocationSearch(item: MapLocationSearchDB) {
        return dbRoom.mapDao().removeMapLocationSearch(item)
    }

    fun handleUseActualLocation(): LiveData<Unit> {
        return MutableLiveData<Unit>().apply {
            subscribe(selectActualLocationObservable(), {
                value = it
            }, ::onError)
        }
    }

    /**
     * Emits Unit only after the navigator call returns, so the LiveData signals completion rather
     * than carrying data.
     */
    private fun selectActualLocationObservable() = Observable
            .fromCallable {
                navigator.selectActualLocation()
                Unit
            }

    fun handlePlacePickResult(place: Place): LiveData<MapLocationSearchDB> {
        return MutableLiveData<MapLocationSearchDB>().apply {
            subscribe(addItemObservable(place), {
                value = it
            }, ::onError)
        }
    }

    /**
     * A place without coordinates is stored at DefaultMapLocation.defaultLocation.
     */
    private fun addItemObservable(place: Place): Observable<MapLocationSearchDB> {
        val address = place.address.toString()
        val latLng = place.latLng ?: DefaultMapLocation.defaultLocation
        return Observable.fromCallable {
            // The stored row returned by replaceMapLocationSearch is saved via navigator on the io
            // thread before it reaches the main thread.
            dbRoom.mapDao().replaceMapLocationSearch(
                    address,
                    latLng
            )
        }
                .subscribeOn(Schedulers.io())
                .doOnNext(::mapSaveSearchToPreferences)
                .observeOn(mainThreadScheduler)
    }

    fun handleHistoryPick(item: MapLocationSearchDB): LiveData<MapLocationSearchDB> =
            MutableLiveData<MapLocationSearchDB>().apply {
                subscribe(selectItemObservable(item), {
                    value = it
                }, ::onError)
            }

    /**
     * A history pick writes nothing to Room. It only passes the entry to navigator.saveLocation.
     */
    private fun selectItemObservable(item: MapLocationSearchDB) = Observable.just(item)
            .doOnNext(::mapSaveSearchToPreferences)

    private fun getSearchHistoryObservable(): Observable<List<MapLocationSearchDB>> {
        return dbRoom.mapDao().getMapLocationSearchList()
                .toObservable()
                .observeOn(mainThreadScheduler)
    }

    /**
     * Each call creates a new LiveData, so observers must watch the returned instance.
     */
    fun getData(): LiveData<List<MapLocationSearchDB>> {
        return MutableLiveData<List<MapLocationSearchDB>>().apply {
            subscribe(getSearchHistoryObservable(), { history ->
                value = history
            }, ::onError)
        }
    }
}
