/*
 * Passes only true values, so only gains of focus go downstream.
 */
package cz.zalvidor.utils.ui

import io.reactivex.functions.Predicate

internal object FocusedFilter : Predicate<Boolean> {
    override fun test(focused: Boolean): Boolean = focused
}
