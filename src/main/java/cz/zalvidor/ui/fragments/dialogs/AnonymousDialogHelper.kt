/*
 * Shows a non-cancelable dialog with two buttons. Accepting sets the injected MapInteractor
 * active, then calls RouterUtils.launch with the context and a null second argument. Declining
 * only dismisses the dialog.
 */
package cz.zalvidor.ui.fragments.dialogs

import android.content.Context
import app.resources.AppStrings as StringIds
import com.afollestad.materialdialogs.MaterialDialog
import cz.zalvidor.interactors.user.MapInteractor
import cz.zalvidor.utils.ui.RouterUtils
import org.koin.core.KoinComponent
import org.koin.core.inject

object AnonymousDialogHelper : KoinComponent {

    fun showDialog(context: Context) {
        MaterialDialog(context).apply {
            title(res = StringIds.anonymous_dialog_title)
            message(res = StringIds.anonymous_dialog_content)
            positiveButton(res = StringIds.anonymous_dialog_positive) {
                // Koin resolves this only when the button is pressed, so declining never looks up
                // the interactor.
                val mapInteractor: MapInteractor by inject()
                mapInteractor.setActive(true)

                RouterUtils.launch(context, null)
            }
            negativeButton(res = StringIds.anonymous_dialog_negative) {
                it.dismiss()
            }
            cancelable(false)
        }.show()
    }
}
