package cz.zalvidor.domain.models

/**
 * City and street of an address typed by the user or found for a location.
 */
data class AddressParts(val city: String, val street: String)
