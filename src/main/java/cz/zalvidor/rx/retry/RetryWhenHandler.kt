package cz.zalvidor.rx.retry

import cz.zalvidor.exceptions.PaymentInProgressException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: while the server answers that the payment is still in progress, asks again after a pause,
 * at most [maxRetries] times; any other error, or the last one, ends the stream.
 */
class RetryWhenHandler(
    private val maxRetries: Int = 5,
    private val delaySeconds: Long = 2
) : Function<Observable<Throwable>, ObservableSource<*>> {

    /**
     * Numbers the errors 1..maxRetries+1. With the defaults, errors 1 to 5 retry after 2 s and the
     * 6th ends the stream as an error.
     */
    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.zipWith(Observable.range(1, maxRetries + 1), { error: Throwable, attempt: Int -> error to attempt })
            .flatMap { (error, attempt) ->
                if (error is PaymentInProgressException && attempt <= maxRetries) {
                    // The timer's single emission makes retryWhen resubscribe.
                    Observable.timer(delaySeconds, TimeUnit.SECONDS)
                } else {
                    // Typed Long so both branches have one type.
                    Observable.error<Long>(error)
                }
            }
}
