/*
 * Gson serializer that writes a PhoneWrapper as one JSON primitive holding the result of its
 * number method, giving a bare value rather than an object.
 */
package app.json.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import cz.zalvidor.utils.wrappers.PhoneWrapper
import java.lang.reflect.Type

class PhoneWrapperSerializer : JsonSerializer<PhoneWrapper> {

    override fun serialize(wrapper: PhoneWrapper?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(wrapper?.number())
    }
}
