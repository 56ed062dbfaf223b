/*
 * Wraps a response body so that reading it reports running byte counts. Every source() call
 * returns one lazily built buffered source. Its reads pass through a counting ForwardingSource,
 * which calls the listener on the reading thread after each read that returns data.
 */
package cz.zalvidor.domain.network

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * A response body that reports to [listener] how many bytes of [responseBody] have been read so far.
 */
class DownloadProgressResponseBody(
    private val downloadIdentifier: String,
    private val responseBody: ResponseBody,
    private val listener: DownloadProgressListener
) : ResponseBody() {

    /**
     * Built once without synchronization, so the body is expected to be read from one thread.
     * Later source() calls share this source and its running total.
     */
    private val source: BufferedSource by lazy(LazyThreadSafetyMode.NONE) {
        object : ForwardingSource(responseBody.source()) {
            private var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // A result of -1 marks the end of the stream and is neither counted nor reported.
                if (bytesRead != -1L) {
                    totalBytesRead += bytesRead
                    // The total is cumulative. The length is asked of the wrapped body on each
                    // read and is passed along even when it is -1.
                    listener.update(downloadIdentifier, totalBytesRead, responseBody.contentLength())
                }
                return bytesRead
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = source
}
