/*
 * Request body naming only a variant, by variantId, for a travel-agency draft.
 */
package cz.zalvidor.domain.network.requests.travel_agency

class TravelAgencyDraftRequest(val variantId: Long)
