package cz.zalvidor.utils.debug

import cz.zalvidor.domain.network.rest.IApi
import okhttp3.OkHttpClient

/**
 * Debug tools of the network layer.
 * This is the "sk" release build (see BuildConfigWrapper): it adds no debug interceptors and has no mock API.
 */
object DebugTools {

	/**
	 * Leaves the builder as it is: no interceptors are added in this build.
	 */
	fun addInterceptors(builder: OkHttpClient.Builder) {
	}

	// The mock API that PREF_MOCK_ENABLED asks for is not part of a release build
	fun blockPremiumAccess(): IApi =
			throw IllegalStateException("mock API is not available in a release build")
}
