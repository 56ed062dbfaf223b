package cz.zalvidor.ui.fragments.contents.shopping

/**
 * DismissDialogAction dismisses a dialog.
 */
internal object DismissDialogAction : (g.a.a.c) -> Unit {
    override fun invoke(dialog: g.a.a.c) {
        dialog.dismiss()
    }
}
