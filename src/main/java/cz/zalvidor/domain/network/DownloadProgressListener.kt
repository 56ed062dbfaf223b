package cz.zalvidor.domain.network

/** Told how far the download of [DownloadProgressResponseBody] has got. */
interface DownloadProgressListener {

    /** [contentLength] is -1 when the server did not say */
    fun update(downloadIdentifier: String, bytesRead: Long, contentLength: Long)
}
