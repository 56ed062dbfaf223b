package cz.zalvidor.domain.network.responses.login.social_rights

/**
 * The text shown for a permission [key].
 */
class TranslationDataItem(
    val key: String,
    val translation: String
)
