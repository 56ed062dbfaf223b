/*
 * An RxJava predicate that passes only false values, i.e. unfocused states.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import io.reactivex.functions.Predicate

internal object UnfocusedFilter : Predicate<Boolean> {

    override fun test(focused: Boolean) = focused.not()
}
