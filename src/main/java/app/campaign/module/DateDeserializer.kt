/*
 * Gson deserializer that parses a JSON string through DateWrapper.fromApiString and, when that
 * returns null, fails the whole parse with a JsonParseException naming the element.
 */
package app.campaign.module

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import cz.zalvidor.utils.wrappers.DateWrapper
import java.lang.reflect.Type

class DateDeserializer : JsonDeserializer<DateWrapper> {

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, typeOF: Type, context: JsonDeserializationContext): DateWrapper {
        return DateWrapper.fromApiString(jsonElement.asString)
                ?: throw JsonParseException("not an API date: $jsonElement")
    }
}
