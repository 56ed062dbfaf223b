package cz.zalvidor.utils.debug

import android.util.Log
import cz.zalvidor.exceptions.ReportException
import cz.zalvidor.utils.wrappers.LogWrapper

// Every form logs through LogWrapper, which decides between logcat and Crashlytics. The tag is the object the line
// is logged for (a string is the tag itself, any other object its class name); the receiver forms take the
// receiver as that object.

fun log(tag: Any?, message: String) = logWithPriority(Log.INFO, tag, message, null)

@JvmName("logFor")
fun Any?.log(message: String) = log(this, message)

fun logDebug(tag: Any?, message: String) = logWithPriority(Log.DEBUG, tag, message, null)

@JvmName("logDebugFor")
fun Any?.logDebug(message: String) = logDebug(this, message)

fun logWarning(tag: Any?, message: String, throwable: Throwable? = null) =
		logWithPriority(Log.WARN, tag, message, throwable)

@JvmName("logWarningFor")
fun Any?.logWarning(message: String, throwable: Throwable? = null) = logWarning(this, message, throwable)

// An error is also recorded: the throwable given, or one made here that carries the message
fun logError(tag: Any?, message: String, throwable: Throwable? = null) {
	logWithPriority(Log.ERROR, tag, message, throwable)
	LogWrapper.recordThrowable(throwable ?: ReportException(message))
}

@JvmName("logErrorFor")
fun Any?.logError(message: String, throwable: Throwable? = null) = logError(this, message, throwable)

private fun logWithPriority(priority: Int, tag: Any?, message: String, throwable: Throwable?) {
	// The stack trace follows the message after a line break, so a single LogWrapper call carries
	// both.
	val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
	LogWrapper.log(priority, tagOf(tag), text)
}

private fun tagOf(tag: Any?): String = when (tag) {
	// A null tag logs as "null". A class with no simple name, such as an anonymous one, falls back
	// to its full name.
	null -> "null"
	is CharSequence -> tag.toString()
	else -> tag.javaClass.simpleName.ifEmpty { tag.javaClass.name }
}
