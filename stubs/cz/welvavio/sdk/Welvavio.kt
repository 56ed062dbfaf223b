// Stand-in for the Welvavio payment SDK's entry class (cz.welvavio.sdk.Welvavio, not served): created with the
// check and login callbacks and the shop's public key; check(payload) verifies a payment payload with Welvavio.
// The Welvavio service is not reachable from here, so a check ends at once with onError; a second check while one
// runs throws CheckRunningException, as the SDK does. The SDK's LoginActivity reaches the last one created by get()
// and tells it how its login ended (the login callback hears that the login screen closed).
package cz.welvavio.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class Welvavio(
    private val context: Context,
    private val checkCallback: WelvavioCheckCallback,
    private val loginCallback: WelvavioLoginCallback,
    private val publicKey: String
) {

    private var checkRunning = false

    init {
        current = this
    }

    fun check(payload: String) {
        if (checkRunning) {
            throw CheckRunningException()
        }
        checkRunning = true
        Handler(Looper.getMainLooper()).post {
            checkRunning = false
            checkCallback.onError(ERROR_UNAVAILABLE)
        }
    }

    fun loginSuccess() {
        loginCallback.onLoginClose()
    }

    fun loginFail() {
        loginCallback.onLoginClose()
    }

    companion object {
        private const val ERROR_UNAVAILABLE = "Welvavio is not available"

        private var current: Welvavio? = null

        @JvmStatic
        fun get(): Welvavio? = current
    }
}
