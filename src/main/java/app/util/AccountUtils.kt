/*
 * Manages the signed-in account by storing the token and user info at login and tearing down local
 * state at logout. Login enables the vouchers widget and logout disables it. Logout records an
 * analytics event, clears preferences, wipes the database and app index in the background,
 * unregisters geofences, cancels notifications and can open the login screen. The companion holds
 * stateless helpers for employee emails, picture URLs and SMS codes.
 */
package app.util

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.AsyncTask
import androidx.core.content.ContextCompat
import app.res.StringIds2
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.user.LogoutEvent
import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.services.geo.GeoService
import cz.zalvidor.ui.widget.VouchersListWidget
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.ModuleDependencies.ActivityClasses
import java.util.regex.Pattern

class AccountUtils(
    private val userPreferences: IUserPreferencesInteractor,
    private val appPreferences: IAppPreferencesInteractor,
    private val db: IDbRoomInteractor,
    private val analytics: IAnalyticsInteractor
) {

    /**
     * Recomputed on every read from the currently stored user email.
     */
    val isEmployee: Boolean
        get() = isEmployeeEmail(userPreferences.userInfo.email)

    fun onLoggedIn(accessToken: String, userInfo: UserInfo) {
        userPreferences.accessToken = accessToken
        userPreferences.userInfo = userInfo
        VouchersListWidget.setWidgetsEnabled(true)
    }

    fun logout(
            context: Context,
            success: Boolean,
            interactive: Boolean,
            message: String,
            showLoginActivity: Boolean
    ) {
        // Runs before clearCache so the event is built from the token and user id still stored.
        logLogout(success, interactive)
        userPreferences.clearCache()
        appPreferences.hide()
        // Clear local data off the main thread
        AsyncTask.execute {
            db.clearDefaultDb()
            db.municipalitiesDao().resetMyLocalities()
            com.google.firebase.appindexing.FirebaseAppIndex.getInstance().removeAll()
        }

        VouchersListWidget.setWidgetsEnabled(false)
        GeoService.enqueueUnregisterFences(context)
        userPreferences.saveMessage(message)
        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        if (manager != null) {
            manager.cancelAll()
        }
        if (showLoginActivity) {
            IntentLauncher.startActivityNewTask(context, ActivityClasses.goToLoginActivity)
            // The login screen opens as a new task, but the caller is finished only when the
            // context is an Activity.
            if (context is Activity) {
                context.finish()
            }
        }
    }

    private fun logLogout(success: Boolean, interactive: Boolean) {
        val accessToken = userPreferences.accessToken
        val id = userPreferences.userInfo.id
        val event = LogoutEvent(success, interactive, accessToken, id)
        analytics.trackLogout(event)
    }

    companion object {

        fun isEmployeeEmail(email: String?): Boolean {
            // matches() needs the whole address to fit one of the two alternatives; a null email
            // gives false.
            return email != null && email.matches(Regex(".*@company.example|.*@company-sk.example$"))
        }

        fun getFacebookPictureUrl(facebookId: String, size: Int): String {
            // The same size fills both width and height.
            return "https://graph.facebook.com/$facebookId/picture?type=large&width=$size&height=$size"
        }

        fun profilePictureUrl(facebookId: String, size: Int) = getFacebookPictureUrl(facebookId, size)

        fun extractSmsCode(textToParse: String): String {
            val pattern = Pattern.compile(App.getString(StringIds2.two_auth_sms_pattern))
            var result = ""
            // Every leading and trailing character at or below the space code is trimmed before
            // matching.
            val m = pattern.matcher(textToParse.trim { it <= ' ' })
            if (m.find()) {
                // Only the first match's first capture group is used; with no match the result
                // stays empty.
                result = m.group(1)
            }
            return result
        }

        fun parseCodeFromSms(textToParse: String) = extractSmsCode(textToParse)
    }
}
