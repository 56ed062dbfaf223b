/*
 * Lets Gson build a PhoneWrapper from a single JSON value by passing the element's text to
 * PhoneWrapper.from. Whatever that factory returns or throws is passed straight through.
 */
package app.campaign.module

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import cz.zalvidor.utils.wrappers.PhoneWrapper
import java.lang.reflect.Type

class PhoneWrapperDeserializer : JsonDeserializer<PhoneWrapper> {
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, typeOF: Type, context: JsonDeserializationContext): PhoneWrapper {
        return PhoneWrapper.from(jsonElement.asString)
    }
}
