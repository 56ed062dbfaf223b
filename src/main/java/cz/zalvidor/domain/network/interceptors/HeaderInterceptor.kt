package cz.zalvidor.domain.network.interceptors

import android.util.Base64
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import app.features.ApiFeatureRegistry
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.IOException
import java.nio.charset.Charset

/**
 * OkHttp interceptor that adds standard and conditional headers to all outgoing network requests.
 *
 * This interceptor performs the following:
 * 1. **Standard Headers**: Adds headers like `Accept`, `Content-Type`, `User-Agent`, `X-App-Version`, and `X-Supported-Api-Version` to every request.
 * 2. **Feature Flags**: Adds the supported API features from `ApiFeatureRegistry` under the `X-Supported-Api-Features` header.
 * 3. **Access Token**: If the stored token (read via `userPreferences`) is not blank, it is added under the `X-Access-Token` header.
 * 4. **Basic Authentication**: Adds an `Authorization` header for Basic Auth if credentials are provided. Currently, these credentials are empty.
 *
 * @property userPreferences The [IUserPreferencesInteractor] instance, injected via Koin, used to retrieve the access token.
 */
class HeaderInterceptor: Interceptor, KoinComponent {

    val userPreferences: IUserPreferencesInteractor by inject()

    /**
     * Intercepts an OkHttp request. It adds standard, feature-related, and conditional authentication headers
     * to the outgoing request before passing it to the next interceptor in the chain or the server.
     *
     * @param chain The [Interceptor.Chain] object from OkHttp, providing access to the original request and allowing modification.
     * @return An OkHttp [Response] object resulting from the request.
     */

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Request customization: add request headers
        val requestBuilder = chain.request().headers.newBuilder()

        requestBuilder
            .add("Accept", "application/json, image/webp")
            .add("Content-Type", "application/json; charset=UTF-8")
            .add("X-App-Version", BuildConfigWrapper().versionCode.toString())
            .add("X-Supported-Api-Version", "1.3")
            .add("User-Agent", NetworkUtils.userAgent)

        val supportedFeatures = ApiFeatureRegistry.getJoinedFeatures()
        requestBuilder.add("X-Supported-Api-Features", supportedFeatures)

        // Custom backend token
        with(userPreferences.getAccessToken()) {
            if (isNotBlank()) {
                requestBuilder.add("X-Access-Token", this)
            }
        }

        val username = ""
        val password = ""

        // Authorization header for basic auth - empty as us for now
        // Unsafe, so https is a must
        if (username.isNotBlank() && password.isNotBlank()) {
            val credentials = ":"
            val basic = "Basic " + Base64.encodeToString(credentials.trim().toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP) // Need to be trimmed
            requestBuilder.add("Authorization", basic)
        }

        //ADD MORE CUSTOM HEADERS HERE

        val newRequest = chain.request().newBuilder().headers(requestBuilder.build())
            .method(chain.request().method, chain.request().body).build()

        // Original request is replaced with new one
        return chain.proceed(newRequest)
    }
}
