/*
 * Decides which screen a launching activity should open next, and then finishes that activity.
 * routeNow asks route for a deferred start action, runs it, then finishes the source activity.
 * route checks app and user preferences in a fixed order and may start sync and manager services
 * along the way. For a deep link URI in the bundle, handleDeepLink logs referrer and UTM
 * analytics, then picks a destination from the parsed link type. Anonymous users are sent to
 * bundle-driven or login screens for several link types.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import app.util.DeeplinkParser
import app.util.LocationUtils
import app.util.PermissionHelper
import com.google.firebase.appindexing.AndroidAppUri
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.analytics_events.deeplink.DeeplinkEvent
import cz.zalvidor.domain.analytics_events.deeplink.UtmEvent
import cz.zalvidor.domain.enums.other.DeeplinkType.*
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.services.AppManagerService
import cz.zalvidor.services.SyncService
import cz.zalvidor.ui.activities.MainActivity
import cz.zalvidor.ui.activities.contents.campaign.CampaignDetailActivity
import cz.zalvidor.ui.activities.contents.dashboard_actions.VouchersFeedActivity
import cz.zalvidor.ui.activities.contents.feed_products.TagFeedActivity
import cz.zalvidor.ui.activities.contents.partner.PartnerProfileActivity
import cz.zalvidor.ui.activities.contents.voucher.VoucherDetailActivity
import cz.zalvidor.ui.activities.contents.voucher.VoucherRatingActivity
import cz.zalvidor.ui.activities.contents.voucher.VoucherRatingDeeplinkActionActivity
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.ui.ModuleDependencies.ActivityClasses
import cz.zalvidor.utils.wrappers.BuildConfigWrapper

/**
 * Holds no mutable state of its own; every decision reads the injected preference interactors and
 * build config at call time.
 */
class RouterUtils(
    private val appPreferences: IAppPreferencesInteractor,
    private val userPreferences: IUserPreferencesInteractor,
    private val analytics: IAnalyticsInteractor,
    private val buildConfig: BuildConfigWrapper
) {

    /**
     * Must be called with a live activity, because the chosen action starts the next screen from
     * it before it is finished.
     */
    fun routeNow(
        sourceActivity: Activity,
        bundle: Bundle?
    ) {
        // The screen start is only built here, as a lambda; services started inside route have
        // already run by the time it returns.
        val activityAction = route(sourceActivity, bundle)
        finishRouting(sourceActivity, activityAction)
    }

    /**
     * The branches are checked top to bottom and the first match wins, so reordering them changes
     * where a user lands. For example, a registered user whose app preferences are neither valid
     * nor loading reaches the location check before the downloader check.
     */
    private fun route(
        sourceActivity: Activity,
        bundle: Bundle?
    ): () -> Unit {
        // Runs before any preference below is read, on every routing call.
        checkAppUpdate()

        return when {
            appPreferences.isValid() -> OpenScreenFromBundleAction(sourceActivity, bundle)
            appPreferences.isLoading() -> OpenScreenFromBundleKAction(sourceActivity, bundle)
            // Unregistered users go to login in a new task, carrying the original bundle
            // unchanged.
            !userPreferences.isRegistered() -> {
                {
                    IntentLauncher.startActivityNewTask(
                        sourceActivity,
                        ActivityClasses.goToLoginActivity,
                        bundle
                    )
                }
            }
            else -> {
                // Queue sync starts immediately for every registered user who gets past the checks
                // above, even if the chosen screen turns out to be the location or downloader
                // screen.
                SyncService.startQueueSync(sourceActivity.baseContext, userPreferences)

                when {
                    canShowLocationServiceEnabled() -> {
                        {
                            IntentLauncher.startActivity(
                                sourceActivity,
                                ActivityClasses.locationServicesEnableActivity,
                                bundle
                            )
                        }
                    }
                    // Either flag being false is enough to route to the downloader screen.
                    !appPreferences.isVisible() || !appPreferences.isEnabled() -> {
                        {
                            IntentLauncher.startActivity(
                                sourceActivity,
                                ActivityClasses.downloaderActivity,
                                bundle
                            )
                        }
                    }
                    // open activity
                    else -> {
                        // The manager service starts immediately, before the deferred action runs.
                        AppManagerService.start(sourceActivity.baseContext)

                        // In this case the action only finishes the activity, and finishRouting
                        // then calls finish as well.
                        if (appPreferences.isReady()) {
                            // just finish
                            { sourceActivity.finish() }
                        } else {
                            // The elvis fallback applies only when the bundle is null or has no
                            // Uri under "ARG_DEEP_LINK". handleDeepLink always returns a lambda,
                            // so a deep link never falls through to MainActivity here.
                            bundle?.getParcelable<Uri>("ARG_DEEP_LINK")?.let { handleDeepLink(sourceActivity, bundle, it) }
                                ?: { IntentLauncher.startActivity(sourceActivity, MainActivity::class.java, bundle) }
                        }
                    }
                }
            }
        }
    }

    /**
     * A fresh bundle holding only this flag, so extras from the incoming bundle are not forwarded
     * to the dashboard.
     */
    private fun createDeepLinkBundle() = bundleOf("arg_started_from_deep_link" to true)

    /**
     * Analytics are logged as soon as this is called, before the returned action runs.
     */
    private fun handleDeepLink(sourceActivity: Activity, bundle: Bundle?, deepLink: Uri): () -> Unit {
        log(this, "deeplink uri $deepLink")

        logAnalytics(deepLink, ActivityCompat.getReferrer(sourceActivity))

        // Enum values without their own branch fall to the final else, which is separate from the
        // explicit UNKNOWN branch.
        return when (DeeplinkParser.parseDeeplinkType(deepLink)) {
            FORTUNE_WHEEL -> {
                if (isAnonymous()) {
                    LaunchBundleScreenCAction(sourceActivity, bundle)
                } else {
                    {
                        IntentLauncher.startActivityNewTask(
                            sourceActivity,
                            ActivityClasses.dashboardActivity,
                            createDeepLinkBundle()
                        )
                    }
                }
            }

            // Tracking happens before the anonymity check, so anonymous users are counted too.
            // Unlike FORTUNE_WHEEL, this branch starts the dashboard without a new task.
            SHORTCUT_FORTUNE_WHEEL -> {
                analytics.track(ButtonActions.SHORTCUT_FORTUNE_WHEEL)
                if (isAnonymous()) {
                    LaunchBundleScreenBAction(sourceActivity, bundle)
                } else {
                    {
                        IntentLauncher.startActivity(
                            sourceActivity,
                            ActivityClasses.dashboardActivity,
                            createDeepLinkBundle()
                        )
                    }
                }
            }
            ADVENT_CALENDAR -> {
                if (isAnonymous()) {
                    LaunchBundleScreenDAction(sourceActivity, bundle)
                } else {
                    {
                        IntentLauncher.startActivityNewTask(
                            sourceActivity,
                            ActivityClasses.dashboardActivity,
                            createDeepLinkBundle()
                        )
                    }
                }
            }
            SHORTCUT_UNUSED_VOUCHERS -> {
                if (isAnonymous()) {
                    LaunchBundleScreenEAction(sourceActivity, bundle)
                } else {
                    // The semicolon is required; without it Kotlin would parse the following
                    // braces as a trailing lambda argument to track. This event is tracked only
                    // for non-anonymous users.
                    analytics.track(ButtonActions.SHORTCUT_UNUSED_VOUCHERS);
                    { VouchersFeedActivity.start(sourceActivity, VoucherType.UNUSED) }
                }
            }
            PRODUCT_QUESTIONS -> {
                OpenQuestionsAction(sourceActivity, deepLink)
            }
            PRODUCT_DETAIL -> {
                OpenProductDetailAction(sourceActivity, deepLink)
            }
            // No anonymity check applies here; the voucher hash is parsed from the link when the
            // action runs, not now.
            VOUCHER -> { { VoucherDetailActivity.start(sourceActivity, DeeplinkParser.parseVoucherHash(deepLink), true) } }
            GEM -> if (isAnonymous()) LaunchBundleScreenAction(sourceActivity, bundle) else OpenDeepLinkScreenAction(sourceActivity)
            // Anonymous users go through the companion launch, which clears the task and opens
            // login with the original bundle.
            VOUCHER_RATING -> if (isAnonymous()) {
                { RouterUtils.launch(sourceActivity, bundle) }
            } else {
                {
                    VoucherRatingActivity.start(
                        context = sourceActivity,
                        voucherId = DeeplinkParser.parseVoucherHash(deepLink),
                        rating = DeeplinkParser.parseRating(deepLink)
                    )
                }
            }
            // The parsed value and the link type are both passed on, so one activity handles the
            // rate-later and use-someone-else cases.
            VOUCHER_RATING_RATE_LATER -> {
                {
                    VoucherRatingDeeplinkActionActivity.start(
                        sourceActivity,
                        DeeplinkParser.parseVoucherRatingRateLater(deepLink),
                        VOUCHER_RATING_RATE_LATER
                    )
                }
            }
            VOUCHER_RATING_USE_SOMEONE_ELSE -> {
                {
                    VoucherRatingDeeplinkActionActivity.start(
                        sourceActivity,
                        DeeplinkParser.parseVoucherRatingUseSomeoneElse(deepLink),
                        VOUCHER_RATING_USE_SOMEONE_ELSE
                    )
                }
            }
            PARTNER_PROFILE -> {
                {
                    PartnerProfileActivity.start(
                        sourceActivity,
                        DeeplinkParser.parsePartnerProfileId(deepLink),
                        "",
                        null,
                        true
                    )
                }
            }
            // The campaign id is parsed only when the lambda is invoked.
            CAMPAIGN -> { { CampaignDetailActivity.start(sourceActivity, DeeplinkParser.parseCampaignId(deepLink), deeplinkType = true) } }
            UNKNOWN -> { OpenMainScreenAction(sourceActivity) }
            TAG -> { { TagFeedActivity.start(sourceActivity, DeeplinkParser.parseTag(deepLink), "", true) } }
            GIFTS_FEED -> OpenGiftsAction(sourceActivity)
            else -> OpenMainActivityAction(sourceActivity)
        }
    }

    /**
     * A stored count below the current version code triggers show(). For example, a count of 41
     * with versionCode 42 calls it, while 42 does not.
     */
    private fun checkAppUpdate() {
        if (appPreferences.getCount() < buildConfig.versionCode) {
            log(this, "app was updated, clear data")
            appPreferences.show()
        }
    }

    /**
     * The source event and the UTM event are independent, so one link can produce both, either
     * one, or neither.
     */
    private fun logAnalytics(deepLink: Uri, referrer: Uri?) {
        if (referrer != null) {
            // check referrer and available types as http or https
            if (listOf("http", "https").contains(referrer.scheme ?: "")) {
                analytics.track(DeeplinkEvent(deepLink, host = referrer.host ?: ""))
            } else if (referrer.scheme == "android-app") {
                val appUri = AndroidAppUri.newAndroidAppUri(referrer)

                val sourceApp = appUri?.packageName ?: ""


                // The Google app referrer is the only case that also records the host of the
                // referrer's own deep link.
                if (sourceApp == "com.google.android.googlequicksearchbox") {
                    // special case - Google app
                    val host = appUri?.deepLinkUri?.host ?: ""
                    analytics.track(DeeplinkEvent(deepLink, sourceApp, host))
                } else {
                    // filter common crawler apps
                    val exceptedApps = listOf(
                        "com.google.appcrawler",
                        "com.google.adscrawler"
                    )

                    // Events from the listed crawler packages are dropped. An unparseable app URI
                    // gives an empty package name, which is still tracked.
                    if (!exceptedApps.contains(sourceApp)) {
                        analytics.track(DeeplinkEvent(deepLink, sourceApp))
                    }
                }
            }
        } else {
            analytics.track(DeeplinkEvent(deepLink))
        }

        // UTM parameters
        val utmSource = deepLink.getQueryParameter("utm_source")

        // A blank value such as spaces, or a missing parameter, skips the UTM event.
        if (utmSource?.isNotBlank() == true) {
            analytics.track(UtmEvent(deepLink))
        }
    }

    /**
     * Reads the user info on each call instead of caching it.
     */
    private fun isAnonymous() = userPreferences.getUserInfo().isAnonymous()

    /**
     * Returns true only when remoteConfigIsEmpty is false and GPS is off or fine location
     * permission is missing. For example, GPS on with permission denied gives true; if
     * remoteConfigIsEmpty is true, the result is always false.
     */
    private fun canShowLocationServiceEnabled(): Boolean {
        val fakeLocation = appPreferences.remoteConfigIsEmpty

        val permissionAccess = PermissionHelper.checkIsGrantedLocationPermission(
            App.getAppContext(),
            PermissionHelper.Permission.FINE
        )
        val gpsEnabled = LocationUtils.isGpsEnabled

        return !fakeLocation && (!gpsEnabled || !permissionAccess)
    }

    /**
     * The action runs first so that the next activity is started while the source activity is
     * still alive.
     */
    private fun finishRouting(
        sourceActivity: Activity,
        activityStartAction: () -> Unit
    ) {
        activityStartAction()

        sourceActivity.finish()
    }

    companion object {
        /**
         * NEW_TASK with CLEAR_TASK removes the existing task before login opens, and
         * EXCLUDE_FROM_RECENTS keeps login out of the recents list. Extras are copied only when
         * the bundle is non-null.
         */
        fun launch(context: Context, bundle: Bundle?) {
            val intent = Intent(context, ActivityClasses.loginActivity).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_CLEAR_TASK
                bundle?.let { putExtras(it) }
            }

            context.startActivity(intent)
        }
    }
}
