/*
 * Unwraps an Optional coordinate by calling its get(), so it expects a present value.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import cz.zalvidor.utils.rx.Optional
import com.google.android.gms.maps.model.LatLng

internal object ResourceValueGetter : (Optional<LatLng>) -> LatLng {
    override fun invoke(optionalLatLng: Optional<LatLng>) = optionalLatLng.get()
}
