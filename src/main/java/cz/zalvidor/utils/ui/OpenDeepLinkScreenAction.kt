/*
 * When invoked, starts the gemActivity class from ModuleDependencies through IntentLauncher,
 * passing a fresh bundle that flags the start as from a deep link.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import androidx.core.os.bundleOf

internal class OpenDeepLinkScreenAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val bundle = bundleOf("arg_started_from_deep_link" to true)
        IntentLauncher.startActivityMaybeNewTask(
            activity,
            ModuleDependencies.ActivityClasses.gemActivity,
            bundle,
            true
        )
    }
}
