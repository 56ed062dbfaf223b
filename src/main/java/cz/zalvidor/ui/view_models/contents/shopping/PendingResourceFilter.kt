/*
 * Lets through only Optional coordinates that hold a value and drops the empty ones.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import cz.zalvidor.utils.rx.Optional
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Predicate

internal object PendingResourceFilter : Predicate<Optional<LatLng>> {
    override fun test(optionalLatLng: Optional<LatLng>) = !optionalLatLng.isEmpty
}
