package cz.zalvidor

import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/**
 * Robolectric's JobScheduler keeps an enqueued job but drops its work item; this one also keeps the work's intent (a
 * JobIntentService's start intent, with the extras the app put in), so that AndroidHost runs the work the app asked for.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class EnqueuedWorkScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        // Keyed by job id, so a later enqueue of the same job id replaces the intent kept for it.
        enqueued[job.id] = work.intent
        return super.enqueue(job, work)
    }

    companion object {
        /**
         * Held in the companion and never cleared here, so entries stay from one test to the next
         * unless removed.
         */
        val enqueued = mutableMapOf<Int, Intent>()
    }
}
