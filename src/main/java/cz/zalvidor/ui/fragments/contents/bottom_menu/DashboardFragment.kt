/*
 * Shows a dashboard of shortcut tiles: a profile header with avatar, name, level and credits, plus
 * action views that open other activities. DashboardViewModel LiveData for dashboard data, user
 * data and gem status is observed in onCreate and fed into the setup methods, which fill badges,
 * texts and visibility. A refresh is requested on every resume and whenever the fragment is shown
 * again. The vouchersExpanded flag is the shared state: while the voucher drop-down is open, back
 * presses, background taps and taps on outer tiles collapse it instead of navigating. Long presses
 * on three tiles call a widget class's refreshWidgets on Android O and later and log an analytics
 * event when that succeeds.
 */
package cz.zalvidor.ui.fragments.contents.bottom_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.core.R
import app.analytics.params.CurrentFragmentRefresher
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.db_room.results.user.Badge
import cz.zalvidor.domain.enums.user.GemStatus
import cz.zalvidor.domain.enums.user.badge.BadgeBlock
import cz.zalvidor.domain.enums.user.badge.BadgeType
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.domain.models.UserProfilePictureData
import cz.zalvidor.extensions.drawable
import cz.zalvidor.extensions.drawableTint
import cz.zalvidor.ui.activities.contents.dashboard_actions.CreditsActivity
import cz.zalvidor.ui.activities.contents.dashboard_actions.FavouriteFeedActivity
import cz.zalvidor.ui.activities.contents.dashboard_actions.NotificationsSetupActivity
import cz.zalvidor.ui.activities.contents.dashboard_actions.OrderFeedActivity
import cz.zalvidor.ui.activities.contents.dashboard_actions.UserProfileActivity
import cz.zalvidor.ui.activities.contents.dashboard_actions.VouchersFeedActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.view_models.contents.categories.DashboardViewModel
import cz.zalvidor.ui.views.DashboardActionView
import cz.zalvidor.ui.widget.ValvaTroShortcutWidget
import cz.zalvidor.ui.widget.UnusedVouchersShortcutWidget
import cz.zalvidor.ui.widget.VouchersListWidget
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.MessageFormatter
import cz.zalvidor.utils.ui.ModuleDependencies
import cz.zalvidor.utils.ui.transitions.AnimationUtils2
import cz.zalvidor.utils.ui.transitions.SharedElementTransitions
import cz.zalvidor.utils.wrappers.DateWrapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_dashboard.*
import java.util.concurrent.TimeUnit

/**
 * Dashboard for quick shortcuts
 */
class DashboardFragment : ABaseFragmentVM<DashboardViewModel>() {
    /**
     * TAG is the class's simple name, and getTag returns it; newInstance takes no arguments and
     * just calls the constructor.
     */
    companion object {
        val TAG = DashboardFragment::class.java.simpleName

        fun getTag() = TAG

        fun newInstance() = DashboardFragment()
    }

    /**
     * The getter builds a new list on every access from the synthetic view references, so it is
     * only usable while the view exists. These outer tiles are dimmed while the voucher drop-down
     * is open, and their taps go through onOuterActionClick. The vouchers tile and its sub-tiles
     * are not in this list.
     */
    private val davsInactivable get() = run {
        listOf(
            davOrders,
            davCredits,
            davFavourites,
            davNotificationsSetup,
            davGems,
            davCustomerCentre,
            davValvaTro,
            davSettings
        )
    }

    /**
     * This flag is true while the voucher drop-down is shown. Only toggleVouchersContainer writes
     * it, and it starts as false for each fragment instance.
     */
    private var vouchersExpanded: Boolean = false

    /**
     * Returns true only when the press was used to collapse the drop-down; otherwise it returns
     * false so the host handles back as usual.
     */
    override fun onBackPressed() = when {
        vouchersExpanded -> {
            toggleVouchersContainer(false)
            true
        }
        else -> false
    }

    /**
     * The three observers are registered once per fragment instance, with the fragment as
     * lifecycle owner, and they route each emission to its setup method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.getDashboardData().observe(this, this::setupDashboardInfo)
        model.userData.observe(this, this::setupUserInfo)
        model.gemStatus.observe(this, this::setupGemStatus)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dashboard, container, false)

    /**
     * When fragments are switched with hide and show, onResume is not called again, so the data is
     * refreshed here whenever the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            model.refreshDashboardInfo()
        }
    }

    /**
     * The advent check runs on every resume, so the tile switches between advent calendar and
     * fortune wheel on the first resume after the date crosses the period boundary.
     */
    override fun onResume() {
        super.onResume()
        setupAdventCalendarValvaTro()
        model.refreshDashboardInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outer tiles are routed through onOuterActionClick so that they can collapse the
        // drop-down; the voucher sub-tiles below go to onDavClick directly.
        davsInactivable.forEach { it.setOnClickListener(this::onOuterActionClick) }

        // Tapping empty space in the container collapses an open drop-down and does nothing
        // otherwise.
        container.setOnClickListener {
            if (vouchersExpanded) {
                toggleVouchersContainer(false)
            }
        }

        viewUserProfile.setOnClickListener {
            onProfileShortcutClick()
        }

        txtProfileFirstName.setOnClickListener {
            onProfileShortcutClick()
        }

        txtProfileLastName.setOnClickListener {
            onProfileShortcutClick()
        }

        txtProfileCredits.setOnClickListener {
            onCreditsClick()
        }

        davVouchers.setOnClickListener {
            onVouchersClick()
        }

        davVouchersUnused.setOnClickListener {
            onDavClick(it as DashboardActionView)
        }

        davVouchersGifted.setOnClickListener {
            onDavClick(it as DashboardActionView)
        }

        davVouchersReserved.setOnClickListener {
            onDavClick(it as DashboardActionView)
        }

        davVouchersUsed.setOnClickListener {
            onDavClick(it as DashboardActionView)
        }

        davVouchersGoods.setOnClickListener {
            onDavClick(it as DashboardActionView)
        }

        davInactiveVouchers.setOnClickListener {
            onDavClick(it as DashboardActionView)
        }

        // Each long-click handler returns whether it consumed the press; false leaves the event
        // unconsumed.
        davVouchers.setOnLongClickListener {
            onVouchersLongClick()
        }

        davVouchersUnused.setOnLongClickListener {
            onUnusedVouchersLongClick()
        }

        davValvaTro.setOnLongClickListener {
            onValvaTroLongClick()
        }
    }

    /**
     * Screen logging is delegated to CurrentFragmentRefresher with the host activity, which may be
     * null.
     */
    override fun logScreen() {
        CurrentFragmentRefresher.refreshCurrentFragment(activity)
    }

    /**
     * Only the name is refreshed here, and it is read from the stored userPreferences.userInfo;
     * the avatar, level and credits are left as they are.
     */
    fun onParentActivityReenter() {
        setupName(userPreferences.userInfo)
    }

    /**
     * Starts activity containing current user profile information and settings
     */
    private fun startProfileActivity() {
        // If the fragment is detached, the method returns without starting anything.
        val activity = activity ?: return
        val sharedElementPairs = AnimationUtils2.createSharedElementPairs(activity)

        // The avatar and both name views are registered as shared elements under their
        // transition-name strings, so the profile screen can animate them in from the header.
        SharedElementTransitions.addSharedElementPair(sharedElementPairs, Pair(viewUserProfile, R.string.transition_name_view_profile_image))
        SharedElementTransitions.addSharedElementPair(sharedElementPairs, Pair(txtProfileFirstName, R.string.transition_name_profile_first_name))
        SharedElementTransitions.addSharedElementPair(sharedElementPairs, Pair(txtProfileLastName, R.string.transition_name_profile_last_name))

        UserProfileActivity.start(activity, sharedElementPairs)
    }

    /**
     * Credits are also set by setupDashboardInfo, so the value shown is the one from whichever
     * LiveData emitted last.
     */
    private fun setupUserInfo(userInfo: UserInfo) {
        setupAvatar(userInfo)
        setupName(userInfo)
        setupLevel(userInfo)
        setupCredits(userInfo.creditsCount)
    }

    private fun onProfileShortcutClick() {
        analytics.log(ButtonActions.DASHBOARD_PROFILE_FROM_SHORTCUT)
        startProfileActivity()
    }

    private fun onCreditsClick() {
        analytics.log(ButtonActions.DASHBOARD_CREDITS_FROM_SHORTCUT)
        context?.let { IntentLauncher.startActivity(it, CreditsActivity::class.java) }
    }

    /**
     * The widget path runs only on API 26 and later. It returns true, and logs the analytics
     * event, only when refreshWidgets reports success; a missing context returns false.
     */
    private fun onValvaTroLongClick(): Boolean {
        context?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && ValvaTroShortcutWidget.refreshWidgets(it)) {
                analytics.log(ButtonActions.DASHBOARD_PIN_FORTUNE_WHEEL_WIDGET)

                return true
            }
        }

        return false
    }

    private fun onUnusedVouchersLongClick(): Boolean {
        context?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && UnusedVouchersShortcutWidget.refreshWidgets(it)) {
                analytics.log(ButtonActions.DASHBOARD_PIN_VOUCHERS_SHORTCUT_WIDGET)

                return true
            }
        }

        return false
    }

    /**
     * Every tap flips the drop-down to the opposite of its current state.
     */
    private fun onVouchersClick() {
        when {
            vouchersExpanded -> toggleVouchersContainer(false)
            else -> toggleVouchersContainer(true)
        }
    }

    private fun onVouchersLongClick(): Boolean {
        context?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && VouchersListWidget.refreshWidgets(it)) {
                analytics.log(ButtonActions.DASHBOARD_PIN_VOUCHERS_LIST_WIDGET)

                return true
            }
        }

        return false
    }

    /**
     * The date from DateWrapper decides the tile's icon and label; outside the advent period the
     * fortune-wheel resources are restored.
     */
    private fun setupAdventCalendarValvaTro() {
        when {
            DateWrapper.now().isAdventPeriod() -> {
                davValvaTro.setImageResource(R.drawable.ic_dashboard_advent_tree)
                davValvaTro.setText(R.string.dashboard_action_advent_calendar)
            }
            else -> {
                davValvaTro.setImageResource(R.drawable.ic_dashboard_fortune_wheel)
                davValvaTro.setText(R.string.dashboard_action_fortune_wheel)
            }
        }
    }

    /**
     * For example, a count of 3 selects the plural form for 3, and that string is inserted into
     * dashboard_credit_count. A count of 0 or below hides both the credits text and its divider.
     */
    private fun setupCredits(creditsCount: Int) {
        when {
            creditsCount > 0 -> {
                val creditsCountString = resources.getQuantityString(R.plurals.dashboard_credits_amount, creditsCount, creditsCount)
                txtProfileCredits.text = MessageFormatter.format(requireContext(),
                    R.string.dashboard_credit_count,
                    creditsCountString
                )

                viewDivider.visibility = View.VISIBLE
                txtProfileCredits.visibility = View.VISIBLE
            }
            else -> {
                viewDivider.visibility = View.GONE
                txtProfileCredits.visibility = View.GONE
            }
        }
    }

    /**
     * There are two launch styles: branches that start their own activity yield null, and the
     * others yield a class that is started at the end. The davGems tile opens onboarding only for
     * NOT_HUNTER and the gem screen for every other status. Unknown ids show a "not implemented"
     * message.
     */
    private fun onDavClick(dav: DashboardActionView) {
        val activity = activity ?: return

        val clazz = when (dav.id) {
            R.id.davOrders -> {
                OrderFeedActivity.start(activity)
                null
            }

            R.id.davCredits -> {
                analytics.log(ButtonActions.DASHBOARD_CREDITS_FROM_ACTION)
                CreditsActivity::class.java
            }

            R.id.davFavourites -> FavouriteFeedActivity::class.java

            R.id.davNotificationsSetup -> NotificationsSetupActivity::class.java

            R.id.davSettings -> {
                analytics.log(ButtonActions.DASHBOARD_PROFILE_FROM_ACTION)
                startProfileActivity()
                null
            }

            R.id.davValvaTro -> ModuleDependencies.ActivityClasses.dashboardActivity

            R.id.davGems -> when (userPreferences.gemStatus) {
                GemStatus.NOT_HUNTER -> ModuleDependencies.ActivityClasses.gemsOnboardingActivity
                else -> ModuleDependencies.ActivityClasses.gemActivity
            }

            R.id.davCustomerCentre -> ModuleDependencies.ActivityClasses.customerCentreActivity

            R.id.davVouchersUnused -> {
                VouchersFeedActivity.start(activity, VoucherType.UNUSED)
                null
            }

            R.id.davVouchersUsed -> {
                VouchersFeedActivity.start(activity, VoucherType.USED)
                null
            }

            R.id.davVouchersGifted -> {
                VouchersFeedActivity.start(activity, VoucherType.GIFTED)
                null
            }

            R.id.davVouchersReserved -> {
                VouchersFeedActivity.start(activity, VoucherType.RESERVED)
                null
            }

            R.id.davVouchersGoods -> {
                VouchersFeedActivity.start(activity, VoucherType.GOODS)
                null
            }

            R.id.davInactiveVouchers -> {
                VouchersFeedActivity.start(activity, VoucherType.EXPIRED)
                null
            }

            else -> {
                showMessageRes(R.string.not_implemented)
                null
            }
        }

        if (clazz != null) {
            IntentLauncher.startActivity(activity, clazz)
        }
    }

    /**
     * Starts or ends inactive animations for given part of "actions" -- if some expansions are expanded, then others are supposed to act as inactivated.
     */
    private fun toggleInactivableDavs(toInactive: Boolean) {
        // Inactive tiles lose their elevation and look flat; active tiles get the small elevation
        // dimension.
        val elevation = if (toInactive) 0f else resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()
        davsInactivable.forEach { dav -> dav.setContainerElevation(elevation) }

        // The inactive state is applied after twice the short animation duration
        val observable = Observable.timer(resources.getInteger(android.R.integer.config_shortAnimTime) * 2L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
        // The timer ticks on the computation scheduler and is observed on the main thread, because
        // setInactive touches views. For example, a 200 ms short animation time delays the change
        // by 400 ms. Errors go to onError through the base class's subscribe.
        subscribe(observable, {
            davsInactivable.forEach { dav ->
                dav.setInactive(toInactive)
            }
        }, this::onError)
    }

    /**
     * Toggles action icons which are related to vouchers.
     */
    private fun toggleVouchersContainer(toExpand: Boolean) {
        // The flag is set first, so the rest of this method and toggleInactivableDavs read the new
        // state.
        vouchersExpanded = toExpand

        // The ordering is sequential. On collapse the drop-down fades out before ChangeBounds
        // moves the layout, and on expand the bounds change first and the drop-down fades in
        // afterwards, so the drop-down is never visible while bounds are moving.
        val s = TransitionSet()
            .setOrdering(TransitionSet.ORDERING_SEQUENTIAL)

        if (!toExpand) {
            val s1 = Fade(Fade.OUT).also {
                it.addTarget(layoutVouchersDropDown)
            }
            s.addTransition(s1)
        }

        s.addTransition(androidx.transition.ChangeBounds())

        if (toExpand) {
            val s2 = Fade(Fade.IN).also {
                it.addTarget(layoutVouchersDropDown)
            }
            s.addTransition(s2)
        }

        // The outer set runs the sequential part together with a fade of the vouchers badge, and
        // applies a fast-out-slow-in interpolator to all of them.
        val changeBuildTransitionSet = TransitionSet()
            .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
            .addTransition(s)
            .addTransition(Fade().also {
                it.addTarget(davVouchers.badgeTextView)
            })

        // This must come before the visibility, corner and elevation changes below, so the
        // framework captures the current state and animates to the state those changes produce.
        TransitionManager.beginDelayedTransition(container, changeBuildTransitionSet)

        // Expanding passes true and dims the outer tiles; collapsing restores them.
        toggleInactivableDavs(vouchersExpanded)

        layoutVouchersDropDown.visibility = if (toExpand) View.VISIBLE else View.GONE
        // While expanded, only the top corners of the vouchers tile are rounded, so it joins the
        // drop-down below it.
        davVouchers.roundCorners(when (toExpand) {
            true -> DashboardActionView.RoundedCorners.TOP
            else -> DashboardActionView.RoundedCorners.NONE
        }, toExpand)

        // The total badge stays hidden while the drop-down is open, because the sub-tiles show
        // their own counts.
        davVouchers.setVisibilityOfBadge(!toExpand)

        // The vouchers tile gets the small elevation when collapsed and 0 when expanded, which is
        // the reverse of the dimmed outer tiles.
        val elevation = if (!toExpand) resources.getDimensionPixelSize(R.dimen.elevation_small) else 0
        davVouchers.setContainerElevation(elevation.toFloat())
    }

    /**
     * Updates the badges and the credits.
     */
    private fun setupDashboardInfo(data: DashboardViewModel.DashboardData) {
        // Logs the whole data object, then updates badges with the voucher total from
        // getVoucherCount and updates credits from the same emission.
        log(this, "setupDashboardInfo - $data")
        setupBadges(data.badges, data.getVoucherCount())
        setupCredits(data.credits)
    }

    /**
     * Changes user profile image (with new data).
     */
    private fun setupAvatar(userInfo: UserInfo) {
        val data = UserProfilePictureData(userInfo)
        viewUserProfile.setData(data)
    }

    /**
     * Changes user profile name; shows a placeholder when both first and last name are missing.
     */
    private fun setupName(userInfo: UserInfo) {
        // The name counts as unknown only when both parts are null or empty. In that case only the
        // first-name view gets the placeholder, and the last-name view is not written.
        val isNameUnknown = (userInfo.firstName.isNullOrEmpty() && userInfo.lastName.isNullOrEmpty())

        when {
            isNameUnknown -> {
                txtProfileFirstName.text = getString(R.string.profile_name_unknown)
            }
            else -> {
                txtProfileFirstName.text = userInfo.firstName
                txtProfileLastName.text = userInfo.lastName
            }
        }
    }

    /**
     * Setups the user level text, drawable and tint.
     */
    private fun setupLevel(userInfo: UserInfo) {
        // The level text, compound drawable and tint all come from UserInfo; the tint is resolved
        // with the fragment's current context.
        txtProfileStatus.let {
            it.text = userInfo.userLevelText
        }
        txtProfileStatus.let {
            it.drawable(userInfo.userLevelDrawable)
            it.drawableTint(userInfo.userLevelTint(context))
        }
    }

    /**
     * Setups small information views -- number of orders, vouchers, etc.
     */
    private fun setupBadges(badges: List<Badge>, voucherCount: Int) {
        // Each badge is routed to its tile by block. The vouchers total badge is shown only while
        // collapsed, so a refresh that arrives while expanded keeps it hidden.
        badges.forEach {
            setupBadge(it)
        }

        davVouchers.updateBadgeNumber(voucherCount, BadgeType.INFO)
        davVouchers.setVisibilityOfBadge(!vouchersExpanded)

    }

    /**
     * Setups single information view -- number of orders, vouchers, etc.
     *
     * @param badge block which the badge belongs to, with its count and type
     */
    private fun setupBadge(badge: Badge) {
        // Each voucher block and ORDERS updates its own tile with the badge's count and type.
        // NOTIFICATIONS is ignored, and any other block is logged as an error with its raw value.
        val badgeBlockEnum = badge.blockEnum
        when (badgeBlockEnum) {
            BadgeBlock.UNUSED_VOUCHERS -> davVouchersUnused.updateBadgeNumber(badge.count, badge.typeEnum)
            BadgeBlock.GIFTED_VOUCHERS -> davVouchersGifted.updateBadgeNumber(badge.count, badge.typeEnum)
            BadgeBlock.RESERVED_VOUCHERS -> davVouchersReserved.updateBadgeNumber(badge.count, badge.typeEnum)
            BadgeBlock.USED_VOUCHERS -> davVouchersUsed.updateBadgeNumber(badge.count, badge.typeEnum)
            BadgeBlock.GOODS_3RD_VOUCHERS -> davVouchersGoods.updateBadgeNumber(badge.count, badge.typeEnum)
            BadgeBlock.EXPIRED_VOUCHERS -> davInactiveVouchers.updateBadgeNumber(badge.count, badge.typeEnum)

            BadgeBlock.ORDERS -> davOrders.updateBadgeNumber(badge.count, badge.typeEnum)

            BadgeBlock.NOTIFICATIONS -> {
            }

            else -> {
                logError(this, "unknown key ${badge.block}")
            }
        }
    }

    /**
     * onClick for all actions that are also "inactivating" others
     */
    private fun onOuterActionClick(v: View) = when {
        // While the drop-down is open, the first tap on an outer tile only collapses it. For
        // example, tapping davOrders with the drop-down open collapses it, and a second tap opens
        // the orders feed.
        vouchersExpanded -> {
            toggleVouchersContainer(false)
        }
        else -> {
            onDavClick(v as DashboardActionView)
        }
    }

    /**
     * WAITING_GEM sets the gems badge to 1 with type INFO; every other status hides the badge.
     */
    private fun setupGemStatus(gemStatus: GemStatus) {
        when (gemStatus) {
            GemStatus.WAITING_GEM -> davGems.updateBadgeNumber(1, BadgeType.INFO)
            else -> davGems.setVisibilityOfBadge(false)
        }
    }
}
