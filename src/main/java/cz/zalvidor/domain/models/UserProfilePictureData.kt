package cz.zalvidor.domain.models

import android.net.Uri
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import cz.zalvidor.app.App

/**
 * What the profile picture is made of: the picture of the signed-in Facebook or Google account,
 * else the initials of the user.
 */
class UserProfilePictureData(userInfo: UserInfo) {
    val firstName: String? = userInfo.firstName
    val lastName: String? = userInfo.lastName
    val email: String? = userInfo.email
    /**
     * The current profile is read only once the SDK is initialised; before that, facebookId is
     * null.
     */
    val facebookId: String? = if (FacebookSdk.isInitialized()) Profile.getCurrentProfile()?.id else null
    /**
     * Null when no Google account has signed in; both ids are captured once, at construction.
     */
    val googlePhoto: Uri? = GoogleSignIn.getLastSignedInAccount(App.getAppContext())?.photoUrl
}
