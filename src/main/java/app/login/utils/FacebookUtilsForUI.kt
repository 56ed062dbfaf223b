package app.login.utils

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.utils.debug.log

/**
 * The Facebook sign-in of a screen: the SDK's login button (hidden, clicked through the screen's own button) asks
 * for the permissions the server lists and hands the signed-in result to the screen, which sends it to the server.
 */
class FacebookUtilsForUI(
    private val fragment: ABaseFragment,
    private val facebookLoginScreen: IFacebookLoginScreen,
    private val btnFbLogin: LoginButton,
    private val btnFakeFbLogin: ImageView
) {

    interface IFacebookLoginScreen {
        fun initSocialButtons(socialRights: List<SocialRightDB>)
        fun loginFacebookRequest(loginResult: LoginResult)
    }

    /**
     * One per screen; the login result reaches it only through handleActivityResult.
     */
    private val callbackManager = CallbackManager.Factory.create()

    init {
        // The result comes back to this fragment's onActivityResult, which has to pass it to
        // handleActivityResult.
        btnFbLogin.setFragment(fragment)
        btnFbLogin.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The screen sends the result to the server, so the loading state stays on until
                // that finishes.
                facebookLoginScreen.loginFacebookRequest(result)
            }

            override fun onCancel() {
                log(this, "facebook login cancelled")
                // Cancel ends the loading the screen started; an error goes to the fragment's
                // handler instead.
                fragment.setLoading(false)
            }

            override fun onError(error: FacebookException) {
                fragment.onError(error)
            }
        })
    }

    /** The Facebook button shows once the server's Facebook permissions are known; the SDK asks for them. */
    fun initSocialButtons(socialRights: List<SocialRightDB>) {
        // The SDK asks for exactly the keys the server listed.
        btnFbLogin.setPermissions(socialRights.map { it.key })
        // With no permissions listed, the Facebook button is not shown at all.
        btnFakeFbLogin.visibility = if (socialRights.isEmpty()) View.GONE else View.VISIBLE
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
