/*
 * Gson serializer that writes any enum constant as one JSON primitive built by
 * ValueFormatter.convertEnumToApiFormat, replacing Gson's default enum output.
 */
package app.json.adapter

import app.util.ValueFormatter
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EnumSerializer : JsonSerializer<Enum<*>> {
    override fun serialize(src: Enum<*>, type: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(ValueFormatter.convertEnumToApiFormat(src))
    }
}
