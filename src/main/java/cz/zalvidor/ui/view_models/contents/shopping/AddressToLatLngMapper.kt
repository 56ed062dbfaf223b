/*
 * Turns an Address into a map LatLng built from its latitude and longitude.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Function

internal object AddressToLatLngMapper : Function<Address, LatLng> {
    override fun apply(address: Address) = LatLng(address.latitude, address.longitude)
}
