/*
 * Turns a view into an Observable that emits on each of its layout changes, built with RxBinding's
 * RxView.layoutChanges.
 */
package cz.zalvidor.utils.ui

import android.view.View
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ViewLayoutMapper : Function<View, Observable<Any>> {
    override fun apply(t: View): Observable<Any> = com.jakewharton.rxbinding2.view.RxView.layoutChanges(t)
}
