/*
 * Reads a feed entry's type string into a FeedItemType and stores the entry's item element, still
 * unparsed, in a FeedItemWrapper. An unrecognised type does not give null; it falls back to
 * FeedItemType.UNKNOWN, so every entry that reaches the return is wrapped.
 */
package app.campaign.module

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import cz.zalvidor.domain.enums.feed.FeedItemType
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.utils.debug.logError
import java.lang.reflect.Type

class FeedItemWrapperDeserializer : JsonDeserializer<FeedItemWrapper> {

    companion object {
        private const val ITEM = "item"
        private const val TYPE = "type"
    }

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, typeOF: Type, context: JsonDeserializationContext): FeedItemWrapper {
        if (jsonElement.isJsonObject.not()) {
            logError("Deserialization failed, item is not object.")
        }

        val data = jsonElement.asJsonObject
        val typeKey: String

        data.get(TYPE).asString.also {
            typeKey = it
        }

        val parsedType = FeedItemType.values().firstOrNull { it.key == typeKey }
        parsedType ?: typeKey.logError("enum creation error for $typeKey")

        // For example, a type string matching no constant's key is logged above and becomes
        // UNKNOWN here.
        val type = parsedType ?: FeedItemType.UNKNOWN

        // JsonObject.get returns null when the item field is absent, and that null is passed on
        // unchanged.
        return FeedItemWrapper(type, data.get(ITEM))
    }

}
