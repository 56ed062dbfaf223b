/*
 * Wraps a Retrofit Response whose body is an ABaseResponse in a ResponseWrapper for RxJava; apply
 * keeps no state, so one shared instance is reused by all callers.
 */
package cz.zalvidor.interactors

import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import retrofit2.Response

class ResponseWrapFunction<T : ABaseResponse<*>, R> : io.reactivex.functions.Function<Response<T>, ResponseWrapper<T>> {
	override fun apply(it: Response<T>):
			ResponseWrapper<T> = ResponseWrapper(it)

	companion object {
		@JvmField
		val instance = ResponseWrapFunction<ABaseResponse<*>, Any>()
	}
}
