package cz.zalvidor.domain.network.requests.login

import com.google.firebase.iid.FirebaseInstanceId

/**
 * Signs in with an access token; fcmToken is read at construction.
 */
class LoginFacebookRequest(val accessToken: String) {
    // push token registered with the new session; none where Firebase is not set up
    val fcmToken: String? = runCatching { FirebaseInstanceId.getInstance().token }.getOrNull()
}
