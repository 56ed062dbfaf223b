/*
 * Turns a JSON campaign module shaped as {type, data} into a CampaignModuleWrapperDataItem for
 * Gson. The type string selects a CampaignModuleType, and that selects a CampaignModuleDataItem
 * subclass. The data element then goes back through the Gson context to be parsed as that
 * subclass. A missing type, an unknown type, a missing data field or a JsonParseException while
 * parsing data each gives null after logging.
 */
package app.campaign.module

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import cz.zalvidor.domain.enums.campaign.CampaignModuleType
import cz.zalvidor.domain.network.responses.campaign.CampaignModuleDataItem
import cz.zalvidor.domain.network.responses.campaign.CampaignModuleWrapperDataItem
import cz.zalvidor.utils.debug.logError
import java.lang.reflect.Type

class CampaignProductDeserializer : JsonDeserializer<CampaignModuleWrapperDataItem> {

    companion object {
        private const val FIELD_TYPE = "type"
        private const val TAG_DATA = "data"
    }

    /**
     * Returning null rather than throwing means the value Gson was building at this position
     * becomes null. Any other failure still propagates to the caller.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CampaignModuleWrapperDataItem? {
        val jsonObject = json.asJsonObject
        val moduleTypeKey: String

        if (jsonObject.has(FIELD_TYPE).not()) {
            logError("No TYPE specified, json = $json")
            return null
        }

        jsonObject.get(FIELD_TYPE).asString.also {
            moduleTypeKey = it
        }

        // The lookup scans the constants and compares each key exactly with the JSON string. If
        // nothing matches, foundType stays null, which is logged here and handled by the else
        // branch below.
        val foundType = CampaignModuleType.values().firstOrNull { it.key == moduleTypeKey }
        foundType ?: moduleTypeKey.logError("enum creation error for $moduleTypeKey")

        if (foundType != null) {
            // This when has no else branch, so as an expression it must cover every
            // CampaignModuleType constant. A new constant will not compile until it gets a branch
            // here.
            val targetModuleClass: Class<out CampaignModuleDataItem> = when (foundType) {
                CampaignModuleType.PRODUCT_LIST -> CampaignModuleDataItem.ProductList::class.java
                CampaignModuleType.HEADER_TEXT -> CampaignModuleDataItem.HeaderText::class.java
                CampaignModuleType.VIDEO -> CampaignModuleDataItem.Video::class.java
                CampaignModuleType.LINK -> CampaignModuleDataItem.Link::class.java
            }

            val rawData: JsonElement

            // This check runs only after the type is resolved. An unknown type therefore returns
            // null through the else branch even when data is present.
            if (jsonObject.has(TAG_DATA).not()) {
                logError("No DATA specified, json = $json")
                return null
            }

            try {
                rawData = jsonObject.get(TAG_DATA)
                // TypeToken turns the chosen Class into a Type, so the context applies any adapter
                // registered for that subclass. Only JsonParseException and its subclasses are
                // caught here.
                val data: CampaignModuleDataItem = context.deserialize(rawData, TypeToken.get(targetModuleClass).type)
                return CampaignModuleWrapperDataItem(foundType, data)
            } catch (exc: JsonParseException) {
                logError("Module cannot be parsed, json = $json")
                return null
            }

        } else {
            logError("Unknown module type = $moduleTypeKey")
            return null
        }
    }
}
