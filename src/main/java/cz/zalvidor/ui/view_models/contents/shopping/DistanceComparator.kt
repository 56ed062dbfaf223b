/*
 * Orders premises by their distance from one fixed point, as computed by LocationUtils.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import app.util.LocationUtils
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.domain.db_room.results.common.premises.Premise

// Besides ordering, stores each premise's computed distance on the premise itself.
class DistanceComparator(private val latLng: LatLng) : Comparator<Premise> {
    override fun compare(p1: Premise, p2: Premise): Int {
        // Both distances are recomputed on every call, so sorting a list computes each premise's
        // distance several times.
        val dst1 = LocationUtils.distanceBetween(p1.position, latLng)
        p1.distance = dst1
        val dst2 = LocationUtils.distanceBetween(p2.position, latLng)
        p2.distance = dst2
        // Nearer premises sort first: for example, distances 120 and 300 give a negative result.
        return compareValues(dst1, dst2)
    }
}
