package cz.zalvidor.interactors

import java.util.concurrent.ExecutionException

interface IRemoteConfigInteractor {

	@Throws(InterruptedException::class, ExecutionException::class)
	fun fetchBlocking()

	val churnPrediction: Boolean
}
