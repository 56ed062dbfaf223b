/*
 * Onboarding step that asks the user to turn on location. Submit logs the click and, on API 23+,
 * requires background location permission. It then requests the location-settings resolution. Skip
 * routes on directly. The routing override records the step as checked, whichever path led there.
 * The flow resumes through onRequestPermissionsResult after a permission answer and through
 * onActivityResult after the settings dialog.
 */
package cz.zalvidor.uiLoginOnboarding.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import app.util.LocationUtils
import app.util.PermissionHelper
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.uiLoginOnboarding.R

class LocationServicesEnableActivity : ABaseActivity() {
    override val contentLayoutResId: Int = R.layout.activity_location_services_enable

    private fun onSkipClick() {
        analytics.logEvent(ButtonActions.ONBOARDING_LOCATION_SERVICE_SKIP)
        routeToNextScreen()
    }

    private fun onSubmitClick() {
        analytics.logEvent(ButtonActions.ONBOARDING_LOCATION_SERVICE_ENABLE)
        // Runtime permissions exist only from API 23, so older devices go straight to the
        // resolution request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the check fails, the click ends here, and requestResolution is reached again
            // only through onRequestPermissionsResult.
            if (!PermissionHelper.checkLocationPermissionOnBackground(this)) return
        }
        requestResolution()
    }

    private fun requestResolution() {
        LocationUtils.requestLocationSettingsResolution(this) {
            routeToNextScreen()
        }
    }

    override fun routeToNextScreen() {
        // Set on both skip and enable paths, so the step counts as handled either way.
        appPreferences.setLocationServicesChecked(true)
        super.routeToNextScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 101 with RESULT_OK routes on; a cancelled dialog keeps the user on
        // this screen, and every result still reaches super.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // location request approved
                routeToNextScreen()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.btnSubmit).setOnClickListener { onSubmitClick() }
        findViewById<Button>(R.id.btnSkip).setOnClickListener { onSkipClick() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A denied or unrelated permission result leaves the user here without retrying.
        if (PermissionHelper.checkLocationResult(requestCode, permissions, grantResults)) {
            requestResolution()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
