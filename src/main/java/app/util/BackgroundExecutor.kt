/*
 * Runs submitted tasks one at a time, in submission order, on one shared background thread.
 */
package app.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundExecutor {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(task: () -> Unit) = executor.execute(task)
}
