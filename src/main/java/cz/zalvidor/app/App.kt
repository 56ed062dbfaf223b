/*
 * Application subclass that sets up process-wide services at startup and exposes static resource
 * lookups through a stored instance. onCreate stores the instance before calling postLoad, so the
 * companion helpers work from then on and throw before it. postLoad restarts Koin with
 * coreKoinModules, initialises debugging, notification channels (Android O and later),
 * EmojiCompat, RxJava logging and a global Rx error handler. It then clears debug data on a
 * background thread, applies the configured locale and registers an app-state lifecycle observer.
 */
package cz.zalvidor.app

import android.content.Context
import android.os.Build
import android.util.TypedValue
import androidx.annotation.CallSuper
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.tspoon.traceur.Traceur
import core.app.di.getAnalyticsModule
import app.di.appModule
import app.di.databaseModule
import app.di.networkModule
import app.login.di.loginModule
import app.notifications.NotificationChannels
import app.res.ArrayIds
import app.res.StringIds2
import cz.zalvidor.interactors.db.DatabaseProvider
import cz.zalvidor.utils.debug.DebugUtils
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.lifecycles.AppStateLifecycleObserver
import io.reactivex.exceptions.CompositeException
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import java.util.Locale

open class App : MultiDexApplication() {

    companion object {

        /**
         * Null until onCreate runs, and getAppContext throws while it is null.
         */
        private var instance: App? = null

        fun getString(id: Int, vararg args: Any?): String {
            // An id of 0 is logged and yields an empty string instead of reaching the resource
            // lookup.
            if (id == 0) {
                logError(this, "try to get not defined resources")
                return ""
            }
            return getAppContext().getString(id, *args)
        }

        fun getTypedValue(id: Int): TypedValue {
            val out = TypedValue()
            // resolveRefs is true, so out holds the final value rather than a reference to another
            // resource.
            getAppContext().resources.getValue(id, out, true)
            return out
        }

        fun getQuantityString(id: Int, quantity: Int): String {
            if (id == 0) {
                logError(this, "try to get not defined resources")
                return ""
            }
            // quantity both selects the plural form and is the only format argument, so quantity 3
            // fills a %d placeholder with 3.
            return getAppContext().resources.getQuantityString(id, quantity, quantity)
        }

        fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String {
            if (id == 0) {
                logError(this, "try to get not defined resources")
                return ""
            }
            // Here quantity only selects the plural form, and the format arguments come separately
            // from args.
            return getAppContext().resources.getQuantityString(id, quantity, *args)
        }

        fun getAppContext(): Context {
            return instance?.applicationContext ?: throw RuntimeException("Context is not known!")
        }
    }

    /**
     * Open so a subclass can replace or extend the modules that startKoinInternal loads.
     */
    open val coreKoinModules: List<Module>
        get() = listOf(
            getAnalyticsModule(),
            appModule,
            databaseModule,
            networkModule,
            loginModule
        )

    private fun initEmojiCompat() {

        val fontEmojiProviderAuthority = getString(StringIds2.emoji_compat_provider_authority)
        val fontEmojiProviderPackage = getString(StringIds2.emoji_compat_provider_package)
        val fontEmojiQuery = getString(StringIds2.emoji_compat_font_name)
        val emojiCompatRequest = FontRequest(
            fontEmojiProviderAuthority,
            fontEmojiProviderPackage,
            fontEmojiQuery,
            ArrayIds.com_google_android_gms_fonts_certs
        )
        val config = FontRequestEmojiCompatConfig(applicationContext, emojiCompatRequest)
            .setReplaceAll(true)
            .registerInitCallback(EmojiCompatListener())
        EmojiCompat.init(config)
    }

    private fun setDefaultLocale() {
        val locale = Locale(
            Companion.getString(StringIds2.locale_language),
            Companion.getString(StringIds2.locale_country)
        )
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.setLocale(locale)
        Locale.setDefault(locale)
        res.updateConfiguration(conf, dm)
    }

    /**
     * Each exception inside a CompositeException is classified on its own, and network errors are
     * logged only as warnings.
     */
    private fun handleThrowable(throwable: Throwable) {
        when {
            throwable is CompositeException -> throwable.exceptions.forEach {
                handleThrowable(it)
            }
            NetworkUtils.isNetworkError(throwable) -> logWarning(this, "network error")
            else -> logError(this, "unknown error", throwable)
        }
    }

    private fun setRxJavaErrorHandler() {
        // Errors that RxJava cannot deliver to a subscriber go to handleThrowable instead of the
        // default handler.
        RxJavaPlugins.setErrorHandler(::handleThrowable)
    }

    private fun startKoinInternal() {
        // Stopping first means a repeated call restarts Koin instead of failing because it is
        // already running.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(coreKoinModules)
        }
    }

    protected open fun initDebugUtils() {
        DebugUtils.init(this)
    }

    /**
     * please do not override this method, use postLoad instead
     */
    @CallSuper
    override fun onCreate() {
        super.onCreate()
        instance = this
        postLoad()
    }

    /**
     * Initialises the app's services; called from onCreate.
     */
    @CallSuper
    protected open fun postLoad() {
        // Koin must start first because later steps, including the background thread, resolve
        // DatabaseProvider from it.
        startKoinInternal()
        initDebugUtils()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.ensureChannels(this)
        }
        initEmojiCompat()
        Traceur.enableLogging()
        setRxJavaErrorHandler()
        // The lazy is read at once, so it only wraps the lookup, and the clearing runs off the
        // main thread.
        Thread {
            //clear old debug data
            lazy(LazyThreadSafetyMode.NONE) {
                getKoin().get<DatabaseProvider>()
            }.value.clearDebugData()
        }.start()

        setDefaultLocale()
        // Observes the whole process lifecycle, not a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppStateLifecycleObserver())
    }
}
