/*
 * Meant as a dialog button callback. When pressed, it steps the stepper it was built with down
 * once and leaves the dialog to the caller.
 */
package cz.zalvidor.ui.fragments.contents.shopping

import cz.zalvidor.ui.views.shopping.CountStepperView

/**
 * Dialog callback that decrements the count stepper.
 */
internal class ResetCountAction(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val countStepperView: CountStepperView
) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") dialog: com.afollestad.materialdialogs.MaterialDialog) {
        countStepperView.performDecrement()
    }
}
