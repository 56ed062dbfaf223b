/*
 * Shows the signed-in user's profile and friend list, and opens screens for editing the profile,
 * editing or deleting friends, choosing category preferences and logging out. Data arrives through
 * LiveData from the view model. updateUserInfo fills the header views and then releases the
 * postponed enter transition, and updateFriends rebuilds sectionFriends, the adapter's only group.
 * Results come back through onActivityResult, keyed by request code, and through
 * onActivityReenter, which applies an edited friend to the item remembered in lastFriendEditItem.
 * Each save or load that turns loading on has a callback that turns it off again.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.filter.parseFilterIntent
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.models.UserDataContainer
import cz.zalvidor.domain.models.UserProfilePictureData
import cz.zalvidor.domain.network.responses.gem.GemUserPreferencesResponse
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.activities.contents.dashboard_actions.profile.UserFriendEditActivity
import cz.zalvidor.ui.activities.contents.filters.SelectValuesActivity
import app.profile.friends.items.UserFriendItem
import cz.zalvidor.ui.view_models.contents.user.UserProfileViewModel
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.transitions.AnimationUtils2
import cz.zalvidor.utils.ui.transitions.SharedElementTransitions
import kotlinx.android.synthetic.main.activity_user_profile.*

class UserProfileActivity : ABaseActivityVM<UserProfileViewModel>() {

    companion object {
        /**
         * The scene transition bundle is built only when at least one view/name pair is given.
         * With an empty list the screen opens plainly, and the boolean extra records which of the
         * two paths was taken.
         */
        fun start(parentActivity: Activity, sharedViews: List<Pair<View, String>>) {
            val hasSharedViews = sharedViews.isNotEmpty()
            val it = Intent(parentActivity, UserProfileActivity::class.java)
            it.putExtra("arg-has-shared-views", hasSharedViews)
            if (hasSharedViews) {
                parentActivity.startActivity(it, ActivityOptionsCompat.makeSceneTransitionAnimation(parentActivity, *sharedViews.toTypedArray()).toBundle())
            } else {
                parentActivity.startActivity(it)
            }
        }
    }

    // The one group added to the friends adapter in onCreate. updateFriends replaces its contents
    // each time the friends LiveData emits.
    private val sectionFriends = Section()

    override val contentLayoutResId = R.layout.activity_user_profile

    // Null until the first friend edit. It is set before the friend editor opens and is read again
    // in onActivityReenter. It is never cleared, so a later return can still reach the item from
    // an earlier edit.
    private var lastFriendEditItem: UserFriendItem? = null

    private fun logoutCancel() {
        analytics.track(ButtonActions.LOGOUT_DIALOG_CANCEL)
    }

    // When online, the server logout runs first and its emission leads to a local logout with
    // success = true. When offline, the local logout runs at once with success = false. The
    // confirm event is tracked in both cases.
    private fun logoutConfirm() {
        if (NetworkUtils.isConnected()) {
            model.logout().observe(this, Observer { onLogout() })
        } else {
            logout(success = false)
        }

        analytics.track(ButtonActions.LOGOUT_DIALOG_CONFIRM)
    }

    private fun onAddFriendClick() {
        UserFriendEditActivity.start(this)
    }

    // Name and mail always take part in the transition. Birthday and phone are added only when
    // updateUserInfo left their containers visible, so views set to GONE are never paired.
    private fun onEditClick() {
        val pairs = AnimationUtils2.createSharedElementPairs(this)

        SharedElementTransitions.addSharedElementPair(pairs, txtFirstName to R.string.transition_name_profile_first_name)
        SharedElementTransitions.addSharedElementPair(pairs, txtLastName to R.string.transition_name_profile_last_name)
        SharedElementTransitions.addSharedElementPair(pairs, txtMail to R.string.transition_name_profile_mail)

        if (containerProfileBirthday.visibility == View.VISIBLE) {
            SharedElementTransitions.addSharedElementPair(pairs, txtBirthday to R.string.transition_name_profile_birthday)
        }

        if (containerProfilePhoneNumber.visibility == View.VISIBLE) {
            SharedElementTransitions.addSharedElementPair(pairs, txtPhoneNumberPrefix to R.string.transition_name_profile_phone_prefix)
            SharedElementTransitions.addSharedElementPair(pairs, txtPhoneNumber to R.string.transition_name_profile_phone)
        }

        UserProfileEditActivity.startActivity(this, pairs)
    }

    private fun onLogout() {
        logout(success = true)
    }

    private fun onLogoutClick() {
        analytics.track(ButtonActions.LOGOUT)

        MaterialDialog(this).also {
            it.title(R.string.logout_dialog_title)
            // The dialog text is formatted with the user's current email as its argument.
            it.message(text = getString(R.string.logout_dialog_message, userManager.userInfo.email))
            it.positiveButton(R.string.logout_dialog_yes) { logoutConfirm() }
            it.negativeButton(R.string.logout_dialog_no) { logoutCancel() }
        }.show()
    }

    private fun onUserCategoriesSaved() {
        setLoading(false)

        showMessage(R.string.profile_profile_updated)
    }

    private fun userFriendsUpdated() {
        setLoading(false)

        showMessage(R.string.profile_profile_updated)
    }

    // Only RESULT_OK is handled. updated becomes true only when the result carries a friend and a
    // friend item was remembered. In every other case the header is rebound from
    // userManager.userInfo with an empty list.
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        var updated = false

        if (resultCode == Activity.RESULT_OK) {
            // Setting the class loader lets the UserFriend parcelable in the extras be
            // unmarshalled.
            data?.setExtrasClassLoader(UserFriend::class.java.classLoader)
            val friend = data?.getParcelableExtra<UserFriend>("arg-friend")

            friend?.let { item -> lastFriendEditItem?.let { lastItem -> lastItem.updateFromEdit(item).also { updated = true } } }

            // Without an edited friend to apply, refresh the profile from the stored user info
            if (!updated) {
                updateUserInfo(UserDataContainer(userManager.userInfo, listOf()))
            }
        }

        super.onActivityReenter(resultCode, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // The profile is reloaded and rebound, and RESULT_OK is passed on so the screen that
            // opened this one also sees a change.
            requestCode == 11 && resultCode == Activity.RESULT_OK -> {
                model.loadProfile().observe(this, Observer(::updateUserInfo))

                showMessage(R.string.profile_profile_updated)

                setResult(Activity.RESULT_OK)
            }

            requestCode == 1 && resultCode == Activity.RESULT_OK && data != null -> {
                setLoading(true)

                // Selected values arrive as strings and are converted to ids, and any value that
                // is not a number is dropped. For example, ["3", "x", "7"] becomes [3, 7].
                val preferences = parseFilterIntent(data).selectedValues.mapNotNull {
                    it.toLongOrNull()
                }

                model.saveUserCategories(preferences).observe(this, Observer { onUserCategoriesSaved() })
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Hide the profile image when the content is scrolled past the action bar height
        val tv = TypedValue()
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // The attribute is converted to pixels. For example, 56dp at density 3.0 gives 168 px,
            // so the profile view is hidden only when scrollY is above 168.
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            if (scrollView.scrollY > actionBarHeight) {
                viewUserProfile.visibility = View.GONE
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are set before the LiveData observers, so the buttons work while the data is
        // still loading.
        btnLogout.setOnClickListener { onLogoutClick() }
        btnEditProfile.setOnClickListener { onEditClick() }
        btnAddFriend.setOnClickListener { onAddFriendClick() }

        btnCategoryPreferences.setOnClickListener {
            setLoading(true)

            analytics.track(ButtonActions.USER_PROFILE_CATEGORIES)

            // The response goes through UserPreferencesObserver. onUserPreferences is internal,
            // which lets code outside this class reach it.
            model.loadUserPreferences().observe(this, Observer(UserPreferencesObserver(this)))
        }

        rvFriends.apply {
            // The list does not take part in nested scrolling, so scroll events are not passed on
            // from it.
            isNestedScrollingEnabled = false

            layoutManager = LinearLayoutManager(this@UserProfileActivity)
            adapter = GroupAdapter<GroupieViewHolder>().also {
                it.add(sectionFriends)
            }
        }

        // The enter transition waits for the first updateUserInfo. That call runs
        // runPostponedEnterTransitionOnPreDraw, so shared views animate into views that are
        // already filled.
        if (hasSharedViews) {
            postponeEnterTransition()
        }

        model.loadProfile().observe(this, Observer(::updateUserInfo))
        model.getFriends().observe(this, Observer(::updateFriends))
        model.errorsLogout.observe(this, Observer(::onLogoutError))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation goes through onBackPressed, so the same scroll check runs before leaving.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun provideUpNavigationByActivity() = true

    // Any logout request error ends in a local logout with success = false, the same result as
    // pressing logout while offline.
    private fun onLogoutError(throwable: Throwable) {
        setLoading(false)

        logError("logoutRequest error ", throwable)

        // Log out locally even when the request failed
        logout(success = false)
    }

    private fun logout(success: Boolean) {
        // Only the success flag varies between calls. The other arguments are always the same.
        accountUtils.logout(this, success, true, "", true)
    }

    private fun onDeleteFriendConfirmed(item: UserFriendItem) {
        setLoading(true)

        analytics.track(ButtonActions.USER_FRIEND_DELETE)

        // Loading is turned off in userFriendsUpdated when the delete call emits.
        model.deleteFriend(item.data.id).observe(this, Observer { userFriendsUpdated() })
    }

    // The item is remembered before the editor opens so that onActivityReenter can update it. Each
    // text view is paired only if the item currently holds it, which can be none of them.
    private fun onEditFriendClick(item: UserFriendItem) {
        val pairs = AnimationUtils2.createSharedElementPairs(this)

        lastFriendEditItem = item

        item.firstNameTextView?.run {
            SharedElementTransitions.addSharedElementPair(pairs, this to R.string.transition_name_profile_first_name)
        }
        item.lastNameTextView?.run {
            SharedElementTransitions.addSharedElementPair(pairs, this to R.string.transition_name_profile_last_name)
        }
        item.birthDayTextView?.run {
            SharedElementTransitions.addSharedElementPair(pairs, this to R.string.transition_name_profile_birthday)
        }

        UserFriendEditActivity.start(this, pairs, item.data)
    }

    internal fun onUserPreferences(data: GemUserPreferencesResponse.Data) {
        setLoading(false)

        val title = getString(R.string.user_profile_category_preferences)
        // Only active categories are passed, each id as a string, together with the minimum number
        // of preferences.
        val categories = data.categories.filter { it.active }.map { it.category.id.toString() }
        SelectValuesActivity.start(this, title, categories, data.minimumPreferences)
    }

    private fun updateUserInfo(container: UserDataContainer) {
        val userInfo = container.userInfo

        setLoading(false)

        txtMail.text = userInfo.email
        // The unknown-name text is shown only when both names are null or empty, and txtLastName
        // is then left unchanged. If just one name is present, both are assigned, and the missing
        // one shows as empty.
        if (userInfo.firstName.isNullOrEmpty() && userInfo.lastName.isNullOrEmpty()) {
            txtFirstName.text = getString(R.string.profile_name_unknown)
        } else {
            txtFirstName.text = userInfo.firstName
            txtLastName.text = userInfo.lastName
        }
        val birthday = userInfo.birthdayWrapper?.toDisplayDate()

        // A null birthdayWrapper, or a blank display date, hides the birthday row.
        if (birthday.isNullOrBlank()) {
            containerProfileBirthday.visibility = View.GONE
        } else {
            containerProfileBirthday.visibility = View.VISIBLE
            txtBirthday.text = birthday
        }

        val phone = userInfo.phone
        if (phone != null) {
            containerProfilePhoneNumber.visibility = View.VISIBLE
            // The prefix is shown with a plus sign, so prefix 420 shows as "+420". The verified
            // icon appears only when verifiedPhone is true.
            txtPhoneNumberPrefix.text = "+${phone.prefix}"
            txtPhoneNumber.text = phone.number.toString()
            imgPhoneVerified.visibility = if (userInfo.verifiedPhone) View.VISIBLE else View.GONE
        } else {
            containerProfilePhoneNumber.visibility = View.GONE
        }

        viewUserProfile.setData(UserProfilePictureData(userInfo))

        AnimationUtils2.runPostponedEnterTransitionOnPreDraw(this)
    }

    private fun onDeleteFriendClick(item: UserFriendItem) {
        MaterialDialog(this).also {
            it.message(R.string.user_profile_friend_delete_dialog)

            it.negativeButton(android.R.string.cancel)
            it.positiveButton(R.string.user_profile_friend_delete_dialog_confirm) { onDeleteFriendConfirmed(item) }
        }.show()
    }

    private fun updateFriends(list: List<UserFriend>) {
        // Each friend is wrapped in an item that holds the edit and delete callbacks.
        // Section.update compares the new items with the current ones.
        sectionFriends.update(list.map { UserFriendItem(it, ::onEditFriendClick, ::onDeleteFriendClick) })
    }
}
