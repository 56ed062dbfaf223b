/*
 * Copies text to the system clipboard and confirms the copy to the user, and offers a color lookup
 * that accepts a null context. When the context resolves to a BaseActivity, the copy is tracked as
 * a voucher copy and shown through that activity's own message UI; otherwise a short toast is
 * shown.
 */
package cz.zalvidor.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.res.StringIds2
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.ui.activities.BaseActivity
import cz.zalvidor.utils.ui.IntentLauncher

@ColorInt
fun getColor(context: Context?, @ColorRes colorId: Int): Int {
    // A null context falls back to the application context, so the color still resolves outside a
    // screen.
    val nonNullContext = context ?: App.getAppContext()
    return ContextCompat.getColor(nonNullContext, colorId)
}

fun Context.copyVoucherCodeToClipboard(text: String) {
    copyToClipboard(
        StringIds2.voucher_code_clipboard_label,
        text,
        StringIds2.voucher_code_clipboard_copied
    )
}

fun Context.copyToClipboard(@StringRes label: Int, text: String, @StringRes messageResId: Int) {
    // If the clipboard service is unavailable, nothing is copied and no message appears.
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.apply {
        setPrimaryClip(ClipData.newPlainText(this@copyToClipboard.getString(label), text))

        val activity = IntentLauncher.findActivity(this@copyToClipboard)
        if (activity is BaseActivity) {
            activity.analytics.track(ButtonActions.VOUCHER_COPY)
            activity.showMessage(this@copyToClipboard.getString(messageResId))
        } else {
            Toast.makeText(this@copyToClipboard, this@copyToClipboard.getString(messageResId), Toast.LENGTH_SHORT).show()
        }
    }
}
