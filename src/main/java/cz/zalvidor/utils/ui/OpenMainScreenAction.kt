/*
 * When invoked, starts MainActivity through MainActivity.start with isUnknownDeepLink set to true.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import cz.zalvidor.ui.activities.MainActivity

internal class OpenMainScreenAction(private val activity: Activity) : () -> Unit {
    override fun invoke() = MainActivity.start(activity, isUnknownDeepLink = true)
}
