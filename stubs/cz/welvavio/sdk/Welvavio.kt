// Stand-in for the Welvavio payment SDK's entry class (cz.welvavio.sdk.Welvavio, not served): created with the
// check and login callbacks and the shop's public key; check(payload) verifies a payment payload with Welvavio.
// The Welvavio service is not reachable from here, so a check ends at once with onError; a second check while one
// runs throws CheckRunningException, as the SDK does.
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

    private companion object {
        const val ERROR_UNAVAILABLE = "Welvavio is not available"
    }
}
