/*
 * Lets updateSpinnerMaxPosition on the given view be passed wherever a () -> Unit is expected.
 */
package cz.zalvidor.ui.views.filter

class RangeFilterViewUpdateMax(private val view: RangeFilterView) : () -> Unit {

    override fun invoke() {
        view.updateSpinnerMaxPosition()
    }
}
