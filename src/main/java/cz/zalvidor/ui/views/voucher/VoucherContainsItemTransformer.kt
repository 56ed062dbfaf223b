/*
 * Wraps StreamTransformations.transform in a singleton ObservableTransformer, so it can be passed
 * to compose on any Observable of Any.
 */
package cz.zalvidor.ui.views.voucher

import app.core.util.rx.StreamTransformations

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object VoucherContainsItemTransformer : ObservableTransformer<Any, Any> {
    override fun apply(stream: Observable<Any>): Observable<Any> {
        return StreamTransformations.transform(stream)
    }
}
