/*
 * Keeps the nearby map's state in LiveData. Premises stream from the Room map table, and the map
 * category configuration is fetched once at creation and stored in Room. loadProducts rebuilds the
 * product strip whenever the reference point or the categories change: the DAO first sorts
 * premises by distance, then the sorted products are read. The reference point is, in order, the
 * place picked in the location search, then the last known device location, then the map location
 * already shown.
 */
package cz.zalvidor.ui.view_models.contents.categories

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.campaign.LocationViewModel
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.app.constants.DefaultMapLocation
import cz.zalvidor.domain.db_room.results.map.MapPremise
import cz.zalvidor.domain.db_room.results.map.MapProductPremise
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.network.responses.map.MapConfigurationResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.activities.BaseActivity
import cz.zalvidor.ui.screens.contents.bottom_menu.INearbyScreen
import cz.zalvidor.uiNearby.NearbySearchActivity
import cz.zalvidor.utils.rx.Optional
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The nearby map (NearbyFragment): the premises of the deals of the selected map categories (the map configuration,
 * loaded from the API, the filter count is how many are selected) and the product strip of their deals sorted by the
 * distance from the place picked in the location search, else from the actual location, else from the default one.
 */
class NearbyViewModel : LocationViewModel() {

    /**
     * The number of selected MAP categories, refreshed in onResume and whenever the categories
     * change.
     */
    val filterCountLiveData = MutableLiveData<Int>()
    val titleLiveData = MutableLiveData<String?>()
    /**
     * Set in this class by onCancel. onCategoriesChanged reads it as its last fallback point.
     */
    val mapLocationLiveData = MutableLiveData<Optional<LatLng>>()
    val mapPremisesLiveData = MutableLiveData<List<MapPremise>>()
    val productStripLiveData = MutableLiveData<List<MapProductPremise>>()
    /**
     * This and addressTitleLiveData are posted by showSelectedLocation when a place is picked or
     * restored.
     */
    val selectedLocationLiveData = MutableLiveData<Optional<LatLng>>()
    val addressTitleLiveData = MutableLiveData<String?>()

    /**
     * Seeded from app preferences at construction. setExtras changes only these fields.
     */
    private var selectedLocation: LatLng? = appPreferences.getSelectedLocation()
    private var selectedLocationName: String? = appPreferences.getSelectedLocationName()

    /** an actual location is known */
    val isLocationEnabled: Boolean
        get() = lastKnownLocation != null

    /**
     * Property initializers run first, so selectedLocation is already read here. With a saved
     * place, products load at once and load again when the configuration arrives.
     */
    init {
        subscribe(dbRoom.mapDao().getPremises().observeOn(mainThreadScheduler), mapPremisesLiveData::setValue, ::onError)
        // Errors are silent, so the map keeps working with the configuration already stored.
        subscribe(getMapConfigurationObservable(), { onCategoriesChanged() }, ::onErrorSilent)
        selectedLocation?.let { showSelectedLocation(it, selectedLocationName) }
    }

    fun getMyLocation(activity: BaseActivity): LiveData<Location> = getLocation(activity)

    fun requestLocation() = startLocationRequest()

    /**
     * Refreshes the count, since the filter screen may have changed the selection while this
     * screen was paused.
     */
    fun onResume(screen: INearbyScreen) {
        updateFilterCount()
        screen.setupTitle(selectedLocationName)
    }

    /** the selected categories changed (NearbyFilterActivity) */
    fun onFilterResult() = onCategoriesChanged()

    /** the result of NearbySearchActivity: a picked place, or none for the actual location */
    fun setExtras(extras: Bundle) {
        // The presence of the latitude key alone decides whether a place was picked.
        if (extras.containsKey(NearbySearchActivity.ARG_LATITUDE)) {
            val location = LatLng(extras.getDouble(NearbySearchActivity.ARG_LATITUDE), extras.getDouble(NearbySearchActivity.ARG_LONGITUDE))
            selectedLocation = location
            selectedLocationName = extras.getString(NearbySearchActivity.ARG_LOCATION_NAME)
            showSelectedLocation(location, selectedLocationName)
        } else {
            // Clears the pick. The strip reloads from the last known location if there is one;
            // otherwise it waits for the next handleLocationUpdate.
            selectedLocation = null
            selectedLocationName = null
            titleLiveData.value = null
            lastKnownLocation?.let { loadProducts(LatLng(it.latitude, it.longitude)) }
        }
    }

    /** no actual location is to be had: the map shows the default location */
    fun onCancel() {
        // Applies only when neither a picked place nor a device location exists. The map is moved
        // to the default location and products load from it.
        if (selectedLocation == null && lastKnownLocation == null) {
            mapLocationLiveData.value = Optional(DefaultMapLocation.defaultLocation)
            loadProducts(DefaultMapLocation.defaultLocation)
        }
    }

    override fun handleLocationUpdate(location: Location) {
        super.handleLocationUpdate(location)

        // A picked place takes priority, so device updates then leave the strip alone.
        if (selectedLocation == null) loadProducts(LatLng(location.latitude, location.longitude))
    }

    /**
     * Uses postValue because it also runs during construction.
     */
    private fun showSelectedLocation(location: LatLng, name: String?) {
        selectedLocationLiveData.postValue(Optional(location))
        addressTitleLiveData.postValue(name)
        loadProducts(location)
    }

    /**
     * For example, with no pick and no fix after onCancel, the default location is used. If none
     * of the three points exists, nothing loads.
     */
    private fun onCategoriesChanged() {
        updateFilterCount()
        (selectedLocation ?: lastKnownLocation?.let { LatLng(it.latitude, it.longitude) } ?: mapLocationLiveData.value?.value)
            ?.let { loadProducts(it) }
    }

    /**
     * Because map sits upstream of subscribeOn, the Room write runs on the io scheduler.
     */
    private fun getMapConfigurationObservable(): Observable<Unit> = api.mapConfiguration
        .map { handleMapConfigurationResponse(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(mainThreadScheduler)

    /**
     * Replaces the stored MAP configuration. A failed response throws and ends in onErrorSilent.
     */
    private fun handleMapConfigurationResponse(response: ResponseWrapper<MapConfigurationResponse>) {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
        dbRoom.categoriesDao().replaceCategoryConfiguration(CategoryTypeDb.MAP, response.body.data.configuration)
    }

    /**
     * The count query runs on the io scheduler; the result is set on the main thread.
     */
    private fun updateFilterCount() = subscribe(
        Observable.fromCallable { dbRoom.categoriesDao().getSelectedCount(CategoryTypeDb.MAP) }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler),
        filterCountLiveData::setValue,
        ::onErrorSilent
    )

    /** the deals of the premises sorted by the distance from [location] */
    private fun loadProducts(location: LatLng) = subscribe(
        Observable.fromCallable { dbRoom.mapDao().sortPremisesByDistance(location) }
            .flatMap { dbRoom.mapDao().getSortedProductsByDistance() }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler),
        productStripLiveData::setValue,
        ::onError
    )
}
