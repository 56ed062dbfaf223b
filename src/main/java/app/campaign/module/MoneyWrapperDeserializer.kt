/*
 * Lets Gson read a MoneyWrapper from a single JSON value: the element's text goes to
 * MoneyWrapper.parse, and its result is returned unchanged.
 */
package app.campaign.module

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import cz.zalvidor.utils.wrappers.MoneyWrapper
import java.lang.reflect.Type

class MoneyWrapperDeserializer : JsonDeserializer<MoneyWrapper> {

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, typeOF: Type, context: JsonDeserializationContext): MoneyWrapper {
        // asString also accepts a JSON number and yields its text, but it throws for a JSON
        // object.
        val parsedWrapper = MoneyWrapper.parse(jsonElement.asString)
        return parsedWrapper
    }

}
