/*
 * Wraps a Retrofit Response in a BaseResponseWrapper as an RxJava Function; apply keeps no state,
 * so one shared instance serves all callers.
 */
package cz.zalvidor.interactors

import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper
import retrofit2.Response

class BaseResponseWrapFunction<T, R> : io.reactivex.functions.Function<Response<T>, BaseResponseWrapper<T>> {
	override fun apply(it: Response<T>): BaseResponseWrapper<T> =
			BaseResponseWrapper(it)

	companion object {
		@JvmField
		val instance = BaseResponseWrapFunction<Any, Any>()
	}
}
