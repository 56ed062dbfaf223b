/*
 * Filter error built from a message and error JSON; a missing "filter" key gives "" and a missing
 * "max" gives Int.MAX_VALUE.
 */
package cz.zalvidor.exceptions.filters

import com.google.gson.JsonObject

class IntegerMaximumOverflowException(override val message: String, val filter: String, val max: Int) : RuntimeException(message) {

    constructor(message: String, errorData: JsonObject) :
        this(message, errorData["filter"]?.asString ?: "", errorData["max"]?.asInt ?: Int.MAX_VALUE)
}
