/*
 * Opens the system app chooser for a target intent and records which app the user picked.
 * launchChooser clears the shared componentName, then on API 22 and above attaches a broadcast
 * IntentSender so the chooser reports the pick to onReceive, which stores it; on older versions no
 * report arrives and the value stays empty.
 */
package cz.zalvidor.services

import android.annotation.TargetApi
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import cz.zalvidor.utils.debug.log

class ChosenAppReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val key = "android.intent.extra.CHOSEN_COMPONENT"
        // Stores the chosen app as package/class in short form, where a class in the same package
        // is written with a leading dot, e.g. "com.example/.MainActivity".
        componentName = intent.getParcelableExtra<ComponentName>(key).flattenToShortString()
        log("onReceive, componentName = $componentName")
    }

    companion object {
        var componentName = ""
            private set
        fun launchChooser(activity: Activity, targetIntent: Intent, requestCode: Int, chooserTitle: String) {
            // Cleared first so a value left by an earlier chooser is not mistaken for this one's
            // choice.
            componentName = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                startChooserWithCallback(activity, targetIntent, requestCode, chooserTitle)
            }
            else {
                startChooser(activity, targetIntent, requestCode, chooserTitle)
            }
        }

        // The chosen app is reported back through a broadcast to this receiver
        @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
        private fun startChooserWithCallback(
            activity: Activity, intent: Intent, requestCode: Int, title: String) {
            val action = "ChosenAppReceiver_ACTION"
            val pendingIntent = PendingIntent.getBroadcast(activity,
                0, Intent(action).setClass(activity, ChosenAppReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
            activity.startActivityForResult(
                Intent.createChooser(intent, title, pendingIntent.intentSender), requestCode)
        }

        private fun startChooser(activity: Activity, intent: Intent, requestCode: Int, title: String) {
            activity.startActivityForResult(Intent.createChooser(intent, title), requestCode)
        }
    }
}
