/*
 * Passes any observable stream through StreamTransformations.transform, as a singleton usable with
 * compose.
 */
package cz.zalvidor.ui.views.shopping

import app.core.util.rx.StreamTransformations
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object GiftsTransformer : ObservableTransformer<Any, Any> {
    override fun apply(upstream: Observable<Any>): Observable<Any> = StreamTransformations.transform(upstream)
}
