/*
 * Gson serializer that writes each DateWrapper as a single JSON primitive holding the value
 * returned by its toApiValue method.
 */
package app.json.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import cz.zalvidor.utils.wrappers.DateWrapper
import java.lang.reflect.Type

class DateWrapperSerializer : JsonSerializer<DateWrapper> {

    override fun serialize(src: DateWrapper, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.toApiValue())
    }
}
