/*
 * Fetches social rights from the API and replaces the copies stored in the Room database. It also
 * builds the Facebook login request from a login result. loadSocialRights maps the response
 * wrapper to database entities. An unsuccessful response is turned into an exception, so the
 * subscription's error path handles it instead of the store step. The caller owns the returned
 * Disposable.
 */
package app.login.utils

import com.facebook.login.LoginResult
import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB
import cz.zalvidor.domain.network.requests.login.LoginFacebookRequest
import cz.zalvidor.domain.network.responses.login.social_rights.SocialRightsResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.utils.debug.logError
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class FacebookUtilsForViewModel :
    KoinComponent {

    val api: IApiInteractor by inject()
    val db: IDbRoomInteractor by inject()

    /**
     * Each call starts a new subscription, which the caller must keep and dispose.
     */
    fun loadSocialRights(): Disposable {
        return api
            .socialRights
            .map(this::handleSocialRightsResponse)
            .subscribe(this::storeSocialRights, this::onErrorSilent)
    }

    fun createFacebookLoginRequest(loginResult: LoginResult): LoginFacebookRequest {
        return LoginFacebookRequest(loginResult.accessToken.token)
    }

    private fun handleSocialRightsResponse(response: ResponseWrapper<SocialRightsResponse>): List<SocialRightDB> {
        if (response.isSuccessful) {
            return response.body.getSocialRights()
        } else {
            // Thrown inside map, so it reaches onErrorSilent and storeSocialRights is skipped.
            throw ResponseException(response)
        }
    }

    private fun storeSocialRights(socialRights: List<SocialRightDB>) {
        db.socialRightsDao().replaceSocialRights(socialRights)
    }

    // Errors are only logged, never shown to the user
    private fun onErrorSilent(throwable: Throwable) {
        // A ResponseException is logged with its user message only; any other error is logged with
        // its class name and the throwable.
        if (throwable is ResponseException) {
            logError(this, "response ${throwable.userMessage}")
        } else {
            logError(this, throwable.javaClass.toString(), throwable)
        }
    }


}
