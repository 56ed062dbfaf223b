/*
 * Holds an activity and a nullable bundle, then calls RouterUtils.launch with both when invoked.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import android.os.Bundle

internal class LaunchBundleScreenDAction(private val activity: Activity, private val bundle: Bundle?) : () -> Unit {
    override fun invoke() {
        RouterUtils.launch(activity, bundle)
    }
}
