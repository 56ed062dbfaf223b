package app.features

import cz.zalvidor.utils.api.ApiFeatures

/**
 * The API features this app version supports, sent with every request in the `X-Supported-Api-Features` header.
 */
object ApiFeatureRegistry {

    /** keys of all supported [ApiFeatures.Features], separated by ';' */
    fun getJoinedFeatures(): String = ApiFeatures.apiFeatures
}
