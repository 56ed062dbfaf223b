/*
 * Builds the default map position from latitude and longitude float resources, widened to double.
 */
package cz.zalvidor.app.constants

import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.app.App
import app.res.DimenIds

object DefaultMapLocation {

    val defaultLocation: LatLng = LatLng(App.getTypedValue(DimenIds.default_map_lat).float.toDouble(),
        App.getTypedValue(DimenIds.default_map_lng).float.toDouble())
}
