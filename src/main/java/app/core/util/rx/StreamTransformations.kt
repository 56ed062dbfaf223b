package app.core.util.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Only delivery moves to the main thread; subscription keeps the caller's scheduler.
 */
object StreamTransformations {

    /** delivers the stream (e.g. clicks) on the main thread */
    fun <T> transform(upstream: Observable<T>): Observable<T> = upstream.observeOn(AndroidSchedulers.mainThread())
}
