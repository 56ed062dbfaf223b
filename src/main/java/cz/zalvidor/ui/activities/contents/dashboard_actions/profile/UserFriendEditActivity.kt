/*
 * Edits a friend passed as "arg-friend" or, without one, adds a new friend. The form is prefilled
 * from the friend, the birthday comes from a date picker, and submit validates all fields before
 * UserProfileViewModel saves. After a save the activity returns RESULT_OK with the edited friend
 * under the same key and closes after any shared-element transition. A failing save turns the
 * submit button back on and shows the error.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.user.UserProfileViewModel
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.wrappers.DateWrapper
import kotlinx.android.synthetic.main.activity_user_friend_edit.*
import java.util.Calendar

/**
 * Adds a friend of the user or edits one (name and birthday), started from the profile (UserProfileActivity).
 * The saved friend goes back to the profile as the result's "arg-friend".
 */
class UserFriendEditActivity : ABaseActivityVM<UserProfileViewModel>() {

    companion object {
        private const val ARG_FRIEND = "arg-friend"
        // the profile's request whose result reloads the profile (with the saved friends), as after its edit
        private const val REQUEST_CODE = 11

        fun start(parentActivity: Activity, sharedViews: List<Pair<View, String>> = emptyList(), friend: UserFriend? = null) {
            val intent = Intent(parentActivity, UserFriendEditActivity::class.java)
            intent.putExtra(ARG_FRIEND, friend)
            // Shared views make the start a scene transition. Both branches use the same request
            // code, so the profile receives the result either way.
            if (sharedViews.isNotEmpty()) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(parentActivity, *sharedViews.toTypedArray())
                parentActivity.startActivityForResult(intent, REQUEST_CODE, options.toBundle())
            } else {
                parentActivity.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    override val contentLayoutResId = R.layout.activity_user_friend_edit

    override fun provideUpNavigationByActivity() = true

    /**
     * Read once; null means the screen adds a new friend.
     */
    private val friend: UserFriend? by lazy { intent.getParcelableExtra<UserFriend>(ARG_FRIEND) }

    /**
     * Null until it is taken from the friend or picked, and submit stops while it is null.
     */
    private var birthday: DateWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(if (friend == null) R.string.user_profile_friend_add_title else R.string.user_profile_friend_edit_title)

        friend?.let {
            txtFirstName.setText(it.firstName)
            txtLastName.setText(it.lastName)
            setBirthday(it.birthday)
        }

        txtBirthday.setOnClickListener { showDatePicker() }
        btnSubmit.setOnClickListener { onSubmitClick() }
    }

    private fun setBirthday(date: DateWrapper) {
        birthday = date
        txtBirthday.setText(date.toDisplayFormat())
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // The picker opens at the current birthday, or at today when there is none.
        birthday?.let { calendar.timeInMillis = it.toMillis() }
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            setBirthday(DateWrapper.fromMillis(calendar.timeInMillis))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).also {
            // No date after now can be picked.
            it.datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    private fun onSubmitClick() {
        val firstName = txtFirstName.text.toString().trim()
        val lastName = txtLastName.text.toString().trim()
        // Each check is stored before the combined test, so all three run and every invalid field
        // shows its error at once instead of stopping at the first.
        val validFirstName = InputValidator.validateNotEmpty(tilFirstName, R.string.my_profile_invalid_empty_field, firstName)
        val validLastName = InputValidator.validateNotEmpty(tilLastName, R.string.my_profile_invalid_empty_field, lastName)
        val validBirthday = InputValidator.validateWith(tilBirthday, R.string.my_profile_invalid_empty_field) { birthday != null }
        // A local copy, so the null check below lets it be used as non-null.
        val date = birthday
        if (!validFirstName || !validLastName || !validBirthday || date == null) return

        // a new friend has no id until the API gives one
        val editedFriend = UserFriend(friend?.id.orEmpty(), firstName, lastName, date)
        // Disabled to stop a second submit while saving; onError turns it back on.
        btnSubmit.isEnabled = false
        setLoading(true)
        // Any value emitted by the save counts as success.
        model.updateFriend(editedFriend).observe(this, Observer {
            setResult(Activity.RESULT_OK, Intent().putExtra(ARG_FRIEND, editedFriend))
            ActivityCompat.finishAfterTransition(this)
        })
    }

    override fun onError(throwable: Throwable) {
        btnSubmit.isEnabled = true
        super.onError(throwable)
    }
}
