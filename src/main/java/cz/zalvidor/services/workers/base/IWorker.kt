/*
 * Contract for background workers: run() does the work, failed reports its outcome, and
 * onErrorResponse aborts a run.
 */
package cz.zalvidor.services.workers.base

import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import io.reactivex.exceptions.Exceptions

interface IWorker {
    val name: String
    val hasSomeWork: Boolean
    val failed: Boolean

    val className: String
        get() = javaClass.simpleName

    fun run()

    /**
     * Exceptions.propagate wraps the checked InterruptedException in a RuntimeException, which
     * ABaseDownloadWorker.run logs as an interruption.
     */
    fun onErrorResponse(responseWrapper: ResponseWrapper<*>): Nothing {
        val te = InterruptedException("Response was not successful: ${responseWrapper.userMessage}")
        throw Exceptions.propagate(te)
    }
}
