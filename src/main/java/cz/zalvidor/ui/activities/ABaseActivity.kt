/*
 * Gives every screen its shared setup: onCreate inflates the layout from getLayoutId, installs the
 * toolbar if the layout has one and shows the up arrow when a subclass asks for it, and onResume
 * records the screen name for crash keys and analytics. Interactors come from Koin, and messages,
 * errors and the loader are shown on the activity's own content view. Back presses go to
 * registered fragments first, in registration order. Rx subscriptions made through watch share one
 * CompositeDisposable that onDestroy disposes. Start routing always goes through RouterActivity
 * and carries this screen's extras.
 */
package cz.zalvidor.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.res.ViewIds
import cz.zalvidor.domain.analytics_events.content.ScreenEvent
import com.wang.avi.AVLoadingIndicatorView
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.MessageUtils
import cz.zalvidor.utils.wrappers.LogWrapper
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Base of every screen: sets the content layout and its toolbar, holds the interactors, routes to the next
 * screen of the start (through RouterActivity), shows messages, errors and the loader, asks its fragments first on back.
 */
abstract class ABaseActivity : AppCompatActivity(), KoinComponent {

    /** A fragment that may consume the back press before the activity does. */
    interface OnBackPressedListener {
        /**
         * Returns true when the listener handled the press, and the activity then skips its own
         * back handling.
         */
        fun onBackPressed(): Boolean
    }

    /** A message to show on the next screen that observes it (e.g. after a login). */
    class MessageHolder {
        /**
         * LiveData keeps its last value and hands it to every new observer, so a message stays
         * here until clear() replaces it.
         */
        private val message = MutableLiveData<String>()

        val messages: LiveData<String> get() = message

        fun setMessage(text: String) {
            // Assigning value directly means setMessage must be called on the main thread.
            message.value = text
        }

        fun clear() {
            // observeMessages ignores the empty string, so clearing stops the same text from being
            // shown again when another screen starts observing.
            message.value = ""
        }
    }

    companion object {
        private const val ARG_STARTED_FROM_DEEP_LINK = "arg_started_from_deep_link"

        /**
         * There is one holder for the whole process, so a message set on one screen is shown by
         * whichever screen observes it next.
         */
        private val sharedMessageHolder = MessageHolder()
    }

    /**
     * Each interactor is resolved lazily from Koin on first access.
     */
    val analytics by inject<IAnalyticsInteractor>()
    val appPreferences by inject<IAppPreferencesInteractor>()
    val userPreferences by inject<IUserPreferencesInteractor>()
    val api by inject<IApiInteractor>()
    val db by inject<IDbRoomInteractor>()
    val mainThreadScheduler by inject<Scheduler>()

    // the same interactors under the names the subclasses read them by
    val userSession get() = userPreferences
    val userManager get() = userPreferences
    val mapInteractor get() = appPreferences

    fun userSession() = userPreferences
    fun appSettings() = appPreferences

    val messageHolder: MessageHolder get() = sharedMessageHolder

    protected open val contentLayoutResId: Int = 0

    /**
     * Removes every "Activity" from the class name, so CampaignDetailActivity gives
     * "CampaignDetail". A class named just Activity would give "", which logScreen skips.
     */
    protected open val screenName: String
        get() = javaClass.simpleName.replace("Activity", "")

    /**
     * Kept in registration order, which is the order onBackPressed asks them in, and each listener
     * appears once.
     */
    private val backPressedListeners = mutableListOf<OnBackPressedListener>()
    private val disposables = CompositeDisposable()
    /**
     * When set, the toolbar's up arrow runs this instead of the default up navigation.
     */
    private var navigationListener: (() -> Unit)? = null

    protected open fun getLayoutId(): Int = contentLayoutResId

    protected open fun shouldShowHomeButton(): Boolean = false

    protected open fun provideUpNavigationByActivity(): Boolean = false

    protected open fun logScreenAutomatically(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a subclass returns 0, no content view is set here, and the toolbar lookup below finds
        // only what is already present.
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            setContentView(layoutId)
        }
        // Must run after setContentView, or the layout's toolbar cannot be found. Without a
        // toolbar, supportActionBar may be null and setUpNavigation then does nothing.
        findViewById<Toolbar?>(ViewIds.view_toolbar)?.let { setSupportActionBar(it) }
        setUpNavigation(shouldShowHomeButton() || provideUpNavigationByActivity())
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so that crash reports name the screen in front, also after returning
        // from another screen.
        LogWrapper.setCustomKey("Activity", screenName)
        if (logScreenAutomatically()) {
            logScreen(screenName)
        }
    }

    override fun onDestroy() {
        // Disposes every subscription made by watch, so no callback reaches this screen's views
        // after it is gone. A disposed CompositeDisposable also disposes anything added to it
        // later.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Skips fragments that are not added, are hidden or are detached, while other listeners
        // are always asked. any stops at the first listener that returns true, so later listeners
        // are not asked.
        val consumed = backPressedListeners
            .filter { it !is androidx.fragment.app.Fragment || (it.isAdded && !it.isHidden && !it.isDetached) }
            .any { it.onBackPressed() }
        if (!consumed) {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val listener = navigationListener
        if (listener != null) {
            listener()
            return true
        }
        return super.onSupportNavigateUp()
    }

    fun registerFragment(listener: OnBackPressedListener) {
        // Registering the same listener twice keeps one entry, so it is asked once per back press.
        if (!backPressedListeners.contains(listener)) {
            backPressedListeners.add(listener)
        }
    }

    fun setUpNavigation(enabled: Boolean) {
        // Does nothing when the activity has no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    fun setNavigationListener(listener: (() -> Unit)?) {
        navigationListener = listener
    }

    fun logScreen(screenName: String) {
        // An empty name is not sent to analytics.
        if (screenName.isEmpty()) {
            return
        }
        analytics.logScreen(ScreenEvent(this, screenName))
    }

    // --- routing of the start: RouterActivity (RouterUtils) decides the next screen, with this screen's extras

    open fun routeToNextScreen() {
        // Passes this screen's extras on so the router decides with the same arguments. finish
        // removes this screen so that back does not return to it.
        val routerIntent = Intent(this, RouterActivity::class.java)
        intent.extras?.let { routerIntent.putExtras(it) }
        startActivity(routerIntent)
        finish()
    }

    fun goToNextScreen() {
        routeToNextScreen()
    }

    fun continueToApp() {
        routeToNextScreen()
    }

    /** A session that was signed out meanwhile (e.g. by a system push) sends the user back through the start. */
    protected fun applySession(session: IUserPreferencesInteractor) {
        // Routes only when the session is no longer registered; a registered user stays on this
        // screen.
        if (!session.isRegistered()) {
            routeToNextScreen()
        }
    }

    /** Opened from a deep link: up goes to the app's parent screen instead of back out of the app. */
    fun canNavigateUpInApp(): Boolean = intent?.getBooleanExtra(ARG_STARTED_FROM_DEEP_LINK, false) ?: false

    fun shouldNavigateUp() = canNavigateUpInApp()

    fun isNavigationUpEnabled() = canNavigateUpInApp()

    // --- extras

    fun requireExtras(vararg keys: String) {
        val extras = intent.extras
        // Collects every missing key before throwing. For example, keys "a" and "b" with only "a"
        // present fail with "started without extras [b]". With no extras at all, every key counts
        // as missing. A key that is present with a null value passes.
        val missing = keys.filter { extras == null || !extras.containsKey(it) }
        if (missing.isNotEmpty()) {
            throw IllegalArgumentException("${javaClass.simpleName} started without extras $missing")
        }
    }

    fun checkRequiredExtras(vararg keys: String) = requireExtras(*keys)

    fun checkExtras(keys: Array<String>) = requireExtras(*keys)

    fun getListOfExtrasNotNull(vararg keys: String): List<Any> {
        requireExtras(*keys)
        // The keys were checked above; here each value must also be non-null, and the values are
        // returned in the order of keys.
        val extras = intent.extras!!
        return keys.map { extras.get(it) ?: throw IllegalArgumentException("extra $it is null") }
    }

    // --- messages and errors

    fun observeMessages(holder: MessageHolder) {
        // With this activity as lifecycle owner, messages arrive only while the screen is started,
        // and observation ends when it is destroyed.
        holder.messages.observe(this, ObserverAdapter { message ->
            if (!message.isNullOrEmpty()) {
                showMessage(message)
                // Cleared after showing so the shared holder does not show the same message again
                // on the next screen.
                holder.clear()
            }
        })
    }

    fun showMessage(message: String) {
        // Shown on the activity's root content view (android.R.id.content).
        MessageUtils.showMessage(this, findViewById(android.R.id.content), message)
    }

    fun showMessage(resId: Int) {
        showMessage(getString(resId))
    }

    fun showMessageRes(resId: Int) = showMessage(resId)

    fun showErrorMessage(resId: Int) = showMessage(resId)

    fun getErrorMessage(throwable: Throwable): String = MessageUtils.getErrorMessage(throwable)

    fun showError(throwable: Throwable) {
        // Logs the throwable, then shows the text MessageUtils.getErrorMessage gives for it;
        // showErrorSilent below only logs.
        logError(this, "screen error", throwable)
        showMessage(getErrorMessage(throwable))
    }

    fun showErrorSilent(throwable: Throwable) {
        logError(this, "screen error (silent)", throwable)
    }

    open fun onError(throwable: Throwable) {
        // Hides the loader first so a failed load does not leave it showing under the error
        // message.
        setLoading(false)
        showError(throwable)
    }

    // --- loader

    open fun setLoading(isLoading: Boolean) {
        // Looks the loader up on every call; in a layout without view_loading this does nothing.
        setLoading(isLoading, findViewById(ViewIds.view_loading))
    }

    fun setLoading(isLoading: Boolean, viewLoading: AVLoadingIndicatorView?) {
        viewLoading?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun showLoading(isLoading: Boolean) = setLoading(isLoading)

    // --- subscriptions, disposed with the screen

    fun <T> Observable<T>.watch(onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) {
        // No schedulers are applied here, so the caller picks the threads (DetailProductActivity
        // uses subscribeOn and observeOn). The subscription is kept until onDestroy.
        disposables.add(subscribe({ onNext(it) }, { onError(it) }))
    }

    fun <T> Flowable<T>.watch(onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) {
        disposables.add(subscribe({ onNext(it) }, { onError(it) }))
    }

    fun <T> Flowable<T>.bindSubscription(onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) = watch(onNext, onError)

    @JvmName("watchObservable")
    fun <T> watch(observable: Observable<T>, onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) =
        observable.watch(onNext, onError)

    fun <T> subscribe(flowable: Flowable<T>, onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) =
        flowable.watch(onNext, onError)

    fun <T> subscribeWithLifecycle(observable: Observable<T>, onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) =
        observable.watch(onNext, onError)

    /** Whether the loader shows: setting it shows or hides the loader (as [setLoading]). */
    var loading: Boolean = false
        /**
         * The JVM name keeps this setter from clashing with setLoading(Boolean) above, which the
         * property setter would otherwise also compile to.
         */
        @JvmName("setLoadingShown") set(value) {
            field = value
            setLoading(value)
        }

    /** Disposes [disposable] (e.g. a ScrollToViewDelegate's) when [owner] is destroyed. */
    fun bindScrollToView(owner: LifecycleOwner, disposable: Disposable) {
        // This is separate from the activity's disposables: disposal follows the owner's
        // lifecycle, for example a fragment destroyed before the activity.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
        })
    }
}
