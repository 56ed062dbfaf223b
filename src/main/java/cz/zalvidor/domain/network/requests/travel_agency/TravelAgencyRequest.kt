/*
 * Request body with a variant, departure, adult and child counts, and credits.
 */
package cz.zalvidor.domain.network.requests.travel_agency

class TravelAgencyRequest(
    val variantId: Long,
    val departure: String,
    val adults: Int,
    val children: Int,
    val credits: Int
)
