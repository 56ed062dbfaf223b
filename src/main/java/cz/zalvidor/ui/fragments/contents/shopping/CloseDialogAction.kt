/*
 * Being an object, one shared stateless instance can be passed wherever a MaterialDialog callback
 * taking the dialog is expected.
 */
package cz.zalvidor.ui.fragments.contents.shopping

/**
 * CloseDialogAction dismisses a dialog.
 */
internal object CloseDialogAction : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog) {
        dialog.dismiss()
    }
}
