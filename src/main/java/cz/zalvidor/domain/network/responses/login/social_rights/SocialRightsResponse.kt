/*
 * Turns a social-rights reply into a flat list of SocialRightDB rows. Data holds required and
 * optional right keys for Facebook and Google, plus a list of key-to-text translations.
 * getSocialRights builds a lookup map from those translations and turns each key group into rows
 * tagged with its platform and required flag.
 */
package cz.zalvidor.domain.network.responses.login.social_rights

import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB
import cz.zalvidor.domain.enums.db.SocialRightTypeDb
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class SocialRightsResponse(
    responseType: String,
    data : Data
): ABaseResponse<SocialRightsResponse.Data>(responseType) {

    init {
        this.data = data
    }

    class Data(
        internal val facebook: SocialRightsDataItem,
        internal val google: SocialRightsDataItem,
        internal val translations: List<TranslationDataItem>
    ) : ABaseDataResponse()

    private fun createSocialRights(
        items: List<String>,
        translations: Map<String, String>,
        isRequired: Boolean,
        socialRightTypeDb: SocialRightTypeDb
    ): Array<SocialRightDB> {
        /**
         * Each key becomes one row, keeping input order and duplicates. For example, key "email"
         * with no translation entry gets "email" as its text.
         */
        return items.map {
            // Fall back to the key itself when no translation exists
            val translation = translations[it] ?: it
            SocialRightDB(
                it,
                translation,
                isRequired,
                socialRightTypeDb
            )
        }.toTypedArray()
    }

    private fun getTranslations(): Map<String, String> {
        // associate keeps the last pair for a repeated key, so a later translation replaces an
        // earlier one.
        return data.translations.associate {
            it.key to it.translation
        }
    }

    fun getSocialRights(): List<SocialRightDB> {
        // Rows come out in this order: Facebook required, Facebook optional, Google required,
        // Google optional. The translation map is rebuilt for each of the four calls.
        return arrayListOf<SocialRightDB>().also { listOfSocialRights ->
            listOfSocialRights.addAll(createSocialRights(data.facebook.required, getTranslations(), true, SocialRightTypeDb.FACEBOOK))
            listOfSocialRights.addAll(createSocialRights(data.facebook.optional, getTranslations(), false, SocialRightTypeDb.FACEBOOK))
            listOfSocialRights.addAll(createSocialRights(data.google.required, getTranslations(), true, SocialRightTypeDb.GOOGLE))
            listOfSocialRights.addAll(createSocialRights(data.google.optional, getTranslations(), false, SocialRightTypeDb.GOOGLE))
        }
    }
}
