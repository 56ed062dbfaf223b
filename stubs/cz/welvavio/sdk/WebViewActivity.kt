// Stand-in for the Welvavio SDK's Facebook login page (cz.welvavio.sdk.WebViewActivity, not served): LoginActivity
// opens it when the Facebook app is missing. Facebook sign-in is not rebuilt, so it closes at once as cancelled.
package cz.welvavio.sdk

import android.app.Activity
import android.os.Bundle

class WebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
