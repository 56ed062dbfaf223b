package cz.zalvidor.ui.views.shopping

import app.core.util.rx.RxTransformers
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object GiftsTransformer : ObservableTransformer<Any, Any> {
    override fun apply(upstream: Observable<Any>): Observable<Any> = RxTransformers.transform(upstream)
}
