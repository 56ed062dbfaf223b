package cz.zalvidor.uiNearby

import cz.zalvidor.uiNearby.adapters.NearbyProductAdapter

/**
 * Creates the adapter for nearby products
 */
internal object ViewModelFactory : () -> NearbyProductAdapter {

    /**
     * Every call returns a new adapter, so no instance is shared.
     */
    override fun invoke(): NearbyProductAdapter = NearbyProductAdapter()
}
