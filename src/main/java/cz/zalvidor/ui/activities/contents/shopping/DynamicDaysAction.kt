/*
 * Wraps the fragment's resetState as a no-argument function, called on each invoke.
 */
package cz.zalvidor.ui.activities.contents.shopping

import cz.zalvidor.ui.fragments.contents.shopping.dynamic_term.DynamicDaysFragment

internal class DynamicDaysAction(private val fragment: DynamicDaysFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetState()
    }
}
