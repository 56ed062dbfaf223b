/*
 * Follows the same pattern: a singleton ObservableTransformer that hands the incoming stream to
 * StreamTransformations.transform and returns that result directly.
 */
package cz.zalvidor.ui.views.voucher

import app.core.util.rx.StreamTransformations

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object VoucherContainsStreamTransformer : ObservableTransformer<Any, Any> {
    override fun apply(streamToBeTransformed: Observable<Any>): Observable<Any> {
        return StreamTransformations.transform(streamToBeTransformed)
    }
}
