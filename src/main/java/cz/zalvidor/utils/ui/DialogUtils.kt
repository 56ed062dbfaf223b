/*
 * Builds themed alert dialogs and a MaterialDialog error popup, and turns validation results into
 * the strings that popup lists.
 */
package cz.zalvidor.utils.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.res.StringIds2
import app.res.Styles
import cz.zalvidor.app.App
import cz.zalvidor.utils.debug.logError
import com.afollestad.materialdialogs.MaterialDialog

object DialogUtils {

    fun createAlertDialogBuilder(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context, Styles.AlertDialogStyle)
    }

    /**
     * Shown even for a null or empty list, then holding only the leading newline, after the error
     * is logged.
     */
    fun showErrorDialog(context: Context, messages: List<String>?) {
        val message = StringBuilder("\n")
        if (messages != null && messages.isNotEmpty()) {
            for (m in messages) {
                message.append(m)
            }
        } else {
            logError(this, "showInvalidDialog: list is empty")
        }
        MaterialDialog(context).apply {
            title(StringIds2.error_dialog_title)
            message(text = message)
            positiveButton(android.R.string.ok)
            show()
        }
    }

    /**
     * Pairs are a validity flag and a string resource id; only failed ones are kept, so [(true,
     * a), (false, b)] gives the text of b.
     */
    fun extractMessages(items: List<Pair<Boolean, Int>>): List<String> {
        val failed = items.filterNot { (isValid, _) -> isValid }
        return failed.map { App.getString(it.second) }
    }
}
