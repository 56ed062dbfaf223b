package cz.zalvidor.interactors

import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import retrofit2.Response

class ResponseWrapFunction<T, R> : k.d.f0.n_2<Response<T>, ResponseWrapper<T>> {
	override fun apply(it: Response<T>):
			ResponseWrapper<T> = ResponseWrapper(it)

	companion object {
		@JvmField
		val instance = ResponseWrapFunction<Any, Any>()
	}
}
