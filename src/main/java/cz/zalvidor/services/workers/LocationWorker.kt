/*
 * Stores the device's last known coordinates in app preferences. The old value is cleared first.
 * The worker stops with a warning unless fine or coarse location permission has been granted.
 * Otherwise it asks the fused location provider for the last location and writes it when a
 * listener fires. That listener runs after doWork has returned, so the stored location may appear
 * later than the worker's end.
 */
package cz.zalvidor.services.workers

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

import cz.zalvidor.app.App
import cz.zalvidor.utils.debug.logWarning

import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.services.workers.base.ABaseWorker

class LocationWorker(timerSet: TimerSet) : ABaseWorker(timerSet) {

    private val workName = "location"
    /**
     * Assigned only after the permission check passes, so it stays uninitialized on runs without
     * permission.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override val name: String
        get() = workName

    override fun doWork() {
        // Clearing first means that when permission is missing or no location is found, no
        // outdated location stays stored.
        appPreferences.clearLocation()
        // The run stops only when both permissions are missing; either one is enough to continue.
        if (ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            logWarning(this, "permission to get location is not allowed")
            return
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(App.getAppContext())
        fusedLocationClient.lastLocation.addOnSuccessListener(object : OnSuccessListener<Location?> {
            override fun onSuccess(location: Location?) {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    // Only latitude and longitude are kept; on failure or a null result, the
                    // preferences stay cleared.
                    appPreferences.putLocation(location.latitude, location.longitude)
                }
            }
        })
    }
}
