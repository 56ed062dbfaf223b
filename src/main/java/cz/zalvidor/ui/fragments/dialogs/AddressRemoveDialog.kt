package cz.zalvidor.ui.fragments.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import cz.zalvidor.core.R

/**
 * Asks whether to remove a saved address (from the address picker of the billing or gift wrapping address);
 * runs the removal on confirmation.
 */
object AddressRemoveDialog {

    fun show(context: Context, onRemove: () -> Unit) {
        MaterialDialog(context).apply {
            title(res = R.string.address_remove_dialog_title)
            message(res = R.string.address_remove_dialog_message)
            // onRemove runs only on the confirm button. Cancel or dismiss removes nothing.
            positiveButton(res = R.string.address_remove_dialog_confirm) { onRemove() }
            negativeButton(res = android.R.string.cancel)
        }.show()
    }

    /**
     * Same as show.
     */
    fun showDialog(context: Context, onRemove: () -> Unit) = show(context, onRemove)
}
