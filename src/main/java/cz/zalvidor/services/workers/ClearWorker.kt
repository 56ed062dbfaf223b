/*
 * Periodic cleanup worker. It deletes old products, empties the app temp folder once it reaches
 * 100 MiB, and resets the fortune wheel spin counter after 60 days without a spin. The three steps
 * run in a fixed order, and a failure in one skips the steps after it.
 */
package cz.zalvidor.services.workers

import android.text.format.Formatter

import cz.zalvidor.app.App
import cz.zalvidor.utils.debug.log

import java.io.File
import java.util.Calendar
import java.util.Date

import app.util.FileStorage
import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.services.workers.base.ABaseWorker

class ClearWorker(timerSet: TimerSet) : ABaseWorker(timerSet) {

    private val workName = "clear cache"

    override val name: String
        get() = workName

    override fun doWork() {
        db.productDao().deleteOldProducts()
        deleteTempDir()
        clearValvaTroCounter()
    }

    /**
     * Formats a byte count for the log using the app context locale.
     */
    private fun getSize(dir: File): String {
        return Formatter.formatFileSize(App.getAppContext(), FileStorage.folderSize(dir))
    }

    /**
     * For example, if the check runs on day 70 and the last spin was on day 5, the cutoff is day
     * 10. Day 5 falls before it, so the counter resets to zero. A spin on day 15 would keep it.
     */
    private fun clearValvaTroCounter() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DAY_OF_MONTH, -60)
        if (userPreferences.valvaTro().lastSpinDate().before(calendar.time)) {
            log(this, "set fortune wheel spin counter to 0")
            userPreferences.setValvaTroCounter(0)
        }
    }

    private fun deleteTempDir() {
        val customTempDir = FileStorage.getTempFolder(App.getAppContext())
        log(this, "system temp size " + getSize(customTempDir))
        // The folder is deleted as a whole, not trimmed; the size after deletion is logged to show
        // how much was freed.
        if (!isEnoughTempMemory()) {
            log(this, "cache size before deleting customTempDir " + getSize(customTempDir))
            FileStorage.deleteFolder(customTempDir)
            log(this, "cache size after deleting customTempDir " + getSize(customTempDir))
        }
    }

    private fun isEnoughTempMemory(): Boolean {
        val customTempSize = FileStorage.folderSize(FileStorage.getTempFolder(App.getAppContext()))
        // 100 * 1024 * 1024 = 104,857,600 bytes, which fits in an Int. The folder size is compared
        // against it.
        val mbSize = 100 * 1024 * 1024
        return customTempSize < mbSize
    }
}
