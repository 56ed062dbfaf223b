package cz.zalvidor.domain.db_room.results.map

import com.google.android.gms.maps.model.LatLng

/**
 * A deal offered at a premise of the nearby map: one item of the product strip.
 */
data class MapProductPremise(
    val product: MapProduct,
    val premise: MapPremise
) {

    /**
     * The pin goes at the premise, not the deal, so one deal offered at several premises gives
     * several positions.
     */
    val position: LatLng
        get() = LatLng(premise.latitude, premise.longitude)
}
