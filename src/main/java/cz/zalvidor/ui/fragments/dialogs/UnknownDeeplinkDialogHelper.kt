/*
 * Shows a non-cancelable dialog with a title and two buttons, both able to close the host
 * activity. The positive button, outside MainActivity, starts MainActivity as a new task and
 * finishes the host. The negative button dismisses the dialog and finishes the host.
 */
package cz.zalvidor.ui.fragments.dialogs

import android.app.Activity
import app.resources.AppStrings as StringIds
import com.afollestad.materialdialogs.MaterialDialog
import cz.zalvidor.ui.activities.MainActivity
import cz.zalvidor.utils.ui.IntentLauncher
import org.koin.core.KoinComponent

object UnknownDeeplinkDialogHelper : KoinComponent {

    fun showDialog(activity: Activity) {
        MaterialDialog(activity).apply {
            title(res = StringIds.not_found_screen_dialog_text)
            positiveButton(res = StringIds.not_found_screen_positive_button) {
                // When the host already is MainActivity, this handler neither starts nor finishes
                // anything.
                if (activity !is MainActivity) {
                    IntentLauncher.startActivityNewTask(activity, MainActivity::class.java)
                    activity.finish()
                }
            }
            negativeButton(res = StringIds.not_found_screen_cancel_button) {
                it.dismiss()
                activity.finish()
            }
            // Back presses and outside taps cannot close it, so one of the two buttons must be
            // chosen.
            cancelable(false)
        }.show()
    }
}
