/*
 * Shows the signed-in user's profile in editable fields, lets them change it and sends only the
 * values that differ from the session's user info. When opened with shared views, the enter
 * transition is postponed and overlay text views stand in for the inputs. They are filled when the
 * view model's profile arrives, and once the shared element animation ends the real fields fade in
 * over them. Exiting reverses this and finishes after the transition. Submit validates mail and
 * phone, saves the diff, copies the new values onto the overlays, sets RESULT_OK and exits the
 * same way. Back with unsaved changes asks first.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding2.view.RxView
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.enums.other.DatePickerOptions
import cz.zalvidor.domain.enums.user.UserEditableAttributes
import cz.zalvidor.domain.models.UserDataContainer
import cz.zalvidor.domain.network.requests.user.UserProfileRequest
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.fragments.dialogs.DatePickerFragment
import cz.zalvidor.ui.view_models.contents.user.UserProfileViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logDebug
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.ColorShade
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.DialogUtils
import cz.zalvidor.utils.ui.transitions.ActivityTransitions
import cz.zalvidor.utils.ui.transitions.EmptyTransitionListener
import cz.zalvidor.utils.ui.transitions.SharedElementTransitions
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.res.Styles
import app.rx.RxTimers
import app.time.DateHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_user_profile_edit.*
import kotlinx.android.synthetic.main.partial_phone_number.*

class UserProfileEditActivity : ABaseActivityVM<UserProfileViewModel>() {

    companion object {

        /**
         * Request code for startActivityForResult; RESULT_OK is set only after a successful save.
         */
        private const val REQUEST_CODE = 11
        /**
         * Intent extra key carrying whether the caller passed any shared views.
         */
        private const val INTENT_ARG_HAS_SHARED_VIEWS = "arg-has-shared-views"

        /**
         * An empty list stores false under the extra and still builds scene transition options,
         * just with no shared pairs.
         */
        fun startActivity(parentActivity: Activity, sharedViews: List<Pair<View, String>>) {
            val hasSharedViews = sharedViews.isNotEmpty()
            val intentProfileDetail = Intent(parentActivity, UserProfileEditActivity::class.java)
            intentProfileDetail.putExtra(INTENT_ARG_HAS_SHARED_VIEWS, hasSharedViews)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(parentActivity, *sharedViews.toTypedArray())
            parentActivity.startActivityForResult(intentProfileDetail, REQUEST_CODE, options.toBundle())
        }
    }

    override val contentLayoutResId: Int = LayoutIds.activity_user_profile_edit
    override fun provideUpNavigationByActivity(): Boolean = true

    // Kept in a field because it is subscribed directly rather than through
    // subscribeWithLifecycle; it is disposed in onDestroy.
    private var validationSubscription: Disposable? = null
    // Birthday currently shown in the form: set by setupBirthday, cleared by a reset, passed to
    // the picker as its initial date and compared with the saved birthday when building the diff.
    private var selectedDate: DateWrapper? = null
    // Guards startExitTransition so a second back press during the exit animation does not start
    // it again; it is never reset.
    private var exitTransitionRunning = false
    // The overlay views stay null unless prepareEnterTransition ran, so every use goes through a
    // safe call.
    private var txtFakeFirstName: TextView? = null
    private var txtFakeLastName: TextView? = null
    private var txtFakeMail: TextView? = null
    private var txtFakeBirthday: TextView? = null
    private var txtFakePhoneNumberPrefix: TextView? = null
    private var txtFakePhoneNumber: TextView? = null

    // Lazy, so the list captures the overlay fields once, on first read; that read happens in the
    // enter transition end listener or on exit, after prepareEnterTransition has assigned them.
    val listFakeFields: List<TextView?> by lazy {
        listOf(
            txtFakeFirstName,
            txtFakeLastName,
            txtFakeMail,
            txtFakeBirthday,
            txtFakePhoneNumber,
            txtFakePhoneNumberPrefix
        )
    }

    // The phone prefix entry is the spinner's parent, so the whole prefix container is shown or
    // hidden. These views are also the only targets of beginDelayedTransitionWithEndAction.
    val listRealFields: List<View> by lazy {
        listOf(
            txtFirstName,
            txtLastName,
            txtMail,
            txtBirthday,
            txtPhoneNumber,
            spnPhonePrefix.parent as ViewGroup
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overlays must exist before the profile arrives, because updateUserInfo writes into
        // them and then resumes the postponed transition.
        if (hasSharedViews) {
            prepareEnterTransition()
        }

        btnSubmit.setOnClickListener { onSubmitClick() }
        setupOnBirthdayClickListener()
        setupValidation()

        // Each emission refreshes every field and restarts the postponed transition.
        model.loadProfile().observe(this, Observer { updateUserInfo(it) })
    }

    override fun onDestroy() {
        // Disposes only a subscription that exists and is not yet disposed.
        if (validationSubscription?.isDisposed == false) validationSubscription?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The toolbar up arrow goes through onBackPressed, so it gets the same discard check and
        // exit transition.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The diff compares the views with userSession.userInfo; anything in it means there are
        // unsaved edits.
        val userChangedData = getUserChangedDataFromViews()
        when {
            userChangedData.isNotEmpty() -> showDiscardChangesDialog()
            else -> exitActivity()
        }
    }

    private fun prepareEnterTransition() {
        // Holds the shared element animation until updateUserInfo has filled the overlays and
        // calls ActivityTransitions.startPostponedTransition.
        postponeEnterTransition()

        // Each overlay gets the transition name the calling screen used for its matching shared
        // view.
        txtFakeFirstName = SharedElementTransitions.createOverlayText(
            txtFirstLayout = tilFirstName,
            transitionName = StringIds.transition_name_profile_first_name,
            realEditText = txtFirstName
        )
        txtFakeLastName = SharedElementTransitions.createOverlayText(
            txtFirstLayout = tilLastName,
            transitionName = StringIds.transition_name_profile_last_name,
            realEditText = txtLastName
        )
        txtFakeMail = SharedElementTransitions.createOverlayText(
            txtFirstLayout = tilMail,
            transitionName = StringIds.transition_name_profile_mail,
            realEditText = txtMail
        )
        txtFakeBirthday = SharedElementTransitions.createOverlayText(
            txtFirstLayout = tilBirthday,
            transitionName = StringIds.transition_name_profile_birthday,
            realEditText = txtBirthday
        )
        // The prefix is a spinner rather than an edit text, so its overlay uses a spinner item
        // style and the spinner itself is passed along.
        txtFakePhoneNumberPrefix = SharedElementTransitions.createOverlayText(
            txtFirstLayout = containerPhoneNumberSpinner,
            transitionName = StringIds.transition_name_profile_phone_prefix,
            realEditText = spnPhonePrefix.parent as View,
            style = Styles.Widget_AppCompat_DropDownItem_Spinner,
            realSpinner = spnPhonePrefix
        )
        txtFakePhoneNumber = SharedElementTransitions.createOverlayText(
            txtFirstLayout = tilPhoneNumber,
            transitionName = StringIds.transition_name_profile_phone,
            realEditText = txtPhoneNumber
        )

        window.sharedElementEnterTransition.addListener(object : EmptyTransitionListener() {
            override fun onTransitionEnd(transition: Transition) {
                // The listener removes itself on first end, so the swap to real fields runs only
                // once per enter.
                window.sharedElementEnterTransition.removeListener(this)

                // The delayed transition starts before the real fields become visible, so that
                // change animates; the overlays are hidden only in its end action, once the
                // fade-in is done.
                beginDelayedTransitionWithEndAction {
                    listFakeFields.forEach { it?.visibility = View.INVISIBLE }
                }
                listRealFields.forEach { it.visibility = View.VISIBLE }
            }
        })
    }

    private fun setupOnBirthdayClickListener() {
        // throttleFirst drops taps within 300 ms of an accepted one. Taps at 0 and 200 ms open one
        // picker, and a further tap at 350 ms opens another.
        val birthdayClicks = RxView.clicks(txtBirthday)
                .throttleFirst(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        subscribeWithLifecycle(birthdayClicks,
                { showDatePickerFragment() },
                { onError(it) })
    }

    private fun setupValidation() {
        // Merges the mail availability check with phone validity. The results are only logged, and
        // errors go to onError.
        val validationObservable = Observable.merge(
                        RxView.focusChanges(txtMail)
                                .skipInitialValue()
                                .filter { hasFocus -> !hasFocus }
                                .map { txtMail.text.toString() }
                                .flatMap { newMail -> InputValidator.checkMailAvailability(interactor, tilMail, newMail, userSession.userInfo.email) },
                        viewPhoneNumber.observeValidity(false)

                ).observeOn(AndroidSchedulers.mainThread())

        validationSubscription = validationObservable.subscribe(
                { valid -> log("validation $valid") },
                { onError(it) }
        )
    }

    private fun onSubmitClick() {
        // Clearing focus also fires the mail field's focus-loss check.
        currentFocus?.clearFocus()

        // Both checks run before they are combined, so both fields show their errors even when the
        // first one fails.
        val validMail = InputValidator.checkMail(txtMail.text.toString(), tilMail)
        val validPhone = viewPhoneNumber.isValid(false)
        val allValid = validMail && validPhone

        when {
            allValid -> {
                // Stops here when offline; NetworkUtils shows the dialog.
                if (!NetworkUtils.isConnectedOrShowDialog(this)) return
                analytics.trackButtonAction(ButtonActions.UPDATE_PROFILE)

                IntentLauncher.hideKeyboard(this)

                // Disabled so repeated taps cannot send the save twice. onError or a fresh profile
                // load enables it again.
                btnSubmit.isEnabled = false
                setLoading(true)
                // The diff is taken at click time, so the request carries only the fields changed
                // by then.
                model.saveProfile(getUserChangedDataFromViews()).observe(this, Observer {
                    userProfileUpdated()
                })
            }
            else -> subscribeWithLifecycle(RxTimers.delay(),
                    { showInvalidDialog(validMail, validPhone) },
                    { onError(it) })
        }
    }

    private fun userProfileUpdated() {
        // The overlays get the new values so the return transition animates to what was saved, not
        // to the loaded profile.
        txtFakeMail?.text = txtMail.text
        txtFakeFirstName?.text = txtFirstName.text
        txtFakeLastName?.text = txtLastName.text
        txtFakeBirthday?.text = txtBirthday.text

        val phone = viewPhoneNumber.phoneNumber
        // A null phone gives an empty string; a prefix of 420 becomes "+420".
        txtFakePhoneNumberPrefix?.text = phone?.let { "+${it.prefix()}" }.orEmpty()
        txtFakePhoneNumber?.text = phone?.let { it.number().toString() }.orEmpty()

        setResult(RESULT_OK)
        // Posted to the scroll view so the exit runs on a later main-thread pass instead of inside
        // the observer callback.
        scrollView.post { onBackPressed() }
    }

    private fun updateUserInfo(data: UserDataContainer) {
        // Each field is enabled only if its attribute is in the editable set of the loaded data.
        setLoading(false)

        val userInfo = data.userInfo
        val editableAttrs = data.editableAttributes

        setupTextField(
                realTextView = txtMail,
                fakeTextView = txtFakeMail,
                value = userInfo.email,
                isEditable = editableAttrs.contains(UserEditableAttributes.EMAIL)
        )
        setupTextField(
                realTextView = txtFirstName,
                fakeTextView = txtFakeFirstName,
                value = userInfo.firstName,
                isEditable = editableAttrs.contains(UserEditableAttributes.FIRST_NAME)
        )
        setupTextField(
                realTextView = txtLastName,
                fakeTextView = txtFakeLastName,
                value = userInfo.lastName,
                isEditable = editableAttrs.contains(UserEditableAttributes.LAST_NAME)
        )
        setupBirthday(
                birthday = userInfo.birthdayWrapper,
                isEditable = UserEditableAttributes.BIRTHDAY in editableAttrs
        )

        setupPhoneNumber(
                phone = userInfo.phone,
                isEditable = UserEditableAttributes.PHONE in editableAttrs
        )

        viewGenderChoice.setup(userInfo.gender, editableAttrs.contains(UserEditableAttributes.GENDER))
        btnSubmit.isEnabled = true

        // Resumes the enter transition postponed in prepareEnterTransition.
        ActivityTransitions.startPostponedTransition(this)
    }

    private fun showInvalidDialog(validMail: Boolean, validPhone: Boolean) {
        // Each pair couples a validity flag with its message id; DialogUtils.extractMessages turns
        // the list into the dialog text.
        val listSizes = arrayListOf(
                validMail to StringIds.invalid_dialog_mail,
                validPhone to StringIds.invalid_dialog_phone
        )
        DialogUtils.showErrorDialog(this, DialogUtils.extractMessages(listSizes))
    }

    private fun showDatePickerFragment() {
        currentFocus?.clearFocus()

        // Allows past dates, uses the holo theme and offers a reset action.
        val datePickerOptions = EnumSet.of(DatePickerOptions.PAST_ENABLED, DatePickerOptions.HOLO_THEME, DatePickerOptions.RESET_ENABLED)
        // A null selectedDate gives the picker no initial date.
        val dateFragment = DatePickerFragment.newInstance(selectedDate?.toDate(), datePickerOptions)

        // New subscriptions are made each time the picker opens, one per fragment instance.
        subscribeWithLifecycle(dateFragment.dateSelectedEvents(),
                { setupBirthday(it) },
                { onError(it) })

        subscribeWithLifecycle(dateFragment.resetEvents(),
                { resetBirthday(it) }, // onReset
                { onError(it) })

        dateFragment.show(supportFragmentManager, DatePickerFragment.TAG)
    }

    // Each field is set only when it differs from the session user info, so unchanged fields are
    // left out of the request. Changed texts are trimmed. A cleared phone, or a cleared birthday
    // that DateHelper.isSameDay judges different from the saved one, is sent as an empty string.
    private fun getUserChangedDataFromViews(): UserProfileRequest.Data {
        val userInfo = userSession.userInfo

        val data = UserProfileRequest.Data()

        if (!ColorShade.isTextEqual(txtMail, userInfo.email)) {
            data.email = txtMail.text.toString().trim()
        }
        if (!ColorShade.isTextEqual(txtFirstName, userInfo.firstName)) {
            data.firstName = txtFirstName.text.toString().trim()
        }
        if (!ColorShade.isTextEqual(txtLastName, userInfo.lastName)) {
            data.lastName = txtLastName.text.toString().trim()
        }
        // Compares the PhoneWrapper values with != (equals), not their displayed text.
        if (viewPhoneNumber.phoneNumber != userInfo.phone) {
            data.phone = viewPhoneNumber.phoneNumber?.fullNumber().orEmpty()
        }

        val receivedSelectedDate = selectedDate
        val isEqualToSavedDate = DateHelper.isSameDay(receivedSelectedDate, userInfo.birthdayWrapper)
        if (!isEqualToSavedDate) {
            data.birthday = receivedSelectedDate?.toRequestFormat().orEmpty()
        }

        val receivedGender = viewGenderChoice.getCheckedGender()
        // Gender comes from the choice view and is compared with the saved gender.
        if (userInfo.gender != receivedGender) {
            data.gender = receivedGender
        }

        logDebug("changed userData $data")

        return data
    }

    private fun showDiscardChangesDialog() {
        // Discard leaves through exitActivity; continue only closes the dialog and keeps the
        // edits.
        MaterialDialog(this).show {
            message(StringIds.discard_dialog_message)
            positiveButton(StringIds.discard_dialog_discard_button) { exitActivity() }
            negativeButton(StringIds.discard_dialog_continue_edit)
        }
    }

    private fun startExitTransition() {
        if (exitTransitionRunning) return
        exitTransitionRunning = true

        // The overlays come back first and the delayed transition begins before the real fields
        // are hidden, so the hide animates. finishAfterTransition then runs the shared element
        // return.
        listFakeFields.forEach { it?.visibility = View.VISIBLE }
        beginDelayedTransitionWithEndAction { ActivityCompat.finishAfterTransition(this) }
        listRealFields.forEach { it.visibility = View.INVISIBLE }
    }

    private fun exitActivity() {
        // Without shared views there is nothing to reverse, so the normal back handling finishes
        // the activity.
        when (hasSharedViews) {
            true -> startExitTransition()
            else -> super.onBackPressed()
        }
    }

    private fun setupTextField(realTextView: TextView, fakeTextView: TextView?, value: String?, isEditable: Boolean) {
        // The overlay also receives null values, matching the real field.
        fakeTextView?.text = value
        realTextView.text = value
        realTextView.isEnabled = isEditable
    }

    private fun setupBirthday(birthdayInMillis: Long) {
        val date = DateWrapper.fromMillis(birthdayInMillis)
        // A date chosen in the picker always leaves the field editable.
        setupBirthday(
                birthday = date,
                isEditable = true
        )
    }

    private fun setupBirthday(birthday: DateWrapper?, isEditable: Boolean) {
        // A null birthday leaves the text and selectedDate unchanged and only updates the enabled
        // state.
        birthday?.let {
            selectedDate = it
            val birthdayString = it.toDisplayFormat()
            txtBirthday.setText(birthdayString)
            txtFakeBirthday?.text = birthdayString
        }

        // Both the layout and its edit text are toggled so the whole field looks disabled.
        tilBirthday.isEnabled = isEditable
        txtBirthday.isEnabled = isEditable
    }

    private fun setupPhoneNumber(phone: PhoneWrapper?, isEditable: Boolean) {
        // The overlays are formatted as in userProfileUpdated, with a null phone giving empty
        // strings.
        txtFakePhoneNumberPrefix?.text = phone?.let { "+${it.prefix()}" }.orEmpty()
        txtFakePhoneNumber?.text = phone?.let { it.number().toString() }.orEmpty()
        viewPhoneNumber.setPhone(phone)
        viewPhoneNumber.isEnabled = isEditable
    }

    private fun resetBirthday(reset: Boolean) {
        // A false value is ignored. True clears the stored date and the field but leaves the
        // birthday overlay text unchanged.
        when {
            reset -> {
                selectedDate = null
                txtBirthday.setText("")
            }
        }
    }

    private fun beginDelayedTransitionWithEndAction(endAction: () -> Unit) {
        // The transition targets only the real fields, so the overlays' visibility changes are not
        // animated by it.
        val transitionSet = AutoTransition()
                .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .addListener(TransitionEndListener(endAction))
        listRealFields.forEach { transitionSet.addTarget(it) }

        // cancel any running transition so that the new one with the end action is applied
        TransitionManager.endTransitions(scrollView)
        TransitionManager.beginDelayedTransition(scrollView, transitionSet)
    }

    override fun onError(throwable: Throwable) {
        // Enables submit again so the user can retry after a failed load, save or check.
        btnSubmit.isEnabled = true
        super.onError(throwable)
    }
}
