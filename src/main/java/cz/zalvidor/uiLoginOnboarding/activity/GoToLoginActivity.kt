/*
 * Offers a choice between full login and anonymous login. Full login forwards this intent's extras
 * to LoginActivity and closes this screen. Anonymous login logs the click and checks the network.
 * It then shows loading and observes the view model's result with this activity as lifecycle
 * owner. showResult clears loading and logs the outcome, then either stores the message and routes
 * on, or shows the error.
 */
package cz.zalvidor.uiLoginOnboarding.activity

import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.Observer
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.analytics_events.user.LoginEvent
import cz.zalvidor.domain.models.view_model_wrappers.LoginResult
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.uiLoginOnboarding.R
import ui.loginonboarding.viewmodel.GoToLoginViewModel
import cz.zalvidor.utils.network.NetworkUtils

class GoToLoginActivity : ABaseActivityVM<GoToLoginViewModel>() {
    override val contentLayoutResId: Int = R.layout.activity_go_to_login

    private fun onAnonymousLoginClick() {
        analytics.logEvent(ButtonActions.LOGIN_ANONYMOUS)
        // Returns before setLoading, so no loading state is left on while offline.
        if (!NetworkUtils.isConnectedOrShowDialog(this)) return
        setLoading(true)
        val loginAnonymousResult = model.loginAnonymous()
        loginAnonymousResult.observe(this, Observer(::showResult))
    }

    private fun onLoginClick() {
        LoginActivity.start(this, intent.extras)
        // Finishing here means Back from LoginActivity does not return to this chooser.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.btnLogin).setOnClickListener { onLoginClick() }
        findViewById<Button>(R.id.btnAnonymousLogin).setOnClickListener { onAnonymousLoginClick() }
    }

    private fun showResult(result: LoginResult) {
        setLoading(false)
        val event = LoginEvent(result.isSuccess, result.method)
        analytics.logEvent(event)

        if (result.isSuccess) {
            // On success the message goes into messageHolder instead of being shown here, because
            // this screen is left immediately.
            messageHolder.setMessage(result.message)
            routeToNextScreen()
        } else {
            showMessage(result.message)
        }
    }
}
