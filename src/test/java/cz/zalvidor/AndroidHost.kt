package cz.zalvidor

import android.app.Activity
import android.app.job.JobScheduler
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.JobIntentService
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.common.wrappers.Wrappers
import cz.zalvidor.services.AppManagerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlin.concurrent.thread

/**
 * What Android does around the app, for the start tests and the launcher: starts the activity an intent names, lets
 * the main thread show what the background calls bring, and runs the work the app hands to JobScheduler
 * (Robolectric only records a scheduled job), creates the manifest's content providers and destroys the activities that finished.
 */
object AndroidHost {

    private val app get() = RuntimeEnvironment.getApplication()
    private val running = mutableListOf<ActivityController<Activity>>()

    private var installedFor: Any? = null

    /**
     * What Android does before the app's first screen: an activity that the manifest doesn't declare can't be started
     * (Robolectric checks it only when asked), and the manifest's content providers are created (Robolectric doesn't).
     */
    fun prepare() {
        shadowOf(app).checkActivities(true)
        if (installedFor === app) return
        installedFor = app
        // play-services reads the app's meta-data once, through the package manager of the first test's application
        Wrappers::class.java.getDeclaredField("zziq").apply { isAccessible = true }.set(null, Wrappers())
        Class.forName("com.google.android.gms.common.internal.zzp").getDeclaredField("zzez").apply { isAccessible = true }.set(null, false)
        // WorkManager keeps its instance statically, from an earlier test's application: forget it
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // FileProvider keeps the paths it read statically, with this test's data folder: later tests must read their own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    fun start(intent: Intent): Activity {
        prepare()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // JobIntentService keeps its enqueuers statically, bound to an earlier test's application: forget them
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return Robolectric.buildActivity(type, intent).setup().also { running += it }.get().also { settle() }
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The texts [view] and the views in it show. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // an activity that finished is destroyed, as Android does (its observers stop)
        running.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); running -= it }
    }

    /** Lets the background calls answer and the main thread show their results, its clock moved on by [step] each time. */
    fun settle(step: Duration) = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(50)
    }

    /**
     * Runs the main looper (the answers of the server, Room and the loaders come on background threads) until [found]
     * finds something, [tries] times 50 ms at most; fails with [what] if nothing came.
     */
    fun <T : Any> await(what: () -> String = { "timed out" }, tries: Int = 100, found: () -> T?): T {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError(what())
    }

    fun waitUntil(what: () -> String = { "timed out" }, tries: Int = 100, condition: () -> Boolean) {
        await(what, tries) { condition().takeIf { it } }
    }

    /** Runs AppManagerService's enqueued job (DownloaderActivity's download) on a worker thread, as the OS would. */
    fun runEnqueuedWork() {
        val scheduler = app.getSystemService(JobScheduler::class.java)
        if (scheduler.getPendingJob(1001) == null) return
        scheduler.cancel(1001)
        // the job's work item is AppManagerService's own start intent (Robolectric keeps only the job)
        val companion = AppManagerService.Companion
        val names = companion.javaClass.getDeclaredMethod("workerNames").apply { isAccessible = true }.invoke(companion)
        val intent = companion.javaClass.getDeclaredMethod("createIntent", Context::class.java, Boolean::class.java, ArrayList::class.java)
            .apply { isAccessible = true }.invoke(companion, app, true, names) as Intent
        val service = Robolectric.buildService(AppManagerService::class.java, intent).create().get()
        val work = thread {
            JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, intent)
        }
        while (work.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        settle()
    }
}
