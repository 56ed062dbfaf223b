/*
 * Tests RetryWhenHandler as the function given to retryWhen. A zero delay makes each retry happen
 * at once, and awaitDone limits each wait to five seconds.
 */
package cz.zalvidor.rx.retry

import cz.zalvidor.exceptions.PaymentInProgressException
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

// a payment the server still processes is asked for again; other errors, and too many retries, end the request
class RetryWhenHandlerTest {

    @Test
    fun paymentInProgressIsAskedAgain() {
        var calls = 0
        // The first and second calls throw, so two retries lead to "paid" on the third call.
        val payment = Observable.fromCallable { if (++calls < 3) throw PaymentInProgressException() else "paid" }

        payment.retryWhen(RetryWhenHandler(maxRetries = 5, delaySeconds = 0)).test()
            .awaitDone(5, TimeUnit.SECONDS)
            .assertValues("paid")
        assertEquals(3, calls)
    }

    @Test
    fun otherErrorsAndTooManyRetriesEndTheRequest() {
        // A non-payment error reaches the subscriber as it is and is not retried.
        Observable.error<String>(IllegalStateException("price changed"))
            .retryWhen(RetryWhenHandler(maxRetries = 5, delaySeconds = 0)).test()
            .awaitDone(5, TimeUnit.SECONDS)
            .assertError(IllegalStateException::class.java)

        var calls = 0
        // With maxRetries 2, the first call plus two retries makes three calls. The last
        // PaymentInProgressException then ends the stream.
        Observable.fromCallable<String> { calls++; throw PaymentInProgressException() }
            .retryWhen(RetryWhenHandler(maxRetries = 2, delaySeconds = 0)).test()
            .awaitDone(5, TimeUnit.SECONDS)
            .assertError(PaymentInProgressException::class.java)
        assertEquals(3, calls)
    }
}
