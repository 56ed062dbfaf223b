package cz.zalvidor.domain.db_entities.base.address

/**
 * Postal address as the address pickers and formatters read it (API, request and database forms).
 */
interface IBaseAddress {
    /**
     * Every field is nullable, so readers must cope with a partly filled address.
     */
    val id: Long?
    val name: String?
    val company: String?
    val street: String?
    val city: String?
    val cityPart: String?
    val zipCode: String?
    val countryIso: String?
    val countryName: String?
}
