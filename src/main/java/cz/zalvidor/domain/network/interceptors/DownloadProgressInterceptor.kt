/*
 * Wraps PDF response bodies so download progress is reported on the event bus. After the request
 * runs, intercept checks the response content type and the request's download-identifier header.
 * Only when both match and a body exists does it substitute a DownloadProgressResponseBody, whose
 * listener posts a ProgressEvent on each update. Other responses keep their original body.
 */
package cz.zalvidor.domain.network.interceptors

import cz.zalvidor.domain.network.DownloadProgressListener
import cz.zalvidor.domain.network.DownloadProgressResponseBody
import cz.zalvidor.domain.network.ProgressEvent
import cz.zalvidor.utils.rx.RxBus
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class DownloadProgressInterceptor(private val eventBus: RxBus): Interceptor{

    companion object {
        const val DOWNLOAD_IDENTIFIER_HEADER = "download-identifier"
        const val PDF_CONTENT_TYPE = "application/pdf"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.proceed(chain.request())

        val orginalBuilder = original.newBuilder()
        val downloadIdentifier = original.request.header(DOWNLOAD_IDENTIFIER_HEADER) // Download identification

        // header(name, default) returns the default when content-type is absent, so a missing
        // header reads as non-PDF.
        val isPdfBody = original.header("content-type", "")?.startsWith(PDF_CONTENT_TYPE) == true // Check if PDF
        val hasIdentifier = downloadIdentifier?.isNotEmpty() ?: false
        val originalBody = original.body

        // The explicit null checks repeat hasIdentifier so the compiler smart-casts both values to
        // non-null.
        if (isPdfBody && hasIdentifier && downloadIdentifier != null && originalBody != null) {
            orginalBuilder.body(
                DownloadProgressResponseBody(
                    downloadIdentifier,
                    originalBody, object : DownloadProgressListener {
                        override fun update(downloadIdentifier: String, bytesRead: Long, contentLength: Long) {
                            val progress = ProgressEvent(downloadIdentifier, contentLength, bytesRead)
                            eventBus.post(progress)
                        }
                    }))
        } else {
            orginalBuilder.body(original.body) // Just pass the original response
        }

        return orginalBuilder.build()
    }
}
