/*
 * Each call asks LocationServices for a fused location client bound to the application context;
 * nothing is cached here.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import cz.zalvidor.app.App

internal object FusedLocationClientProvider : () -> FusedLocationProviderClient {
    override fun invoke(): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(App.getAppContext())
}
