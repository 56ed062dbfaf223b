package cz.zalvidor.domain.network.interceptors

import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.utils.debug.log
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.IOException

/**
 * OkHttp interceptor that processes incoming network responses.
 *
 * This interceptor handles the remote-driven application update mechanism.
 * It inspects the `x-app-update` header from the server's response:
 *
 * - If the header value is `"required"`, it logs the forced update and stores a flag
 *   in the app preferences.
 *
 * - If the header value is `"optional"`, it logs the optional update and stores a flag
 *   in the app preferences.
 *
 * The interceptor passes the response through the chain after processing the header.
 *
 * @property appPreferences The [IAppPreferencesInteractor] instance, injected via Koin, used to store
 *                     the update flags.
 */
class ResponseInterceptor: Interceptor, KoinComponent {

    val appPreferences: IAppPreferencesInteractor by inject()

    /**
     * Intercepts an OkHttp response and checks the `x-app-update` header.
     *
     * - If the header is `"optional"`, [IAppPreferencesInteractor.setFavorite] is called with `true`.
     * - If the header is `"required"`, [IAppPreferencesInteractor.setRefreshing] is called with `true`.
     *
     * @param chain The [Interceptor.Chain] object providing access to the current request and allowing proceeding with the chain.
     * @return An OkHttp [Response] object that will be passed to the caller or the next interceptor in the chain.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request()) // proceed with request

        // A missing header is null and matches no branch; matching is exact and case-sensitive, so
        // other values store nothing.
        when (response.header("x-app-update")) { // check for header existance
            "optional" -> {
                log(this, "optional update from header")
                appPreferences.setFavorite(true)
            }
            "required" -> {
                log(this, "forced update from header")
                appPreferences.setRefreshing(true)
            }
        }

        return response
    }
}
