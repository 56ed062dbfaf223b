/*
 * Shows short messages as a Snackbar when a view is given, else as a Toast, and maps exceptions to
 * user-facing error text. Every showMessage overload ends in the three-argument form, which moves
 * to the main thread before showMessageOnUI touches the UI.
 */
package cz.zalvidor.utils.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import app.res.StringIds2
import com.google.android.material.snackbar.Snackbar
import cz.zalvidor.app.App
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.network.NetworkUtils
import java.net.UnknownHostException

object MessageUtils {

    val instance: MessageUtils
        get() = this

    fun showMessage(rootView: View?, message: String) { showMessage(null, rootView, message) }

    fun showMessage(context: Context?, rootView: View?, message: String?) {
        // Null or empty text shows nothing.
        if (message.isNullOrEmpty()) return

        // Toast and Snackbar must run on the main thread, so calls from other threads are posted
        // to its looper and run later.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            Handler(Looper.getMainLooper()).post {
                showMessageOnUI(context, rootView, message)
            }
        } else {
            showMessageOnUI(context, rootView, message)
        }
    }

    private fun showMessageOnUI(context: Context?, rootView: View?, message: String) {
        if (rootView == null) {
            val context = context ?: App.getAppContext()
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } else {
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * With a view the string resolves through the view's own context, otherwise through the
     * application.
     */
    fun showMessage(rootView: View?, @StringRes stringMessageId: Int) {
        val message = if (rootView == null) {
            App.getString(stringMessageId)
        } else {
            rootView.context.getString(stringMessageId)
        }
        showMessage(rootView, message)
    }

    fun showMessage(message: String) { showMessage(null as View?, message) }
    fun showMessage(@StringRes stringMessageId: Int) { showMessage(null as View?, stringMessageId) }

    /**
     * A ResponseException supplies its own user message, an unknown host reads as offline, other
     * network errors as a connection failure; anything else is logged and shown as an unknown
     * error.
     */
    fun getErrorMessage(throwable: Throwable): String {
        return when (throwable) {
            is ResponseException -> throwable.userMessage
            is UnknownHostException -> App.getString(StringIds2.error_offline_crouton)
            else -> if (NetworkUtils.isNetworkError(throwable)) {
                App.getString(StringIds2.error_connection)
            } else {
                logError(this, "unknown error", throwable)
                App.getString(StringIds2.error_status_code_unknown_error)
            }
        }
    }
}
