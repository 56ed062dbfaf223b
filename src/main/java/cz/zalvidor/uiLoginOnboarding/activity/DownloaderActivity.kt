package cz.zalvidor.uiLoginOnboarding.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import cz.zalvidor.services.AppManagerService
import cz.zalvidor.services.ServiceState
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.uiLoginOnboarding.R
import ui.loginonboarding.viewmodel.DownloaderViewModel

/**
 * The first download of the user's data (RouterUtils sends a user here until it has been seen, and after an app
 * update): runs AppManagerService, shows which part has come, then goes on with the start.
 */
class DownloaderActivity : ABaseActivityVM<DownloaderViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_downloader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.btnRetry).setOnClickListener { startDownload() }
        // Shows which part of the data has come so far.
        model.getWorkerState().observe(this, Observer { findViewById<TextView>(R.id.txtState).text = it })
        model.getServiceState().observe(this, Observer(::onServiceState))
        // Starts a forced run on every onCreate, including after the activity is recreated.
        startDownload()
    }

    private fun startDownload() {
        // Retry stays hidden while a run is going and shows again only after a failure.
        findViewById<Button>(R.id.btnRetry).visibility = View.GONE
        setLoading(true)
        AppManagerService.start(this, forced = true)
    }

    private fun onServiceState(state: ServiceState) {
        // Other states, such as a run still going, leave the screen and its loading state as they
        // are.
        when (state) {
            ServiceState.FINISHED_SUCCESSFULLY -> {
                setLoading(false)
                // the downloader has been seen, first and after this version's update
                appPreferences.setVisibleState(true)
                appPreferences.setAnimated(true)
                // Both flags are stored before routing on.
                routeToNextScreen()
            }
            ServiceState.FINISHED_UNSUCCESSFULLY -> {
                setLoading(false)
                showMessage(R.string.error_connection)
                findViewById<Button>(R.id.btnRetry).visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
