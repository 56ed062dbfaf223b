/*
 * Extracts the Location from an Awareness LocationResponse so later Rx steps handle a plain
 * Location.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import android.location.Location
import com.google.android.gms.awareness.snapshot.LocationResponse
import io.reactivex.functions.Function

internal object LocationResultMapper : Function<LocationResponse, Location> {
    override fun apply(result: LocationResponse): Location = result.location
}
