/*
 * Maps every value to true so layout events match focus events.
 */
package cz.zalvidor.utils.ui

import io.reactivex.functions.Function

internal object AlwaysTrueFilter : Function<Any, Boolean> {
    override fun apply(t: Any): Boolean = true
}
