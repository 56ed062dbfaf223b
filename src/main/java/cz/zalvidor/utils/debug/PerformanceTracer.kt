package cz.zalvidor.utils.debug

import android.os.SystemClock

/**
 * Measures named sections of work: a trace is started and stopped, and its duration is logged when it stops.
 */
object PerformanceTracer {

	val instance: PerformanceTracer
		get() = this

	fun createTrace(name: String): Trace = Trace(name)

	fun trace(name: String): Trace = createTrace(name)

	class Trace(val name: String) {

		// -1 means not running. stop() resets it, so a second stop only warns.
		private var startMillis: Long = -1

		fun start() {
			// elapsedRealtime is not moved by wall-clock changes, so the logged duration holds.
			startMillis = SystemClock.elapsedRealtime()
		}

		fun stop() {
			if (startMillis < 0) return logWarning("trace $name stopped without start")
			log("trace $name took ${SystemClock.elapsedRealtime() - startMillis} ms")
			startMillis = -1
		}
	}

	enum class Section(val key: String) {
		JOB_SERVICE_DOWNLOADER("job_service_downloader")
	}

	enum class TraceName(val key: String) {
		SYNC_SERVICE("sync_service")
	}
}
