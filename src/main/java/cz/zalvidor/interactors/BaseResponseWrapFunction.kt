package cz.zalvidor.interactors

import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper
import retrofit2.Response

class BaseResponseWrapFunction<T, R> : k.d.f0.n_2<Response<T>, BaseResponseWrapper<T>> {
	override fun apply(it: Response<T>): BaseResponseWrapper<T> =
			BaseResponseWrapper(it)

	companion object {
		@JvmField
		val instance = BaseResponseWrapFunction<Any, Any>()
	}
}
