/*
 * Defines a count change listener that approves every change, with no condition.
 */
package cz.zalvidor.ui.views.shopping

class AcceptingCountListener : CountChangeListener {

	override fun matches(oldValue : Int, newValue : Int) : Boolean = true

}
