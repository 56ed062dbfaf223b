/*
 * Scrolls a NestedScrollView down until a target view's bottom edge shows whenever an observed
 * view gains focus or is laid out. Both event kinds are merged, delayed by the medium animation
 * time on the computation scheduler, and each scroll is then posted back to the scroll view.
 * Subscription starts at construction and runs until the exposed disposable is disposed.
 */
package cz.zalvidor.utils.ui

import android.view.View
import androidx.core.widget.NestedScrollView
import cz.zalvidor.utils.debug.logError
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ScrollToViewDelegate(
    private val scrollView: NestedScrollView, private val scrollToView: View,
    vararg observedViews: View
) {
    val disposable: Disposable

    init {
        val duration =
            scrollView.context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        val observedEvents = Observable.merge(
            Observable
                .fromArray(*observedViews)
                .flatMap(FocusChangeMapper)
                .filter(FocusedFilter),
            Observable
                .fromArray(*observedViews)
                .flatMap(ViewLayoutMapper)
                .map(AlwaysTrueFilter)
        )
            .delay(duration, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
        // Errors go to onError, which only logs them, and under RxJava rules an error ends the
        // subscription.
        disposable = observedEvents
            .subscribe(ConsumerAdapter(::scrollToView), ConsumerAdapter(::onError))
    }

    private fun scrollToView(focused: Boolean?) {
        // scroll only downwards, until the bottom edge of scrollToView becomes visible
        scrollView.post {
            val offset = scrollToView.bottom - scrollView.height
            // Example: bottom 1500 and height 1000 give offset 500, so at scrollY 200 it scrolls
            // to 500, and at scrollY 600 nothing happens.
            if (offset > scrollView.scrollY) {
                scrollView.smoothScrollTo(0, offset)
            }
        }
    }

    private fun onError(throwable: Throwable) {
        logError("unknown error", throwable)
    }
}
