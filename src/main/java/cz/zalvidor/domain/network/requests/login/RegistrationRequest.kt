package cz.zalvidor.domain.network.requests.login

import com.google.firebase.iid.FirebaseInstanceId
import cz.zalvidor.domain.enums.user.Gender

/**
 * municipalityId and gender are optional and may be null; fcmToken is read at construction.
 */
class RegistrationRequest(
    val email: String,
    val password: String,
    val municipalityId: Long?,
    val gender: Gender?
) {
    // push token registered with the new session; none where Firebase is not set up
    val fcmToken: String? = runCatching { FirebaseInstanceId.getInstance().token }.getOrNull()
}
