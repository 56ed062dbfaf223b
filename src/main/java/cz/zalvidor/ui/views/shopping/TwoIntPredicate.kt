/*
 * Declares a lambda-compatible test on a pair of old and new integer values.
 */
package cz.zalvidor.ui.views.shopping

fun interface TwoIntPredicate {
    fun matches(oldValue: Int, newValue: Int): Boolean
}
