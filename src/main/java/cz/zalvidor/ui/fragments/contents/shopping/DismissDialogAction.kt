/*
 * Does the same as CloseDialogAction: a stateless singleton usable as a MaterialDialog button
 * callback that closes its dialog.
 */
package cz.zalvidor.ui.fragments.contents.shopping

/**
 * DismissDialogAction dismisses a dialog.
 */
internal object DismissDialogAction : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog) {
        dialog.dismiss()
    }
}
