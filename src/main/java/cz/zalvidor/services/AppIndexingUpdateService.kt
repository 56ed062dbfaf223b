/*
 * Queues job id 1005, which runs one AppIndexingWorker on a fresh TimerGroup and then prints that
 * group's timings.
 */
package cz.zalvidor.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.JobIntentService
import app.time.TimerGroup
import cz.zalvidor.services.firebase.indexing.AppIndexingWorker

class AppIndexingUpdateService: ABaseJobIntentService() {

    companion object {

        fun enqueue(context: Context) {
            // The Intent has no extras, so initArgs has nothing to read.
            JobIntentService.enqueueWork(context, AppIndexingUpdateService::class.java, 1005, Intent())
        }
    }

    override fun initArgs(bundle: Bundle) {

    }

    override fun doWork() {
        val timer = TimerGroup("app indexing update service")

        AppIndexingWorker(timer).run()

        timer.printResults()
    }
}
