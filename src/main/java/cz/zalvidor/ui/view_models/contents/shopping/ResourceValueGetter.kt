package cz.zalvidor.ui.view_models.contents.shopping

import app.core.util.optional.Optional
import com.google.android.gms.maps.model.LatLng

internal object ResourceValueGetter : (Optional<LatLng>) -> LatLng {
    override fun invoke(optionalLatLng: Optional<LatLng>) = optionalLatLng.get()
}
