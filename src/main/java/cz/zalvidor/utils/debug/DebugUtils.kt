package cz.zalvidor.utils.debug

import android.app.Application

/**
 * Initialises the debug utilities when the app starts.
 * This is the "sk" release build (see BuildConfigWrapper): it carries no debug utilities, so there is nothing to start.
 */
object DebugUtils {

	/**
	 * Does nothing in this build, so app start can call it freely.
	 */
	fun init(app: Application) {
	}
}
