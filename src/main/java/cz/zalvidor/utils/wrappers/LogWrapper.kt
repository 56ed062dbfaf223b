/*
 * Sends app logging and error reports to Crashlytics when Fabric is initialized, and sends plain
 * messages to Logcat otherwise. Every public method checks isCrashlyticsEnabled on each call, so
 * no setup order is required. Calls made before Fabric starts send nothing to Crashlytics.
 * recordThrowable removes stack frames of the listed wrapper and RxJava classes before sending.
 */
package cz.zalvidor.utils.wrappers

import android.util.Log
import com.crashlytics.android.Crashlytics
import cz.zalvidor.exceptions.ReportException
import cz.zalvidor.utils.debug.log
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.internal.schedulers.ScheduledRunnable
import io.reactivex.internal.util.ExceptionHelper
import io.reactivex.Observable
import io.reactivex.Scheduler

object LogWrapper {

	val instance: LogWrapper
		get() = this

	/**
	 * Exact fully qualified names compared by isReportable; nested or anonymous classes such as
	 * Observable$1 have different names and their frames are kept.
	 */
	private val ignoredClassNames: List<String> = listOf(
			ReportException::class.java.name,
			"cz.zalvidor.utils.debug.DebugLogKt",
			ExceptionHelper::class.java.name,
			LambdaObserver::class.java.name,
			Observable::class.java.name,
			LogWrapper::class.java.name,
			ScheduledRunnable::class.java.name,
			Scheduler::class.java.name,
			ObservableSubscribeOn::class.java.name
	)

	private val isCrashlyticsEnabled: Boolean
		get() = io.fabric.sdk.android.Fabric.isInitialized() && Crashlytics.getInstance() != null

	fun setCustomKey(key: String, value: String) {

		log("key: $key, value: $value")
		if (!isCrashlyticsEnabled) return

		Crashlytics.setString(key, value)

	}

	fun logNumber(number: Long) {
		if (!isCrashlyticsEnabled) return
		Crashlytics.setUserIdentifier(number.toString())
	}

	fun logMessage(message: String?) {
		if (isCrashlyticsEnabled) {
			message?.let { Crashlytics.log(it) }
		}
	}

	fun log(priority: Int, tag: String, message: String) {

		// Messages below Log.INFO continue only when BuildConfigWrapper.isDebugBuild is true; INFO
		// and above always continue.
		if (!BuildConfigWrapper.isDebugBuild && priority < Log.INFO) return

		if (!isCrashlyticsEnabled) {
			logToLogcat(priority, tag, message)
		} else {
			Crashlytics.log(priority, tag, message)
		}
	}

	private fun logToLogcat(priority: Int, tag: String, message: String) {
		// Only INFO, WARN and ERROR are printed; any other priority, such as Log.DEBUG or
		// Log.ASSERT, produces no output.
		when (priority) {
			Log.INFO -> Log.i(tag, message)
			Log.WARN -> Log.w(tag, message)
			Log.ERROR -> Log.e(tag, message)
		}
	}

	fun recordThrowable(throwable: Throwable) {
		if (!isCrashlyticsEnabled) return

		// Rewrites stack traces in place along the whole cause chain, so the caller's throwable
		// keeps the filtered frames afterwards.
		var changedThrowable: Throwable? = throwable
		while (changedThrowable != null) {
			changedThrowable.stackTrace = changedThrowable.stackTrace.filter(this::isReportable).toTypedArray()
			changedThrowable = changedThrowable.cause
		}

		Crashlytics.logException(throwable)
	}

	private fun isReportable(element: StackTraceElement): Boolean {
		val className: String = element.className
		return !ignoredClassNames.contains(className)
	}
}
