package cz.zalvidor.exceptions

/**
 * The price the server computed differs from the price shown to the user.
 */
class PriceNotEqualException : Exception()
