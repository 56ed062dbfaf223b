/*
 * Lets updateSpinnerMinPosition on the given view be passed wherever a () -> Unit is expected.
 */
package cz.zalvidor.ui.views.filter

class RangeFilterViewUpdateMin(private val view: RangeFilterView) : () -> Unit {

    override fun invoke() {
        view.updateSpinnerMinPosition()
    }

}
