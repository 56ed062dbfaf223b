/*
 * Backs the locality screens with municipality data from the Room DAO and the API. Each public
 * method builds a fresh LiveData and hands an Rx chain to the base subscribe, with results
 * observed on mainThreadScheduler and errors sent to onError. The user's saved localities live in
 * two places, the DAO's my-localities set and the main locality in localityPrefs. The API refresh
 * started in init overwrites both, and add, remove and setMainLocality change them locally. Add
 * and remove can also queue a SyncService job.
 */
package cz.zalvidor.ui.view_models.contents

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.LocalitySearchHelper
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.models.search.LocalitySearchResult
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.localities.MunicipalitiesResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.services.SyncService
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class LocalityViewModel : ABaseViewModel() {

    /**
     * A new LiveData is made on every call, so each call starts its own DAO query and the caller
     * must observe the returned instance.
     */
    fun getNearbyLocations(location: Location): LiveData<List<Municipality>> {
        val nearbyLocationsLD = MutableLiveData<List<Municipality>>()

        subscribe(
                getNearbyLocationsObservable(location),
                MunicipalitiesForwarder(nearbyLocationsLD),
                ::onError
        )

        return nearbyLocationsLD
    }

    /**
     * At most NEARBY_LIMIT localities are asked for around the given point. The query is
     * subscribed on the io scheduler and its results are delivered on the main thread.
     */
    private fun getNearbyLocationsObservable(location: Location): Observable<List<Municipality>> {
        return dbRoom.municipalitiesDao.getNearbyLocalities(LatLng(location.latitude, location.longitude), NEARBY_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThreadScheduler)
    }

    /**
     * Bundles the saved localities with the main one. The API path and the DB path both build it,
     * and storeLocalities writes it back.
     */
    class MyLocalitiesWrapper(val myLocalities: List<Municipality>, val mainLocality: Municipality)

    private val NEARBY_LIMIT = 4

    /**
     * This init block runs after NEARBY_LIMIT is set, since property initializers and init blocks
     * run in declaration order.
     */
    init {
        // Refresh the saved localities from the API as soon as the view model is created
        getMyLocalitiesApi()
    }

    /**
     * Resolves the main municipality by its id through a blocking DAO read on the thread that
     * emits the API response.
     */
    private fun createMyLocalitiesWrapper(response: MunicipalitiesResponse): MyLocalitiesWrapper {
        return MyLocalitiesWrapper(response.createMunicipalities(), getMainLocality(response.idOfMainMunicipality))
    }

    /**
     * Returns nothing on success. A failed wrapper becomes a ResponseException, so the chain
     * errors into onError.
     */
    private fun handleSetMainLocalityResponse(wrapper: ResponseWrapper<BlankResponse>) {
        if (!wrapper.isSuccessful) {
            throw ResponseException(wrapper)
        }
    }

    private fun handleResponse(wrapper: ResponseWrapper<MunicipalitiesResponse>): MunicipalitiesResponse {
        if (!wrapper.isSuccessful) {
            throw ResponseException(wrapper)
        }

        return wrapper.body
    }

    /**
     * Runs in doOnNext before observeOn, so these blocking writes happen off the main thread. The
     * ids go into a HashSet, so duplicates from the API collapse; for example the ids [3, 5, 3]
     * store {3, 5}. The main locality is then written to prefs.
     */
    private fun storeLocalities(myLocalitiesWrapper: MyLocalitiesWrapper) {
        val myLocalitiesIds = myLocalitiesWrapper.myLocalities.asSequence()
                .map { it.id }
                .toHashSet()

        dbRoom.municipalitiesDao.setMyLocalitiesBlocking(myLocalitiesIds)

        val mainLocality = myLocalitiesWrapper.mainLocality
        localityPrefs.saveMainLocality(mainLocality.id, mainLocality.name, mainLocality.latitude, mainLocality.longitude)
    }

    fun getLocalitiesHints(query: String): LiveData<ArrayList<LocalitySearchResult>> {

        val searchResults = MutableLiveData<ArrayList<LocalitySearchResult>>()
        // Holds at most 10 matches. The query string goes to the DAO unchanged.
        subscribe(getLocalitiesHintsRequest(query), { searchResults.setValue(it) }, ::onError)

        return searchResults
    }

    private fun getLocalitiesHintsRequest(searchQuery: String): Observable<ArrayList<LocalitySearchResult>> {
        return dbRoom.municipalitiesDao.searchMunicipalityByName(searchQuery, 10)
                .map { LocalitySearchHelper.toSearchResults(it) }
                .toObservable()
                .observeOn(mainThreadScheduler)
    }

    /**
     * Blocks until the DAO emits its first value. A missing row is only logged here.
     */
    private fun getMainLocality(mainLocalityId: Long): Municipality {
        val mainLocality = dbRoom.municipalitiesDao.getLocality(mainLocalityId).blockingFirst()

        if (mainLocality == null) {
            logError("No main locality in DB for id $mainLocalityId, from api")
        }

        return mainLocality
    }

    /**
     * zip pairs the n-th emission of the saved list with the n-th emission of the main-locality
     * lookup. It emits only as many wrappers as the shorter source. The main id is read from prefs
     * once, when this observable is built, so later prefs changes are not picked up by it.
     */
    private fun getMyLocalitiesDbObservable(): Observable<MyLocalitiesWrapper> {
        return Observable.zip(
                dbRoom.municipalitiesDao.myLocalities.toObservable(),
                dbRoom.municipalitiesDao.getLocality(localityPrefs.savedMainLocality.id).toObservable(),
                ::MyLocalitiesWrapper
        )
                .observeOn(mainThreadScheduler)
    }

    /**
     * The chain runs in this order: check the response, build the wrapper (which does a blocking
     * DB read), persist it, then switch to the main thread.
     */
    private fun getMyLocalitiesObservableApi(): Observable<MyLocalitiesWrapper> {
        return api.savedLocalities
                .map(::handleResponse)
                .map(::createMyLocalitiesWrapper)
                .doOnNext(::storeLocalities)
                .observeOn(mainThreadScheduler)
    }

    private fun getMyLocalitiesApi() {
        subscribe(getMyLocalitiesObservableApi(),
                { log("my localities loaded from api") },
                ::onError)
    }

    /**
     * Reads only the local DB. It shows the latest API refresh only once storeLocalities has
     * written it.
     */
    fun getMyLocalities(): LiveData<MyLocalitiesWrapper> {
        val myLocalitiesLiveData = MutableLiveData<MyLocalitiesWrapper>()
        subscribe(getMyLocalitiesDbObservable(), ContentsStateForwarder(myLocalitiesLiveData), ::onError)

        return myLocalitiesLiveData
    }

    /**
     * The local DB removal happens whether or not withApiSync is set. The flag only decides
     * whether a SyncService job is queued.
     */
    fun removeMyLocation(locationId: Long, withApiSync: Boolean): LiveData<MyLocalitiesWrapper> {
        if (withApiSync) SyncService.enqueueRemoveMyLocation(App.getAppContext(), locationId)

        val myLocalitiesLiveData = MutableLiveData<MyLocalitiesWrapper>()
        subscribe(removeMyLocationObservable(locationId), ContentsForwarder(myLocalitiesLiveData), ::onError)

        return myLocalitiesLiveData
    }

    /**
     * fromCallable performs the removal on io. switchMap then re-reads the DB, so the emitted
     * wrapper reflects the list after the removal.
     */
    private fun removeMyLocationObservable(localityId: Long): Observable<MyLocalitiesWrapper> {
        return Observable.fromCallable { dbRoom.municipalitiesDao.removeMyLocality(localityId) }
                .switchMap { getMyLocalitiesDbObservable() }
                .subscribeOn(Schedulers.io())
                .observeOn(mainThreadScheduler)
    }

    private fun setMainLocalityObservable(mainLocalityId: Long): Observable<Unit> {
        return api.setMainLocality(mainLocalityId)
                .map(::handleSetMainLocalityResponse)
                .observeOn(mainThreadScheduler)
    }

    /**
     * Prefs are saved before the API call, so the local main locality changes even if the request
     * later fails.
     */
    fun setMainLocality(mainLocality: Municipality): LiveData<Unit> {
        localityPrefs.saveMainLocality(mainLocality.id, mainLocality.name, mainLocality.latitude, mainLocality.longitude)

        val setMainLocalityResponse = MutableLiveData<Unit>()

        subscribe(setMainLocalityObservable(mainLocality.id), UnitForwarder(setMainLocalityResponse), ::onError)

        return setMainLocalityResponse
    }

    /**
     * As in removeMyLocation, the DB insert always happens and withApiSync only controls the sync
     * job.
     */
    fun addMyLocation(locationId: Long, withApiSync: Boolean): LiveData<MyLocalitiesWrapper> {
        if (withApiSync) SyncService.enqueueAddMyLocation(App.getAppContext(), locationId)

        val myLocalitiesLiveData = MutableLiveData<MyLocalitiesWrapper>()
        subscribe(addMyLocationObservable(locationId), { myLocalitiesLiveData.setValue(it) }, ::onError)

        return myLocalitiesLiveData
    }

    private fun addMyLocationObservable(locationId: Long): Observable<MyLocalitiesWrapper> {
        return Observable.fromCallable { dbRoom.municipalitiesDao.addMyLocality(locationId) }
                .switchMap { getMyLocalitiesDbObservable() }
                .subscribeOn(Schedulers.io())
                .observeOn(mainThreadScheduler)
    }
}
