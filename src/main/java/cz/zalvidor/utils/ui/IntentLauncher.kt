/*
 * Starts activities and external apps through intents: plain and task-clearing activity starts,
 * keyboard hiding, and handoffs to PDF viewers, mail, maps, dialer, share sheet, browser, store
 * and a bank app. Most external launches first ask canResolveIntent, which checks against the app
 * context's package manager. They start the intent only when some activity can handle it and try a
 * fallback intent where one exists. Otherwise they log an error and return false. PDF intents
 * expose the file through the FileProvider authority taken from string resources. findActivity and
 * navigateUp serve callers holding wrapped contexts or needing parent navigation.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.resources.AppStrings as StringRes
import app.base.utils.intent.web.browser.openUrlInDefaultBrowser
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.app.App
import cz.zalvidor.utils.debug.logError
import java.io.File

object IntentLauncher {

    /**
     * The result comes back to this fragment's onActivityResult under requestCode, not to its host
     * activity.
     */
    fun startFragmentActivityForResult(fragment: Fragment, clazz: Class<*>, requestCode: Int) {
        fragment.startActivityForResult(Intent(fragment.context, clazz), requestCode)
    }

    fun startActivityForResult(activity: Activity, clazz: Class<*>, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, clazz), requestCode)
    }

    fun startActivity(context: Context, clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(context, clazz)
        // Extras are copied only when a bundle is given; a null bundle starts the activity with an
        // empty intent.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    fun startActivityNewTask(context: Context, clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(context, clazz)
        // NEW_TASK with CLEAR_TASK removes every activity already in the target task, so the
        // started one becomes its only activity; NEW_TASK also lets a non-activity context start
        // it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    fun startActivityMaybeNewTask(context: Context, clazz: Class<*>, bundle: Bundle?, isNewTask: Boolean) {
        if (isNewTask) {
            startActivityNewTask(context, clazz, bundle)
        } else {
            startActivity(context, clazz, bundle)
        }
    }


    fun startActivityClearTask(activity: Activity, clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(activity, clazz)
        // CLEAR_TOP finishes activities above an existing instance of clazz, and SINGLE_TOP hands
        // that instance the intent through onNewIntent instead of recreating it; without an
        // instance a new one starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
    }


    fun hideKeyboard(activity: Activity) {
        // Only a focused view supplies a window token to hide the keyboard from; with nothing
        // focused the call does nothing.
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun openPdf(context: Context, file: File): Boolean {
        val viewPdfIntent = createPdfViewIntent(context, file)
        // A non-activity context has no task to launch into, so it needs NEW_TASK; for an activity
        // the flag value 0 adds nothing.
        val newTask = if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK

        // Viewing through a chooser is tried first; sharing the PDF is the fallback when no app
        // can view it.
        if (canResolveIntent(viewPdfIntent)) {
            val title = context.getString(StringRes.file_pdf_intent_chooser_title, file.name)
            context.startActivity(Intent.createChooser(viewPdfIntent, title).addFlags(newTask))
            return true
        }

        val sharePdfIntent = createPdfShareIntent(context, file)
        if (canResolveIntent(sharePdfIntent)) {
            context.startActivity(sharePdfIntent.addFlags(newTask))
            return true
        }

        logError("startPdfViewIntent failed")
        return false
    }

    fun startMailIntent(context: Context, mail: String, chooserTitle: String): Boolean {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // fromParts builds a mailto URI from the address so that SENDTO matches only email
        // handlers.
        emailIntent.data = Uri.fromParts("mailto", mail, null)
        if (canResolveIntent(emailIntent)) {
            context.startActivity(Intent.createChooser(emailIntent, chooserTitle))
            return true
        }
        logError("startMailIntent failed")
        return false
    }

    fun startMapIntent(context: Context, position: LatLng, name: String): Boolean {
        val lat = position.latitude
        val lng = position.longitude

        // The geo URI centers on the point and labels it with name, so latitude 50.0, longitude
        // 14.4 and name Shop give geo:50.0,14.4?q=50.0,14.4(Shop).
        val geoUriIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng($name)"))
        if (canResolveIntent(geoUriIntent)) {
            context.startActivity(geoUriIntent)
            return true
        }

        // Web fallback with the point as driving destination, used only when no app handles geo
        // URIs.
        val daddrUriIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=$lat,$lng"))
        if (canResolveIntent(daddrUriIntent)) {
            context.startActivity(daddrUriIntent)
            return true
        }

        logError("startMapIntent failed")

        return false
    }

    fun openPlayStore(context: Context) {
        val packageName = context.getString(StringRes.packageNameForGooglePlayStore)
        // Here an ActivityNotFoundException picks the fallback instead of a prior resolve check;
        // the web store URL is then started without any check.
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            context.startActivity(marketIntent)
        } catch (anfe: ActivityNotFoundException) {
            // Could not launch the Play Store, handle accordingly.
            val playIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            context.startActivity(playIntent)
        }
    }

    fun startPhoneIntent(context: Context, phone: String): Boolean {
        val phoneIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is involved.
        phoneIntent.data = Uri.fromParts("tel", phone, null)
        if (canResolveIntent(phoneIntent)) {
            context.startActivity(phoneIntent)
            return true
        }
        logError("startPhoneIntent failed")
        return false
    }

    fun startShareTextIntent(context: Context, sharedText: String, chooserTitleResId: Int): Boolean {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText)
        if (canResolveIntent(shareIntent)) {
            // The chooser title is read from the resource id only after the share intent is known
            // to resolve.
            context.startActivity(Intent.createChooser(shareIntent, context.getString(chooserTitleResId)))
            return true
        }
        logError("startShareTextIntent failed")
        return false
    }

    fun startWebIntent(context: Context, web: String, isNewTask:Boolean = false) {
        // The browser helper reports failure as false; it is only logged here, and the caller gets
        // no result.
        if (!openUrlInDefaultBrowser(context, web, isNewTask)) {
            logError("startWebIntent failed")
        }
    }

    fun startBankApp(context: Context, spayd: String, bankAppPackage: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        // Limiting the intent to one package makes canResolveIntent false when that bank app is
        // missing or cannot take this type.
        intent.setPackage(bankAppPackage)
        intent.putExtra("spayd", spayd)
        intent.type = "application/x-shortpaymentdescriptor"

        if (canResolveIntent(intent)) {
            context.startActivity(intent)
            return true
        }
        logError("startBankApp failed")
        return false
    }

    fun createPdfViewIntent(context: Context, file: File): Intent {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        val contentUri = FileProvider.getUriForFile(context, context.getString(StringRes.file_provider_authority), file)
        return Intent().apply {
            action = Intent.ACTION_VIEW
            // The read grant lets the receiving app open the content URI, which is also put in
            // EXTRA_STREAM for apps that read it from there.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(contentUri, "application/pdf")
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
    }

    fun createPdfShareIntent(context: Context, file: File): Intent {
        val contentUri = FileProvider.getUriForFile(context, context.getString(StringRes.file_provider_authority), file)
        return Intent().apply {
            action = Intent.ACTION_SEND
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_STREAM, contentUri)
            type = "application/pdf"
        }
    }

    //universal methods

    fun canResolveIntent(intent: Intent) = intent.resolveActivity(App.getAppContext().packageManager) != null

    /**
     * @return Activity behind the context or null if the context is not bound to any activity.
     */
    fun findActivity(context: Context?): Activity? {
        // Unwraps ContextWrapper layers recursively until an Activity or a plain context is
        // reached; a ContextThemeWrapper around an activity yields that activity.
        return when (context) {
            null -> null
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    /**
     * Navigate up. Try react to parent activity relationship defined in the manifest,
     * finish current activity otherwise.
     */
    fun navigateUp(sourceActivity: Activity){
        // The parent comes from parentActivityName in the manifest; null means none is declared,
        // so the activity is simply finished.
        val upIntent = NavUtils.getParentActivityIntent(sourceActivity)
        if (upIntent == null) {
            sourceActivity.finish()
        } else {
            // Starts a fresh back stack with the parent intent as its root; this branch does not
            // finish the source activity itself.
            TaskStackBuilder.create(sourceActivity)
                .addNextIntent(upIntent)
                .startActivities()
        }
    }

}
