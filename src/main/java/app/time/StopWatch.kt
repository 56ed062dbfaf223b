/*
 * Measures one interval with System.nanoTime: timing starts on construction or reset, and elapsed
 * time stays zero until stop records the span since then.
 */
package app.time

import java.util.concurrent.TimeUnit

/**
 * Class for measuring time intervals to check algorithms etc.
 */
class StopWatch {

    private var startNanos: Long = 0
    private var elapsedNanos: Long = 0

    init {
        reset()
    }

    fun elapsedMillis(): Long = TimeUnit.MILLISECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS)
    fun elapsedSeconds(): Long = TimeUnit.SECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS)

    fun reset() {
        startNanos = System.nanoTime()
        elapsedNanos = 0
    }

    fun stop() {
        elapsedNanos = System.nanoTime() - startNanos;
    }
}
