/*
 * Hosts the main screen, where a bottom navigation bar switches between tab fragments. Each
 * fragment is kept in the fragment manager under a tag and is detached and re-attached rather than
 * recreated. A tab choice, from a tap or from the launching intent's extras, goes through
 * setScreenSafely, which observes the view model's reselectScreen result and calls setScreen.
 * setScreen reuses the fragment with that tag or creates one, and adds a new one only after the
 * outgoing fragment's fade-out delay. currentFragment is the shared state naming the visible
 * fragment. The activity also preloads a map, schedules background work and shows a badge count on
 * the dashboard tab.
 */
package cz.zalvidor.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import cz.zalvidor.core.R
import cz.zalvidor.services.AppWorkManager
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import cz.zalvidor.ui.fragments.contents.bottom_menu.CategoryFragment
import cz.zalvidor.ui.fragments.contents.bottom_menu.DashboardFragment
import cz.zalvidor.ui.fragments.contents.bottom_menu.InspirationFeedFragment
import cz.zalvidor.ui.fragments.contents.feed_products.GiftsFeedFragment
import cz.zalvidor.ui.fragments.dialogs.AnonymousDialogHelper
import cz.zalvidor.ui.fragments.dialogs.UnknownDeeplinkDialogHelper
import app.main.MainViewModel
import cz.zalvidor.utils.debug.logDebug
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.ModuleDependencies
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_main.*
import java.util.concurrent.TimeUnit

class MainActivity : ABaseActivityVM<MainViewModel>(), OnMapReadyCallback {

    companion object {

        private const val ARG_DEFAULT_SCREEN = "ARG_DEFAULT_SCREEN"
        private const val ARG_UNKNOWN_DEEPLINK = "ARG_UNKNOWN_DEEPLINK"

        /**
         * Puts the tab id and the unknown-deeplink flag into extras under the keys that
         * handleIntent reads; with no arguments the inspiration tab is chosen and no dialog is
         * shown.
         */
        fun createIntent(
            context: Context,
            defaultScreenTabId: Int = R.id.btm_inspiration,
            isUnknownDeepLink: Boolean = false
        ): Intent {
            return Intent(context, MainActivity::class.java).also {
                val bundle = bundleOf(
                    ARG_DEFAULT_SCREEN to defaultScreenTabId,
                    ARG_UNKNOWN_DEEPLINK to isUnknownDeepLink
                )
                it.putExtras(bundle)
            }
        }

        fun start(
            activity: Activity,
            defaultScreenTabId: Int = R.id.btm_inspiration,
            isUnknownDeepLink: Boolean = false
        ) {
            // Carries the same extras as createIntent, but hands them to
            // IntentLauncher.startActivityClearTask instead of returning an intent.
            val bundle = bundleOf(
                ARG_DEFAULT_SCREEN to defaultScreenTabId,
                ARG_UNKNOWN_DEEPLINK to isUnknownDeepLink
            )
            IntentLauncher.startActivityClearTask(
                activity,
                MainActivity::class.java,
                bundle
            )
        }
    }

    override val contentLayoutResId: Int = R.layout.activity_main

    /**
     * Starts as null and is assigned only in navigateToFragment and navigateToNewFragment; the
     * next tab switch detaches whatever fragment it holds.
     */
    var currentFragment: ABaseFragment? = null
        private set

    /**
     * Screens are logged by the tab fragments instead, which this activity calls on reselect and
     * on reenter.
     */
    override fun logScreenAutomatically() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation listeners must be installed before handleIntent sets selectedItemId,
        // because setting it fires these listeners to show the tab.
        initBottomNavigation()
        preloadMap()
        AppWorkManager.schedule(this)
        handleIntent(this.intent)

        // Each new badge count from the view model updates the badge on the dashboard tab.
        model.badgesCount.observe(this, Observer(::updateDashboardBadge))
    }

    private fun initBottomNavigation() {
        bottomNavigationView.setOnNavigationItemSelectedListener {
            // Anonymous users get a dialog instead of the dashboard, and returning false leaves
            // the previous tab highlighted.
            if (it.itemId == R.id.btm_dashboard && userSession().userInfo.isAnonymous) {
                AnonymousDialogHelper.showDialog(this)
                return@setOnNavigationItemSelectedListener false
            } else {
                setScreenSafely(it.itemId)
                return@setOnNavigationItemSelectedListener true
            }
        }
        bottomNavigationView.setOnNavigationItemReselectedListener {
            // Tapping the tab that is already selected sends its id to model.setScreen and lets
            // ReselectScreenFunction handle the observed result.
            model.setScreen(it.itemId).observe(this, Observer(ReselectScreenFunction(this)))
        }
    }

    private fun preloadMap() {
        // Initialises Google Maps early through a hidden map fragment, off the main thread
        val thread = Thread {
            try {
                val mapFragment = SupportMapFragment.newInstance()
                // The map fragment goes into the hidden dummyMapView container; getMapAsync is
                // posted to the UI thread, and a failure is only logged.
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.dummyMapView, mapFragment)
                    .commit()
                runOnUiThread { mapFragment.getMapAsync(this) }
            } catch (e: Exception) {
                logError(this, "Dummy map load exception", e)
            }
        }

        thread.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The session is applied again on every resume, so changes made while another activity was
        // in front take effect here.
        applySession(userSession())
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // The cast yields null when no dashboard fragment has been added, and then nothing is
            // logged.
            val fragment = supportFragmentManager.findFragmentByTag(DashboardFragment.TAG) as DashboardFragment?
            fragment?.logScreenAnalytics()
        }
        super.onActivityReenter(resultCode, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 1 and 6 reach the gifts fragment only on RESULT_OK. Code 3 on RESULT_OK
        // treats the data as a new intent, which may switch tabs, and then forwards it to the
        // current fragment. Code 101 is forwarded whatever the result. Other codes reach only
        // super.
        when (requestCode) {
            1, 6 -> if (resultCode == RESULT_OK) {
                supportFragmentManager.findFragmentByTag(GiftsFeedFragment.TAG)
                    ?.onActivityResult(requestCode, resultCode, data)
            }
            3 -> if (resultCode == RESULT_OK) {
                handleIntent(data)
                currentFragment?.onActivityResult(requestCode, resultCode, data)
            }
            101 -> currentFragment?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        logDebug(this, "onMapReady")
    }

    private fun getFragmentTag(screenId: Int): String {
       // These tags must match the ones createFragment pairs with each fragment. An unknown id
       // gives "", which matches no fragment, so setScreen reaches createFragment, which throws.
       return when (screenId) {
            R.id.btm_inspiration -> InspirationFeedFragment.TAG
            R.id.btm_gifts -> GiftsFeedFragment.TAG
            R.id.btm_nearby -> ModuleDependencies.NearbyFragments.nearbyFragmentName
            R.id.btm_categories -> CategoryFragment.TAG
            R.id.btm_dashboard -> DashboardFragment.TAG
            else -> ""
        }
    }

    private fun reselectInspirationFeedFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(InspirationFeedFragment.TAG) as InspirationFeedFragment?

        if (fragment == null) {
            setScreenSafely(R.id.btm_inspiration)
        } else {
            fragment.logScreen()
        }
    }

    private fun reselectCategoriesFragment() {
        val categoryFragment = supportFragmentManager.findFragmentByTag(CategoryFragment.TAG) as CategoryFragment?

        if (categoryFragment == null) {
            setScreenSafely(R.id.btm_categories)
        } else {
            categoryFragment.logScreenAnalytics()
        }
    }

    private fun reselectGiftsFeedFragment() {
        val giftsFeedFragment: ABasePaginationFeedFragment<*, *>? =
            supportFragmentManager.findFragmentByTag(GiftsFeedFragment.TAG) as GiftsFeedFragment?

        if (giftsFeedFragment == null) {
            setScreenSafely(R.id.btm_gifts)
        } else {
            giftsFeedFragment.logScreen()
        }
    }

    internal fun reselectScreen(bottomMenuId: Int) {
        // Reselecting nearby or dashboard does nothing, and ids not listed here are ignored.
        when (bottomMenuId) {
            R.id.btm_inspiration -> reselectInspirationFeedFragment()
            R.id.btm_nearby -> {}
            R.id.btm_categories -> reselectCategoriesFragment()
            R.id.btm_dashboard -> {}
            R.id.btm_gifts -> reselectGiftsFeedFragment()
        }
    }

    internal fun setScreen(screenId: Int) {
        // The title is set first, then the existing fragment is looked up by tag and one
        // back-stack entry is popped. The lookup then decides between re-attaching the fragment
        // and creating a new one.
        setScreenTitle(screenId)
        val fragment = supportFragmentManager.findFragmentByTag(getFragmentTag(screenId)) as ABaseFragment?
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
        if (fragment != null) {
            navigateToFragment(fragment)
        } else {
            createAndNavigateToMainFragment(screenId)
        }
    }

    internal fun setScreenSafely(screenId: Int) {
        // setScreen runs once for each value the observed result emits, so it is never called
        // directly from the navigation listener.
        model.reselectScreen(screenId).observe(this, Observer(::setScreen))
    }

    private fun setScreenTitle(screenId: Int) {
        when (screenId) {
            R.id.btm_inspiration -> setTitle(R.string.bottom_inspiration)
            R.id.btm_gifts -> setTitle(R.string.bottom_gifts)
            R.id.btm_nearby -> setTitle(R.string.bottom_nearby)
            R.id.btm_categories -> setTitle(R.string.bottom_categories)
            R.id.btm_dashboard -> setTitle(R.string.bottom_profile)
        }
    }

    internal fun updateDashboardBadge(count: Int) {
        // For example, a count of 3 shows a badge reading 3, while 0 or a negative count removes
        // the badge.
        if (count > 0) {
            val endBadge = bottomNavigationView.getOrCreateBadge(R.id.btm_dashboard)
            endBadge.number = count
        } else {
            bottomNavigationView.removeBadge(R.id.btm_dashboard)
        }
    }

    private fun navigateToNewFragment(fragment: ABaseFragment, tag: String) {
        // The base delay is 150 ms. When a fragment is being detached, the platform's short
        // animation time is added; if that were 200 ms, the new fragment would be added after 350
        // ms.
        var fragmentHideAnimationDelay = 150L

        currentFragment?.also {
            //we need to wait until fade out animation of the current fragment is finished
            fragmentHideAnimationDelay += resources.getInteger(android.R.integer.config_shortAnimTime)

            val transition = supportFragmentManager.beginTransaction()
            transition.setCustomAnimations(android.R.anim.fade_in, R.anim.fragment_fade_out)
            transition.detach(it)
            transition.commit()
        }

        // Assigned at once, even though the fragment is only added to the container when the timer
        // below fires.
        currentFragment = fragment

        // The timer runs on the computation scheduler and is observed on the main thread. The
        // fragment and tag then pass through model.addNewFragment, and the observed pair is
        // committed by addNewFragment; errors go to onError.
        Observable.timer(
            fragmentHideAnimationDelay,
            TimeUnit.MILLISECONDS,
            Schedulers.computation()
        ).observeOn(mainThreadScheduler).watch<Long>(
            {
                val observable = model.addNewFragment(fragment, tag)
                observable.observe(this, { addNewFragment(it.first, it.second) })
            },
            ::onError
        )
    }

    private fun createAndNavigateToMainFragment(screenId: Int) {
        val (fragment, tag) = createFragment(screenId)
        navigateToNewFragment(fragment, tag)
    }

    private fun createFragment(screenId: Int): Pair<ABaseFragment, String> {
        // Always builds a new fragment instance; an id without a matching tab throws
        // IllegalArgumentException.
        return when (screenId) {
            R.id.btm_inspiration -> InspirationFeedFragment.newInstance() to InspirationFeedFragment.TAG
            R.id.btm_gifts -> GiftsFeedFragment.newInstance() to GiftsFeedFragment.TAG
            R.id.btm_nearby -> ModuleDependencies.NearbyFragments
                .createNearbyFragment() to ModuleDependencies.NearbyFragments.nearbyFragmentName
            R.id.btm_categories -> CategoryFragment.newInstance() to CategoryFragment.TAG
            R.id.btm_dashboard -> DashboardFragment.newInstance() to DashboardFragment.TAG
            else -> throw IllegalArgumentException("Unknown fragment id = $screenId")
        }
    }

    internal fun addNewFragment(fragment: ABaseFragment, tag: String) {
        val transition = supportFragmentManager.beginTransaction()
        transition.setCustomAnimations(android.R.anim.fade_in, R.anim.fragment_fade_out)
        // Adding under the tag is what lets later lookups by getFragmentTag find this fragment and
        // re-attach it instead of creating another.
        transition.add(R.id.fragmentContainer, fragment, tag)
        transition.commit()
    }

    private fun navigateToFragment(fragment: ABaseFragment) {
        // Detaching the current fragment and attaching the target in one transaction leaves only
        // one fragment showing in the container.
        val transition = supportFragmentManager.beginTransaction()
        transition.setCustomAnimations(android.R.anim.fade_in, R.anim.fragment_fade_out)

        val _currentFragment = currentFragment
        if (_currentFragment != null) {
            transition.detach(_currentFragment)
        }
        currentFragment = fragment
        transition.attach(fragment)
        transition.commit()
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent is ignored, and missing extras fall back to the inspiration tab and no
        // dialog. Setting selectedItemId fires the selected listener for a new tab or the
        // reselected listener for the current one.
        if (intent != null) {
            val defaultTabId = intent.getIntExtra(ARG_DEFAULT_SCREEN, R.id.btm_inspiration)
            val menu = bottomNavigationView
            menu.selectedItemId = defaultTabId
            val unknownDeepLink = intent.getBooleanExtra(ARG_UNKNOWN_DEEPLINK, false)
            if (unknownDeepLink) {
                UnknownDeeplinkDialogHelper.showDialog(this)
            }
        }
    }
}
