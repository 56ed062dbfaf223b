/*
 * Resolves activity and fragment classes from other modules by fully qualified name through
 * reflection, so this code names them only as strings. Each class is looked up once per property
 * on first use and then cached by the lazy delegate; a missing class makes Class.forName throw at
 * that first use.
 */
package cz.zalvidor.utils.ui

import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.utils.wrappers.DateWrapper

object ModuleDependencies {

    // Loads the class by name on first access.
    private fun lazyClass(className: String): Lazy<Class<*>> = lazy { Class.forName(className) }

    object ActivityClasses {
        val goToLoginActivity by lazyClass("cz.zalvidor.uiLoginOnboarding.activity.GoToLoginActivity")
        val loginActivity by lazyClass("cz.zalvidor.uiLoginOnboarding.activity.LoginActivity")
        val registrationLocalityActivity by lazyClass("cz.zalvidor.uiLoginOnboarding.activity.RegistrationLocalityActivity")
        val updateForceActivity by lazyClass("cz.zalvidor.uiLoginOnboarding.activity.UpdateForceActivity")
        val updateOptionalActivity by lazyClass("cz.zalvidor.uiLoginOnboarding.activity.UpdateOptionalActivity")
        val locationServicesEnableActivity by lazyClass("cz.zalvidor.uiLoginOnboarding.activity.LocationServicesEnableActivity")
        val downloaderActivity by lazyClass("cz.zalvidor.uiLoginOnboarding.activity.DownloaderActivity")
        val gemActivity by lazyClass("cz.zalvidor.uiDashboardGems.activity.GemActivity")
        val gemsOnboardingActivity by lazyClass("cz.zalvidor.uiDashboardGems.activity.GemsOnboardingActivity")
        val customerCentreActivity by lazyClass("cz.zalvidor.uiDashboardCustomerCentre.CustomerCentreActivity")
        private val valvaTroActivity by lazyClass("cz.zalvidor.uiDashboardValvaTro.activity.ValvaTroActivity")
        private val adventCalendarActivity by lazyClass("cz.zalvidor.uiDashboardValvaTro.activity.AdventCalendarActivity")

        /**
         * Evaluated on every access, so the choice follows the current date: during the advent
         * period the advent calendar activity, otherwise the regular dashboard one.
         */
        val dashboardActivity get() = if (DateWrapper.now().isAdventPeriod()) adventCalendarActivity else valvaTroActivity
    }

    object NearbyFragments {
        val nearbyFragment by lazyClass("cz.zalvidor.uiNearby.NearbyFragment")

        val nearbyFragmentName: String get() = nearbyFragment.simpleName
        /**
         * Needs a public no-argument constructor and a subclass of ABaseFragment; otherwise
         * reflection or the cast throws at runtime.
         */
        fun createNearbyFragment(): ABaseFragment = nearbyFragment.getConstructor().newInstance() as ABaseFragment
    }
}
