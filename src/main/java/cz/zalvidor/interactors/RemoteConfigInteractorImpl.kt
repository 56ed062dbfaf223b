/*
 * Fetches Firebase Remote Config synchronously, activates the fetched values, and reads the churn
 * flag from the active set. Tasks.await blocks the calling thread, so fetchBlocking belongs off
 * the main thread.
 */
package cz.zalvidor.interactors

import app.res.StringIds2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.zalvidor.app.App
import cz.zalvidor.utils.debug.logError
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ExecutionException

class RemoteConfigInteractorImpl(private val firebaseRemoteConfig: FirebaseRemoteConfig) : IRemoteConfigInteractor {

	@Throws(InterruptedException::class, ExecutionException::class)
	override fun fetchBlocking() {
		try {
			val configSettings = firebaseRemoteConfig.info.configSettings
			// Developer mode uses an expiry of zero so every fetch goes to the server; otherwise
			// cached values younger than an hour are reused.
			val cacheExpiration = if (configSettings.isDeveloperModeEnabled) {
				0L
			} else {
				3600L // one hour in seconds
			}
			Tasks.await(firebaseRemoteConfig.fetch(cacheExpiration))
			// Only reached when the awaited fetch succeeded; a failed fetch skips activation and
			// leaves the previous values in place.
			firebaseRemoteConfig.activateFetched()
		} catch (e:Exception) {
			// Interrupted or failed fetches are logged and swallowed here, so these two never
			// reach the caller; any other exception is rethrown.
			if (e is InterruptedException || e is ExecutionException) {
				logError(this, "Remote config fetch error", e)
			} else {
				throw e
			}
		}
	}

	override val churnPrediction:Boolean get() = firebaseRemoteConfig.getBoolean(App.getString(StringIds2.remote_config_churn_key))

	companion object
}
