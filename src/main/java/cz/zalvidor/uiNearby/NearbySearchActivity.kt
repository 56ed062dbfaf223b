/*
 * Offers three ways to pick a location, and each ends the activity with RESULT_OK. History items
 * and geocoded places both go through the view model, which answers with a MapLocationSearchDB
 * that finishWithLocation turns into extras. The actual location answers with an empty bundle
 * instead. The history list is fed by getData and edited through the adapter's delete flow.
 */
package cz.zalvidor.uiNearby

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import cz.zalvidor.domain.db_room.entities.map.MapLocationSearchDB
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.uiNearby.adapters.MapLocationSearchAdapter
import cz.zalvidor.uiNearby.search.NearbySearchViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_nearby_search.*

/**
 * The location of the nearby map: the actual location, a place searched by its address (found by the platform's
 * Geocoder) or one of the earlier searches. The result (RESULT_OK) holds the place in [ARG_LOCATION_NAME],
 * [ARG_LATITUDE] and [ARG_LONGITUDE], or none of them for the actual location.
 */
class NearbySearchActivity : ABaseActivityVM<NearbySearchViewModel>() {

    companion object {
        const val ARG_LOCATION_NAME = "arg_location_name"
        const val ARG_LATITUDE = "arg_latitude"
        const val ARG_LONGITUDE = "arg_longitude"
    }

    override val contentLayoutResId = R.layout.activity_nearby_search

    private val historyAdapter = MapLocationSearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rvNearbyLocalities.adapter = historyAdapter
        // Picking a history entry hands it to the model; deletions go straight to
        // removeHistoryItem.
        historyAdapter.itemClickObservable.watch({ onHistoryPick(it.data) }, ::onError)
        historyAdapter.getDeleteItemFlow().watch(model::removeHistoryItem, ::onError)

        btnSubmitCurrentLocation.setOnClickListener {
            // Empty extras mark the actual location.
            model.handleUseActualLocation().observe(this, Observer { finishWithResult(Bundle()) })
        }
        etLocationSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(view.text.toString())
            // Only the search action is consumed; other IME actions keep their default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }

        model.getData().observe(this, Observer(historyAdapter::updateData))
    }

    private fun onHistoryPick(item: MapLocationSearchDB) {
        model.handleHistoryPick(item).observe(this, Observer(::finishWithLocation))
    }

    private fun search(query: String) {
        // Blank queries do nothing.
        if (query.isBlank()) return

        // The Geocoder lookup runs on the io scheduler and asks for one match; a null answer
        // becomes an empty list, and a thrown lookup error reaches onError on the main thread.
        Observable.fromCallable { Geocoder(this).getFromLocationName(query, 1).orEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)
            .watch({ onAddressesFound(query, it) }, ::onError)
    }

    private fun onAddressesFound(query: String, addresses: List<Address>) {
        // No match shows a message and keeps the activity open.
        val address = addresses.firstOrNull() ?: return showMessage(R.string.nearby_location_not_found)
        val place = Place.builder()
            .setAddress(address.getAddressLine(0) ?: query)
            .setLatLng(LatLng(address.latitude, address.longitude))
            .build()
        // The model stores the place and answers with the search entry that becomes the result.
        model.handlePlacePickResult(place).observe(this, Observer(::finishWithLocation))
    }

    private fun finishWithLocation(location: MapLocationSearchDB) = finishWithResult(Bundle().apply {
        putString(ARG_LOCATION_NAME, location.name)
        putDouble(ARG_LATITUDE, location.lat)
        putDouble(ARG_LONGITUDE, location.lng)
    })

    private fun finishWithResult(extras: Bundle) {
        // The extras are wrapped in an otherwise empty Intent before the activity finishes.
        setResult(RESULT_OK, Intent().putExtras(extras))
        finish()
    }

    override fun provideUpNavigationByActivity(): Boolean = true
}
