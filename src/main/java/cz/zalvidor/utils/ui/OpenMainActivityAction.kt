/*
 * When invoked, starts MainActivity through IntentLauncher.startActivityClearTask, passing no
 * bundle or extras.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import cz.zalvidor.ui.activities.MainActivity

internal class OpenMainActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() = IntentLauncher.startActivityClearTask(activity, MainActivity::class.java)
}
