/*
 * Registers the device's Firebase token with the API and records it in user preferences.
 * hasSomeWork adds a check that the current token differs from the saved one, so a token that is
 * already saved is not sent again. doWork logs a warning and skips a token that is null or empty.
 */
package cz.zalvidor.services.workers

import com.google.firebase.iid.FirebaseInstanceId
import cz.zalvidor.services.workers.base.ABaseWorker
import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logWarning

class TokenRegistrationWorker(timerSet: TimerSet) : ABaseWorker(timerSet) {
    override val name: String = "token registration"

    override val hasSomeWork: Boolean
        get() = super.hasSomeWork && !isTokenRegistered()

    override fun doWork() {
        val token = readFirebaseToken()
        if (token != null) {
            if (token.isEmpty()) {
                logWarning(this, "firebase token is empty")
                return
            }
            log(this, "register token " + token)
            val response = api.registerToken(token)
                    .blockingFirst()
            if (!response.isSuccessful) {
                onErrorResponse(response)
            }
            // Saving the token makes isTokenRegistered return true on later checks, which ends
            // registration for this token.
            userPreferences.setFirebaseToken(token)

        } else {
            logWarning(this, "firebase token is null")
        }
    }

    private fun isTokenRegistered(): Boolean {
        val token = this.readFirebaseToken()
        // A null or empty token never counts as registered, so in that case hasSomeWork depends
        // only on the base check.
        return (token != null && !token.isEmpty() && readFirebaseToken() == userPreferences.getFirebaseToken())
    }

    private fun readFirebaseToken(): String? {
        return FirebaseInstanceId.getInstance().token
    }
}
