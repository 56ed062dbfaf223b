/*
 * When invoked, starts the updateOptionalActivity class from ModuleDependencies through
 * startActivityClearTask, passing the nullable bundle through as it is.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import android.os.Bundle

internal class OpenScreenFromBundleKAction(private val activity: Activity, private val bundle: Bundle?) : () -> Unit {
    override fun invoke() {
        IntentLauncher.startActivityClearTask(
            activity, ModuleDependencies.ActivityClasses.updateOptionalActivity, bundle
        )
    }
}
