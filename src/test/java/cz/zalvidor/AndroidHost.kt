package cz.zalvidor

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.FOREGROUND_SERVICE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.WAKE_LOCK
import android.app.Activity
import android.app.job.JobScheduler
import android.content.ContentProvider
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.JobIntentService
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.common.wrappers.Wrappers
import cz.zalvidor.services.ABaseJobIntentService
import cz.zalvidor.services.AppManagerService
import cz.zalvidor.services.ServiceState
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

    /**
     * Each test has its own application, so it is read on every use and never stored.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val running = mutableListOf<ActivityController<Activity>>()

    /**
     * The application the steps below last ran for. Later calls in the same test return before
     * them.
     */
    private var installedFor: Any? = null

    /**
     * What Android does before the app's first screen: an activity that the manifest doesn't declare can't be started
     * (Robolectric checks it only when asked), and the manifest's content providers are created (Robolectric doesn't).
     */
    fun prepare() {
        // The steps before the return run on every call.
        shadowOf(app).checkActivities(true)
        // the manifest's normal permissions, which Android grants at the install
        shadowOf(app).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, WAKE_LOCK, FOREGROUND_SERVICE)
        // a spinner's selection is shown as Android shows it (Robolectric's own reports it at once, without its view)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // Everything below runs once per application.
        if (installedFor === app) return
        installedFor = app
        // the work an earlier test's application enqueued is gone with it
        EnqueuedWorkScheduler.enqueued.clear()
        // play-services reads the app's meta-data once, through the package manager of the first test's application
        Wrappers::class.java.getDeclaredField("zziq").apply { isAccessible = true }.set(null, Wrappers())
        Class.forName("com.google.android.gms.common.internal.zzp").getDeclaredField("zzez").apply { isAccessible = true }.set(null, false)
        // the activities of an earlier test's application are gone with it
        running.clear()
        // WorkManager keeps its instance statically, from an earlier test's application: forget it
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // GET_PROVIDERS is needed for providers to be filled. Each provider is created with its
        // manifest info, in manifest order.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // FileProvider keeps the paths it read statically, with this test's data folder: later tests must read their own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // the system's share chooser (Intent.createChooser) answers ACTION_CHOOSER
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "android"; name = "com.android.internal.app.ChooserActivity" }
        })
    }

    /**
     * The activity is built, created, started, resumed and made visible, then kept in running so
     * settle can destroy it once it finishes.
     */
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
        // Twenty rounds of 50 ms give background threads about a second to post their results. The
        // last idle runs what came during the final sleep.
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
        // idleFor also runs the main-thread posts delayed by up to step, 20 times over.
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(50)
    }

    /**
     * Runs the main looper (the answers of the server, Room and the loaders come on background threads) until [found]
     * finds something, [tries] times 50 ms at most; fails with [what] if nothing came.
     */
    fun <T : Any> await(what: () -> String = { "timed out" }, tries: Int = 100, found: () -> T?): T {
        // By default 100 tries of 50 ms, about 5 seconds. found is asked after each idle, so it
        // sees the newest results.
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError(what())
    }

    fun waitUntil(what: () -> String = { "timed out" }, tries: Int = 100, condition: () -> Boolean) {
        // takeIf turns false into null, so await keeps trying until the condition holds.
        await(what, tries) { condition().takeIf { it } }
    }

    /** The user taps [text] shown in [activity]: the view around it that takes the tap. */
    fun tap(activity: Activity, text: String) {
        // first throws if no shown text view reads text. The loop then climbs to the nearest
        // parent with a click listener.
        var view = views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * [await]s what [found] finds on the screen of [activity], every row of its lists laid out: a window taller than
     * the lists (the detail's pager takes the height it is given).
     */
    fun <T : Any> waitFor(activity: Activity, found: () -> T?): T = await({ "not shown in time" }) {
        activity.window.decorView.apply {
            // The 20000 height lets the lists lay out all their rows, not only the ones a phone
            // screen would fit.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        found()
    }

    /** the list row (the item's view) that shows [this] */
    fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()

    fun Activity.findText(text: String): TextView? = window.decorView.findText(text)

    /** the shown text view under [this] that reads [text] */
    fun View.findText(text: String): TextView? = when {
        // Depth-first in child order, so the first match is given.
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    /**
     * Runs the work that the app enqueued to the JobIntentService [type] under [jobId] (by default AppManagerService's:
     * the download's forced job, or the sync of a launch) on a worker thread, as the OS would; gives the state the
     * service ended in, or null if nothing was enqueued.
     */
    fun runEnqueuedWork(type: Class<out ABaseJobIntentService> = AppManagerService::class.java, jobId: Int = 1001): ServiceState? {
        // Removing the work means it runs once. The job Robolectric recorded is cancelled so it
        // stays no longer scheduled.
        val intent = EnqueuedWorkScheduler.enqueued.remove(jobId) ?: return null
        app.getSystemService(JobScheduler::class.java).cancel(jobId)
        val service = Robolectric.buildService(type, intent).create().get()
        val work = thread {
            // onHandleWork is protected in JobIntentService, so it is called through reflection on
            // its own thread.
            JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, intent)
        }
        // The main looper keeps running while the work runs, so work that posts to the main thread
        // and waits can go on.
        while (work.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        settle()
        // Read after settle, so what the main thread did with the work's results is in place.
        return service.state
    }

    /** The texts [activity] shows (its visible text views, top to bottom). */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** [view] and every view in it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
