package app.base.utils.intent.web.browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Opens [url] in the default web browser rather than in an app that claims the link (such as this one).
 * @return false when no app can open it
 */
fun openUrlInDefaultBrowser(context: Context, url: String, isNewTask: Boolean = false): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
    val browser = context.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
    // "android" is the chooser, shown when no default browser is set
    browser?.activityInfo?.packageName?.takeIf { it != "android" }?.let { browserPackage ->
        val inBrowser = Intent(intent).setPackage(browserPackage)
        // The browser is pinned only if it can open this URL; otherwise any matching app may open
        // it.
        if (context.packageManager.resolveActivity(inBrowser, 0) != null) intent.setPackage(browserPackage)
    }
    if (isNewTask) {
        // Needed when context is not an Activity, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
