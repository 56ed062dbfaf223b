/*
 * Builds Google sign-in intents, reads the signed-in account from the returned intent and routes
 * the outcome to a screen callback. getSignInIntent must run before handleSignInResult, because
 * building the client records whether this attempt asked for scopes, and the routing depends on
 * that flag. The interface's default callbacks forward to the screen's own sign-in, server-login
 * and error methods. When the permission list is empty, no scopes or server auth code are
 * requested, and any successful sign-in goes straight to the server login.
 */
package app.login.utils

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import cz.zalvidor.app.App
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.uiLoginOnboarding.R
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError

class GoogleLoginUtils(val context: Context?, private val googleLoginScreen: IGoogleLoginScreen) {

    interface IGoogleLoginScreen {
        fun onSignInSuccess(idToken: String, serverAuthCode: String) = loginGoogleRequest(idToken, serverAuthCode)
        fun onSignInError(throwable: Throwable) = onErrorGoogle(throwable)
        fun onPermissionsRequired(requestWithScopes: Boolean) = signInGoogle(requestWithScopes)

        // the screen starts the sign-in, sends the signed-in account's token to the server and shows a failure
        fun signInGoogle(withScopes: Boolean)
        fun loginGoogleRequest(idToken: String, serverAuthCode: String)
        fun onErrorGoogle(throwable: Throwable)
    }

    /**
     * Snapshot of one attempt; requestWithScopes echoes the flag of the last client built.
     */
    data class SignInResult(val success: Boolean, val idToken: String, val serverAuthCode: String, val requestWithScopes: Boolean)

    private var googlePermissions: List<Scope> = emptyList()

    private var withScopes = false
    /**
     * Kept across attempts: a failed attempt does not clear these, so they may still hold an
     * earlier successful account's values.
     */
    private var idToken = ""
    private var serverAuthCode = ""

    private val hasPermissions: Boolean
        get() = googlePermissions.isNotEmpty()

    /**
     * Returns null when no context is available.
     */
    fun getSignInIntent(withScopes: Boolean) : Intent? = getGoogleSignInClient(withScopes)?.signInIntent

    private fun getGoogleSignInClient(withScopes: Boolean): GoogleSignInClient? {
        val gso = GoogleSignInOptions.Builder()
            .requestEmail().requestIdToken(App.getString(R.string.google_client_id)).requestProfile()

        // Recorded for handleSignInResult; signOut also resets it to false, since it builds a
        // client without scopes.
        this.withScopes = withScopes

        if (withScopes) {
            if (hasPermissions) {
                gso.requestServerAuthCode(App.getString(R.string.google_client_id))
                for (googlePermission in googlePermissions) {
                    gso.requestScopes(googlePermission)
                }
            }
        }

        return if (context != null) GoogleSignIn.getClient(context, gso.build()) else null
    }

    fun handleSignInResult(data: Intent?) {
        var success: Boolean
        try {
            // getResult throws ApiException for a failed sign-in; a null account yields empty
            // strings but still counts as success.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            idToken = account?.idToken ?: ""
            serverAuthCode = account?.serverAuthCode ?: ""
            success = true
        } catch (e: ApiException) {
            logError(this, "signInResult:failed code=" + e.statusCode, e)
            success = false
        }

        handleGoogleSignInResult(SignInResult(success, idToken, serverAuthCode, withScopes))
    }

    fun signOut() {
        getGoogleSignInClient(false)?.signOut()
    }

    // A successful sign-in without the requested scopes asks the screen to sign in again with scopes
    private fun handleGoogleSignInResult(signInResult: SignInResult) {
        log(this, "google login result $signInResult")
        // For example, success=true, requestWithScopes=false with an empty permission list takes
        // this branch and logs in without a scope retry.
        if (signInResult.success && (signInResult.requestWithScopes || !hasPermissions)) {
            googleLoginScreen.onSignInSuccess(signInResult.idToken, signInResult.serverAuthCode)
        } else if (signInResult.success && !signInResult.requestWithScopes) {
            // Reached only when permissions exist and this attempt was built without scopes.
            googleLoginScreen.onPermissionsRequired(true)
        } else if (signInResult.success.not() && signInResult.idToken.isNotBlank()) {
            // A failed attempt can still log in using a token left over from an earlier successful
            // attempt on this instance.
            googleLoginScreen.onSignInSuccess(signInResult.idToken, signInResult.serverAuthCode)
        } else {
            // Without a context, the error message is an empty string.
            googleLoginScreen.onSignInError(ResponseException(context?.getString(R.string.login_failed) ?: ""))
        }
    }
}
