/*
 * Gson serializer that writes a MoneyWrapper as one JSON primitive holding the result of amount(),
 * so the JSON carries a bare value rather than an object.
 */
package app.json.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import cz.zalvidor.utils.wrappers.MoneyWrapper
import java.lang.reflect.Type

class MoneyWrapperSerializer : JsonSerializer<MoneyWrapper> {

    override fun serialize(src: MoneyWrapper, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.amount())
    }
}
