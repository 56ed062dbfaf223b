package cz.zalvidor.uiNearby.adapter

import cz.zalvidor.uiNearby.adapters.NearbyProductAdapter

/** The product strip under the nearby map: the adapter of the nearby products (NearbyProductAdapter). */
typealias ProductStripAdapter = NearbyProductAdapter
