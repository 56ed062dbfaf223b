package cz.zalvidor.ui.fragments.contents.shopping

/**
 * CloseDialogAction dismisses a dialog.
 */
internal object CloseDialogAction : (g.a.a.c) -> Unit {
    override fun invoke(dialog: g.a.a.c) {
        dialog.dismiss()
    }
}
