/*
 * Each call builds a new Geocoder on the application context.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import android.location.Geocoder
import cz.zalvidor.app.App

internal object GeocoderProvider : () -> Geocoder {
    override fun invoke() = Geocoder(App.getAppContext())
}
