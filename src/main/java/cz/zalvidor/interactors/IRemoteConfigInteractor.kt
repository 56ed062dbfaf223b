/*
 * Declares a blocking remote-config fetch and a churn flag; refresh and isChurnPredicted are
 * default members that simply delegate to fetchBlocking and churnPrediction.
 */
package cz.zalvidor.interactors

import java.util.concurrent.ExecutionException

interface IRemoteConfigInteractor {

	@Throws(InterruptedException::class, ExecutionException::class)
	fun fetchBlocking()

	val churnPrediction: Boolean

	// the names RemoteConfigWorker and ChurnPredictionWorker use
	fun refresh() = fetchBlocking()

	val isChurnPredicted: Boolean get() = churnPrediction
}
