package cz.zalvidor.ui.activities.contents.shopping

import io.reactivex.functions.Predicate

/**
 * An RxJava predicate that passes only false, so a filter keeps unfocused values.
 */
internal object NotFocusedPredicate : Predicate<Boolean> {
    override fun test(focus: Boolean): Boolean {
        return !focus
    }
}
