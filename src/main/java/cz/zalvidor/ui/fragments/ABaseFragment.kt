/*
 * Base for the app's fragments: it injects shared interactors through Koin, keeps Rx subscriptions
 * in one CompositeDisposable that is cleared when the view is destroyed, and hands navigation,
 * loading, errors and screen logging to the hosting ABaseActivity. The lifecycle sets things up in
 * order: onAttach registers for back presses, onCreate turns on the options menu and restores
 * saved state, and onViewCreated sets up up-navigation, hides the loader, schedules an enter
 * animation and starts watching connectivity. Screen names are logged on resume and whenever the
 * fragment is shown again.
 */
package cz.zalvidor.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.res.ViewIds
import com.wang.avi.AVLoadingIndicatorView
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IDebugPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.network.ConnectionStateMonitor
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.ui.MessageUtils
import cz.zalvidor.utils.wrappers.LogWrapper
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Base implementation of fragment.
 */
abstract class ABaseFragment : Fragment(), ABaseActivity.OnBackPressedListener, KoinComponent {

    /**
     * Each dependency is resolved from Koin on first access, not at construction.
     */
    val appPreferences by inject<IAppPreferencesInteractor>()
    val userPreferences by inject<IUserPreferencesInteractor>()
    val debugPreferences by inject<IDebugPreferencesInteractor>()
    val analytics by inject<IAnalyticsInteractor>()
    val api by inject<IApiInteractor>()

    /**
     * When true, onAttach registers this fragment with the ABaseActivity through registerFragment;
     * subclasses override it to opt out.
     */
    open val isRequestingOnBackPressed = true

    /**
     * Looked up in the activity's views on every read, so it is null when detached or when the
     * layout has no such view; the setter drops its value, so subclasses must override the getter
     * instead.
     */
    open var viewLoading: AVLoadingIndicatorView?
        get() = activity?.findViewById(ViewIds.view_loading)
        set(view) {}

    /**
     * Filled by watch and plusAssign; clear() in onDestroyView disposes the subscriptions but
     * leaves the container usable for the next view.
     */
    private val disposables = CompositeDisposable()

    protected val baseActivity: ABaseActivity?
        get() {
            // Null only when the fragment has no activity; any attached activity is cast as an
            // ABaseActivity.
            val baseActivity = activity as ABaseActivity?
            if (baseActivity == null) {
                logError("try to call getBaseActivity() on non base activity")
            }
            return baseActivity
        }

    /**
     * Example: LoginFragment gives "Login"; every occurrence is removed, so FragmentListFragment
     * gives "List".
     */
    open val screenName: String
        get() = javaClass.simpleName.replace("Fragment", "")

    /**
     * Lets code in this class write `this += disposable` to tie a subscription to the view's
     * lifetime.
     */
    operator fun ABaseFragment.plusAssign(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Passing onError to subscribe means errors are handled here and not left to RxJava's global
     * handler.
     */
    open fun <T> Flowable<T>.watch(onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) {
        this@ABaseFragment += subscribe({ onNext(it) }, { onError(it) })
    }

    open fun <T> Observable<T>.watch(onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) {
        this@ABaseFragment += subscribe({ onNext(it) }, { onError(it) })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Done in onAttach because baseActivity needs the attached activity.
        if (isRequestingOnBackPressed) {
            baseActivity?.registerFragment(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)
        // Paired with SavedStateHelper.onSaveInstanceState in onSaveInstanceState.
        SavedStateHelper.onCreate(this, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    protected fun initUpNavigation() {
        baseActivity?.setUpNavigation(provideUpNavigation())
    }

    /**
     * Default false, so the activity shows no up arrow unless a subclass asks for it.
     */
    protected open fun provideUpNavigation(): Boolean {
        return false
    }

    /**
     * A fragment shown again after hide() gets no onResume, so logging and up-navigation are
     * repeated here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            logScreenCrashlytics()
            logScreenAnalytics()
            baseActivity?.setUpNavigation(provideUpNavigation())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            onHomePressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenCrashlytics()
        logScreenAnalytics()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        SavedStateHelper.onSaveInstanceState(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUpNavigation()
        resetLoader()
        // A null bundle means first creation, which gets the start animation; a recreation gets
        // the restart one. Both are posted, so they run after onViewCreated returns.
        if (savedInstanceState == null) {
            view.post { onStartEnterAnimation() }
        } else {
            view.post { onRestartEnterAnimation() }
        }

        context?.let {
            // A new monitor is made for each created view and observed with the fragment as
            // lifecycle owner; each value goes to onNetworkStatusChanged.
            ConnectionStateMonitor(it).observe(this, Observer { isConnected -> onNetworkStatusChanged(isConnected) })
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only the crash-report key is updated here, not analytics.
        if (menuVisible) {
            logScreenCrashlytics()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    protected open fun logScreen() {
        logScreen(screenName)
    }

    protected open fun onNetworkStatusChanged(isConnected: Boolean) {
        // no implementation as default
    }

    protected open fun onHomePressed() {
        val fragmentManager = activity?.supportFragmentManager
                ?: return

        // With an empty back stack, the home button does nothing.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }

    protected fun routeToNextScreen() {
        baseActivity?.goToNextScreen()
    }

    protected open fun onStartEnterAnimation() {
        // no implementation as default
    }

    private fun logScreenCrashlytics() {
        // The key is overwritten each time, so it holds the last screen shown.
        LogWrapper.instance.setCustomKey("Fragment", screenName)
    }

    protected fun getErrorMessage(throwable: Throwable): String {
        return MessageUtils.instance.getErrorMessage(throwable)
    }

    fun logScreenAnalytics() {
        // Subclasses return false from logScreenAutomatically and call logScreen(name) themselves.
        if (logScreenAutomatically()) {
            logScreen()
        }
    }

    protected open fun logScreenAutomatically(): Boolean {
        return true
    }

    protected open fun onRestartEnterAnimation() {
        // no implementation as default
    }

    protected fun logScreen(screenName: String) {
        // A class named just "Fragment" yields an empty screenName, which is skipped here.
        if (screenName.isEmpty()) {
            return
        }

        baseActivity?.logScreen(screenName)
    }

    protected fun setTitle(titleId: Int) {
        setTitle(getString(titleId))
    }

    protected fun setTitle(title: String) {
        activity?.title = title
    }

    protected fun setTitleRes(titleId: Int) = setTitle(titleId)

    private fun resetLoader() {
        // Checks for the indicator first so setLoading does not log an error.
        viewLoading?.let {
            setLoading(false)
        }
    }

    protected fun checkArgs(vararg keys: String) {
        InputValidator.checkArgs(arguments, *keys)
    }

    open fun onError(throwable: Throwable) {
        resetLoader()
        baseActivity?.showError(throwable)
    }

    open fun onErrorSilent(throwable: Throwable) {
        resetLoader()
        baseActivity?.showErrorSilent(throwable)
    }

    open fun showMessage(message: String) {
        if (message.isEmpty()) {
            return
        }

        // view is null before the view is created or after it is destroyed; it is passed on as is.
        MessageUtils.instance.showMessage(view, message)
    }

    open fun showMessage(resId: Int) {
        val message = getString(resId)
        showMessage(message)
    }

    fun showMessageRes(resId: Int) = showMessage(resId)

    fun <T> subscribe(observable: Observable<T>, onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) =
        observable.watch(onNext, onError)

    open fun setLoading(isLoading: Boolean) {
        // Each read of viewLoading repeats the view lookup.
        if (viewLoading == null) {
            logError("View loading is null. Forget to override and return proper view?")
            return
        }
        baseActivity?.setLoading(isLoading, viewLoading)
    }

    /**
     * The JVM names keep these from clashing with the extension watch members, which compile to
     * the same parameter types.
     */
    @JvmName("watchFlowable")
    fun <T> watch(flowable: Flowable<T>, onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) =
        flowable.watch(onNext, onError)

    @JvmName("watchObservable")
    fun <T> watch(observable: Observable<T>, onNext: (item: T) -> Unit, onError: (error: Throwable) -> Unit) =
        observable.watch(onNext, onError)

    // the user session under the name the fragments read it by (as in ABaseActivity)
    val userManager get() = userPreferences
}
