/*
 * Turns a view into an Observable of its focus state, built with RxBinding's RxView.focusChanges.
 */
package cz.zalvidor.utils.ui

import android.view.View
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object FocusChangeMapper : Function<View, Observable<Boolean>> {
    override fun apply(t: View): Observable<Boolean> = com.jakewharton.rxbinding2.view.RxView.focusChanges(t)
}
