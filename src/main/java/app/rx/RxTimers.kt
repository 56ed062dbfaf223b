package app.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object RxTimers {

    /**
     * timer emits a single 0L after 300 ms, on the computation scheduler until observeOn moves it.
     */
    private const val DELAY_MILLIS = 300L

    /** one tick on the main thread a moment later, e.g. to show a dialog after the keyboard and focus have settled */
    fun delay(): Observable<Long> = Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}
