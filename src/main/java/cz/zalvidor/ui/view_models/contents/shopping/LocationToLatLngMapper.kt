/*
 * Converts a device Location into a map LatLng using its latitude and longitude.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Function

internal object LocationToLatLngMapper : Function<Location, LatLng> {
    override fun apply(location: Location) = LatLng(location.latitude, location.longitude)
}
