package cz.zalvidor.utils.wrappers

import android.util.Log
import com.crashlytics.android.Crashlytics
import cz.zalvidor.exceptions.ReportException
import cz.zalvidor.utils.debug.log
import k.d.g0.d.d
import k.d.g0.e.e.l3
import k.d.g0.g.m_2
import k.d.g0.j.k_2
import k.d.p_2
import k.d.x

object LogWrapper {

	private val ignoredClassNames: List<String> = listOf(
			ReportException::class.java.name,
			"cz.zalvidor.utils.debug.DebugLogKt",
			k_2::class.java.name,
			d::class.java.name,
			p_2::class.java.name,
			LogWrapper::class.java.name,
			m_2::class.java.name,
			x::class.java.name,
			l3::class.java.name
	)

	private val isCrashlyticsEnabled: Boolean
		get() = k.a.a.a.c.i() && Crashlytics.getInstance() != null

	fun setCustomKey(key: String, value: String) {

		log("key: $key, value: $value")
		if (!isCrashlyticsEnabled) return

		Crashlytics.setString(key, value)

	}

	fun logNumber(number: Long) {
		if (!isCrashlyticsEnabled) return
		Crashlytics.b(number.toString())
	}

	fun logMessage(message: String?) {
		if (isCrashlyticsEnabled) {
			message?.let { Crashlytics.a(it) }
		}
	}

	fun log(priority: Int, tag: String, message: String) {

		if (!BuildConfigWrapper.isDebugBuild && priority < Log.INFO) return

		if (!isCrashlyticsEnabled) {
			logToLogcat(priority, tag, message)
		} else {
			Crashlytics.log(priority, tag, message)
		}
	}

	private fun logToLogcat(priority: Int, tag: String, message: String) {
		when (priority) {
			Log.INFO -> Log.i(tag, message)
			Log.WARN -> Log.w(tag, message)
			Log.ERROR -> Log.e(tag, message)
		}
	}

	fun recordThrowable(throwable: Throwable) {
		if (!isCrashlyticsEnabled) return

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
