/*
 * Holds the delivery picker's screen state: the device location, the geocoded address and the
 * delivery options and premises shown to the user. Each public method returns a new LiveData and
 * subscribes an Rx chain that fills it. Blocking work (geocoding, the Awareness location task)
 * runs on background schedulers, and results come back on mainThreadScheduler. Every location
 * found, whether cached or fresh, also starts a reverse-geocoding lookup that feeds addressUpdate.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.awareness.Awareness
import com.google.android.gms.awareness.SnapshotClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.domain.enums.premise.PremiseProviderType
import cz.zalvidor.domain.models.AddressParts
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyDeliveryDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.rx.Optional
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DeliveryPickerViewModel : ABaseViewModel() {
    /**
     * Receives the address reverse-geocoded from any location this class obtains, so one observer
     * sees updates from every source.
     */
    val addressUpdate = MutableLiveData<AddressParts>()
    val errorsAddressFromLocation = MutableLiveData<Throwable>()
    val errorsLocationFromAddress = MutableLiveData<Throwable>()
    /**
     * Lazy, so the Geocoder is built from context only on first use.
     */
    private val geocoder: Geocoder by lazy { Geocoder(context) }
    private val awarenessClient: SnapshotClient by lazy { Awareness.getSnapshotClient(context) }

    private fun storeLastLocation(latLng: LatLng) {
        appPreferences.putLocation(latLng.latitude, latLng.longitude)
    }

    /**
     * Emits nothing when no location is stored: an empty Optional is filtered out instead of
     * raising an error.
     */
    private fun getLastKnownLocationObservable(): Observable<LatLng> {
        return Observable.fromCallable {
            Optional(appPreferences.getLocation())
        }.filter { it.isPresent }
            .map(Optional<LatLng>::get)
            .doOnNext(this::startAddressFromLocation)
            .subscribeOn(Schedulers.computation())
            .observeOn(mainThreadScheduler)
    }

    /**
     * Permissions are not checked here. Tasks.await blocks until the snapshot task finishes and
     * throws if it fails, so the chain must stay on the io scheduler; a failure reaches the
     * caller's error handler.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationUpdate(): Observable<LatLng> {
        return Observable.fromCallable {
            Tasks.await(awarenessClient.location)
        }.map { it.location }
            .map { LatLng(it.latitude, it.longitude) }
            .doOnNext(this::startAddressFromLocation)
            .doOnNext(this::storeLastLocation)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)
    }

    /**
     * Both the stored location and the fresh fix feed the same LiveData, so an observer may
     * receive two values.
     */
    fun getLastKnownLocation(): LiveData<LatLng> {
        val liveData = MutableLiveData<LatLng>()
        subscribe(getLastKnownLocationObservable(), LatLngPoster(liveData), this::onError)
        subscribe(getLocationUpdate(), LatLngSink(liveData), this::onError)
        return liveData
    }

    /**
     * The result arrives on mainThreadScheduler, which LiveData.setValue requires.
     */
    private fun startAddressFromLocation(latLng: LatLng) {
        subscribe(getAddressFromLocationObservable(latLng), {
            addressUpdate.value = it
        }, ErrorPostFunction(errorsLocationFromAddress))
    }

    fun getLocationFromAddress(addressParts: AddressParts): LiveData<LatLng> {
        val liveData = MutableLiveData<LatLng>()
        subscribe(
            getLocationFromAddressObservable(addressParts),
            LatLngPublisher(liveData),
            ErrorPostFunctionTwo(errorsLocationFromAddress)
        )
        return liveData
    }

    /**
     * The query is "city, street", for example "Brno, Main 5". A null addressParts turns both
     * parts into "null". If nothing matches, first() throws and the error handler receives it.
     */
    private fun getLocationFromAddressObservable(addressParts: AddressParts?): Observable<LatLng> {
        return Observable.fromCallable {
            geocoder.getFromLocationName("${addressParts?.city}, ${addressParts?.street}", 1)
        }.map { it.first() }
            .map { LatLng(it.latitude, it.longitude) }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)
    }

    /**
     * Unlike the forward lookup, an empty result is filtered out, so no address simply produces no
     * emission.
     */
    private fun getAddressFromLocationObservable(latLng: LatLng): Observable<AddressParts> {
        return Observable.fromCallable {
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
        }.filter { it.isNotEmpty() }
            .map { it.first() }
            .map(this::mapAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)
    }

    /**
     * Missing parts become empty strings. The street is "thoroughfare subThoroughfare", so "Main"
     * and "5" give "Main 5", and when both are missing the street is a single space.
     */
    private fun mapAddress(address: Address): AddressParts {
        return AddressParts(
            address.locality ?: "",
            "${address.thoroughfare ?: ""} ${address.subThoroughfare ?: ""}"
        )
    }

    private fun getDeliveriesObservable(variantId: Long, amount: Int): Observable<List<SupplyDeliveryDataItem>> {
        return api.getSupplyVariant(variantId, amount).map(this::handleResponseGetSupplyVariant).observeOn(mainThreadScheduler)
    }

    /**
     * Throws on an unsuccessful response, which sends the error down the Rx chain to onError
     * instead of returning a list.
     */
    private fun handleResponseGetSupplyVariant(response: ResponseWrapper<SupplyVariantResponse>): List<SupplyDeliveryDataItem> {
        if (!response.isSuccessful) throw ResponseException(response)
        return response.body.data.variantSupply.deliveries
    }

    /**
     * The DAO returns an already filtered list, which is re-sorted in memory with
     * DistanceComparator built from latLng.
     */
    private fun sortPrecisely(premises: List<Premise>, latLng: LatLng): List<Premise> {
        return premises.sortedWith(DistanceComparator(latLng))
    }

    private fun getNearestPremisesObservable(premiseType: PremiseProviderType, latLng: LatLng): Observable<List<Premise>> {
        return dbRoom.deliveriesDao().getSortedDeliveryPremisesByDistance(premiseType, latLng, 30)
            .map { sortPrecisely(it, latLng) }
            .subscribeOn(Schedulers.computation())
            .observeOn(mainThreadScheduler)
    }

    fun getPremise(premiseType: PremiseProviderType, premiseId: Long): LiveData<Premise> {
        val result = MutableLiveData<Premise>()
        // firstElement takes only the first database emission, so later changes to the premise are
        // not delivered.
        val d = dbRoom.deliveriesDao().getPremise(premiseType.key, premiseId).firstElement()
            .subscribe(FirstPremiseConsumer(result), this::onError)
        // The disposable is registered with the base class because this subscription bypasses
        // subscribe.
        addDisposable(d)
        return result
    }

    fun getNearestPremises(premiseType: PremiseProviderType, latLng: LatLng): LiveData<List<Premise>> {
        val result = MutableLiveData<List<Premise>>()
        subscribe(getNearestPremisesObservable(premiseType, latLng), PremisesPoster(result), this::onError)
        return result
    }

    fun refreshDeliveries(variantId: Long, amount: Int): LiveData<List<SupplyDeliveryDataItem>> {
        val liveData = MutableLiveData<List<SupplyDeliveryDataItem>>()
        subscribe(getDeliveriesObservable(variantId, amount), SupplyDeliveryPoster(liveData), this::onError)
        return liveData
    }

    companion object
}
