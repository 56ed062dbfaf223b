package cz.zalvidor.exceptions

/**
 * Carries a logged error to the crash reporter; its own stack frames are left out of the report.
 */
class ReportException(message: String, cause: Throwable? = null) : Exception(message, cause)
