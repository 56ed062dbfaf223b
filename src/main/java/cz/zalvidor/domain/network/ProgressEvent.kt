package cz.zalvidor.domain.network

/** Progress of a file download, posted on the RxBus. */
data class ProgressEvent(
    val downloadIdentifier: String,
    val contentLength: Long,
    val bytesRead: Long
) {
    /** percent downloaded, 0-100 */
    val progress: Int
        get() = if (contentLength > 0) (bytesRead * 100 / contentLength).toInt() else 0
}
