/*
 * Location helpers built on Google Play services and the platform LocationManager.
 * requestLocationSettingsResolution asks the settings client whether a high-accuracy request can
 * be met. It then either runs the caller's action or shows the system resolution dialog. The other
 * members are stateless calculations or lookups: the distance between two points, meters per
 * degree at a given latitude, the GPS provider state, and the location held by a MapInteractor
 * obtained from Koin.
 */
package app.util

import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import cz.zalvidor.app.App
import cz.zalvidor.interactors.user.MapInteractor
import cz.zalvidor.utils.debug.logError
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlin.math.PI
import kotlin.math.cos

object LocationUtils : KoinComponent {

    val TAG: String = LocationUtils::class.java.simpleName

    /**
     * A null activity makes this a no-op, and successAction runs only when the settings already
     * satisfy the request. After a resolution dialog, the outcome goes to the activity's
     * onActivityResult with request code 101, and successAction is not called from here.
     */
    fun requestLocationSettingsResolution(activity: Activity?, successAction: () -> Unit) {
        val mLocationRequest = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(mLocationRequest)
            setAlwaysShow(true)
        }

        activity?.let {
            val result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
            result.addOnSuccessListener(
                object : OnSuccessListener<LocationSettingsResponse> {
                    override fun onSuccess(
                        response: LocationSettingsResponse?
                    ) {
                        successAction()
                    }
                }
            )
            result.addOnFailureListener(
                object : OnFailureListener {
                    override fun onFailure(exception: Exception) {
                        when (exception) {
                            is ResolvableApiException -> {
                                try {
                                    // Show the dialog by calling startResolutionForResult()
                                    exception.startResolutionForResult(activity, 101)
                                } catch (ex: IntentSender.SendIntentException) {
                                    logError(LocationUtils, "locationSettingsResolutionCallback error", ex)
                                }
                            }

                            else -> logError(LocationUtils, "Check location settings exception", exception)
                        }
                    }
                }
            )
        }
    }

    val isGpsEnabled: Boolean
        get() {
            val locationManager = ContextCompat.getSystemService(App.getAppContext(), LocationManager::class.java)

            // A missing LocationManager service is treated as GPS being disabled.
            val bIsGpsProviderEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            return bIsGpsProviderEnabled
        }

    fun distanceBetween(latLngFirst: LatLng?, latLngSecond: LatLng?): Int {
        // Returns the distance in meters truncated to an Int, or -1 when either point is null, so
        // callers must treat -1 as unknown.
        if (latLngFirst != null && latLngSecond != null) {
            val arr = FloatArray(1)
            Location.distanceBetween(latLngFirst.latitude, latLngFirst.longitude, latLngSecond.latitude, latLngSecond.longitude, arr)
            return arr[0].toInt()
        }
        return -1
    }

    /**
     * return how much 1 degree is in meters
     */
    data class PositionDegree(
        val latMeters: Int, // number of meters per 1 degree of latitude
        val lngMeters: Int // number of meters per 1 degree of longitude
    )

    /**
     * Approximates degree lengths from the latitude alone. At lat 0 every cosine is 1, so a degree
     * of latitude is 111132.92 − 560.9927 ≈ 110571 m and a degree of longitude about 111132 m. At
     * lat 60 the longitude value halves to about 55566 m.
     */
    fun getPositionInDegree(lat: Double): PositionDegree {
        val rLat: Double = Math.toRadians(lat)

        // Calculate the length of a degree of latitude and longitude in meters
        val metersLat = 111132.92 - (559.82 * cos(2 * rLat) + (1.175 * cos(4 * rLat) - 0.0023 * cos(6 * rLat)))
        /**
         * The arc length of one degree on a 6367449 m radius, scaled by cos(lat) because meridians
         * converge toward the poles.
         */
        val metersLng = PI / 180 * 6367449 * cos(rLat)

        return PositionDegree(metersLat.toInt(), metersLng.toInt())
    }

    val lastKnownLocation: LatLng?
        get() {
            // The delegate is created inside the getter, so Koin resolves the MapInteractor on
            // every read of this property.
            val mapInteractor: MapInteractor by inject()

            return mapInteractor.getLocation()
        }
}
