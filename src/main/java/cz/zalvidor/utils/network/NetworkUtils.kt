/*
 * Connectivity and HTTP helpers. isConnectedOrShowDialog relies on isConnected, which reads the
 * active network through the application context and accepts only the Wi-Fi and mobile types. When
 * it reports offline, an OK-only dialog is shown. isNetworkError checks a throwable and its direct
 * cause against a fixed set of socket, SSL and HTTP/2 exception types. readResponseBody buffers a
 * whole body and decodes a copy of it, so the body's own bytes stay unconsumed.
 */
package cz.zalvidor.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.res.StringIds2
import com.afollestad.materialdialogs.MaterialDialog
import cz.zalvidor.app.App
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.ResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

object NetworkUtils {

    /**
     * The connectivity result is returned even when context is null; only the dialog is skipped.
     */
    fun isConnectedOrShowDialog(context: Context?): Boolean {
        val isConnected = isConnected()
        if (!isConnected) {
            showOfflineDialog(context)
        }
        return isConnected
    }

    private fun showOfflineDialog(context: Context?) {
        context?.let {
            MaterialDialog(it).apply {
                title(res = StringIds2.offline_dialog_title)
                message(res = StringIds2.offline_dialog_text)
                positiveButton(res = android.R.string.ok)
            }.show()
        }
    }

    /**
     * Tries to access the user agent string
     * Returns the "http.agent" system property or, when it is blank,
     * the default user agent of the HTTP library
     * @return user agent
     */
    val userAgent: String
        get() {
            // getProperty returns null when the property is unset, and isNullOrBlank covers both
            // null and blank.
            var userAgent = System.getProperty("http.agent")
            if (userAgent.isNullOrBlank()) userAgent = okhttp3.internal.userAgent
            return userAgent
        }

    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    fun isConnected(): Boolean {
        // Uses the application context, so callers need no context of their own.
        getActiveNetworkInfo(App.getAppContext())?.let {
            // Any other type, for example ethernet, is reported as not connected.
            when (it.type) {
                ConnectivityManager.TYPE_WIFI -> {
                    log(this, "connected to wifi")
                    return true
                }
                ConnectivityManager.TYPE_MOBILE -> {
                    log(this, "connected to mobile data")
                    return true
                }
                else -> {
                    log(this, "not connected to internet, or unknown type of connection")
                    return false
                }
            }
        } ?: run {
            log(this, "not connected to internet, no network active")
            return false
        }
    }

    //checks if provided throwable is exception that comes from network (like UnknownHostException)
    private fun isNetworkException(throwable: Throwable?): Boolean {
        return throwable != null &&
                (throwable is UnknownHostException ||
                        throwable is ConnectException ||
                        throwable is SocketTimeoutException ||
                        throwable is SSLHandshakeException ||
                        throwable is StreamResetException ||
                        throwable is SSLPeerUnverifiedException ||
                        throwable is ProtocolException ||
                        throwable is SocketException ||
                        throwable is ConnectionShutdownException ||
                        throwable is SSLException)
    }

    //confirms that provided throwable or its cause is a network error (like UnknownHostException)
    fun isNetworkError(throwable: Throwable?): Boolean {
        // Only one level of cause is inspected. An IOException wrapping UnknownHostException gives
        // true, but the same exception wrapped twice gives false.
        return throwable != null && (isNetworkException(throwable) ||
                isNetworkException(throwable.cause))
    }

    fun readResponseBody(responseBody: ResponseBody): String? {
        try {
            val source = responseBody.source() ?: return null
            // Requesting Long.MAX_VALUE bytes makes the source buffer everything up to the end of
            // the stream.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            // The default charset is used when there is no content type or it names no charset.
            var charset = Charset.defaultCharset()
            responseBody.contentType()?.let {
                charset = it.charset(Charset.defaultCharset())
            }

            charset?.let {
                // Reading from a clone leaves the source buffer full, so the body can still be
                // consumed elsewhere.
                return buffer.clone().readString(charset)
            }
        } catch (error: IOException) {
            // Only IOException is caught and turned into a null result; other exceptions
            // propagate.
            logError(this, "Response body converting error", error)
        }
        return null
    }
}
