package cz.zalvidor.exceptions

/**
 * The product detail could be loaded neither from the API nor from the cache.
 */
class DetailProductNotLoadedException : Exception()
