/*
 * Unchecked exception that pairs a message with a filter string.
 */
package cz.zalvidor.exceptions.filters

import com.google.gson.JsonObject

class RequiredInactiveException(override val message: String, val filter: String) : RuntimeException(message) {

    /**
     * An absent "filter" member gives an empty filter string.
     */
    constructor(message: String, errorData: JsonObject) :
        this(message, errorData["filter"]?.asString ?: "")
}
