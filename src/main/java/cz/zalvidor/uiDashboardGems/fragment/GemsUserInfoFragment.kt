/*
 * Fills the form from the user's profile, checks it locally and saves it through the view model.
 * The model's user-info LiveData feeds setupUserInfo once the view exists. The birthday and the
 * municipality id are kept in the fragment's own fields rather than read back from views, and
 * onSubmitClick checks those fields together with the name and gender views. Only a form that
 * passes every check reaches saveUserInfo, and its answer moves a GemsOnboardingActivity host on
 * to the next step.
 */
package cz.zalvidor.uiDashboardGems.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import app.gems.viewmodel.GemsUserInfoViewModel
import com.google.android.material.textfield.TextInputLayout
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.network.responses.user.UserProfileResponse
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.fragments.dialogs.DatePickerFragment
import cz.zalvidor.uiDashboardGems.R
import cz.zalvidor.uiDashboardGems.activity.GemsOnboardingActivity
import cz.zalvidor.utils.wrappers.DateWrapper
import java.util.Calendar

/**
 * The personal info a gem hunter gives: first name, gender, birthday (a gem hunter must be an adult) and the
 * municipality (the user's locality). Saved, it goes on to the preferences step.
 */
class GemsUserInfoFragment : ABaseFragmentVM<GemsUserInfoViewModel>() {

    /**
     * Result of validateAge; a missing birthday is not a third value here but a null AgeValidation
     * in onSubmitClick.
     */
    enum class AgeValidation {
        VALID,
        TOO_YOUNG
    }

    /**
     * The chosen or loaded birthday and municipality id; onSubmitClick validates these fields, not
     * the text shown in the birthday and locality views.
     */
    private var birthday: DateWrapper? = null
    private var municipalityId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gems_user_info, container, false)
    }

    override fun provideUpNavigation(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.txtBirthday).setOnClickListener { showBirthdayPicker() }
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener { onSubmitClick() }
        model.getUserInfo().observe(viewLifecycleOwner, Observer(::setupUserInfo))
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        // Submit is disabled while loading, so the form can't be sent again until the current
        // request answers.
        view?.findViewById<Button>(R.id.btnSubmit)?.isEnabled = !isLoading
    }

    private fun setupUserInfo(data: UserProfileResponse.Data) {
        setLoading(false)
        val userInfo = data.getUserInfo()
        val root = requireView()
        root.findViewById<EditText>(R.id.txtFirstName).setText(userInfo.firstName.orEmpty())
        root.findViewById<RadioButton>(R.id.rbtnMale).isChecked = userInfo.gender == Gender.MALE
        root.findViewById<RadioButton>(R.id.rbtnFemale).isChecked = userInfo.gender == Gender.FEMALE
        // The birthday view is filled only when the profile has one; otherwise it stays empty and
        // submit flags it.
        userInfo.birthdayWrapper?.let(::setBirthday)
        // A profile without a municipality falls back to the one in the user preferences; with
        // neither, the id stays null and submit flags the locality.
        val municipality = userInfo.municipality ?: userPreferences.municipality
        municipalityId = municipality?.id
        root.findViewById<EditText>(R.id.txtLocality).setText(municipality?.name.orEmpty())
    }

    private fun showBirthdayPicker() {
        // The picker opens on the current birthday or, with none, on today moved back ADULT_AGE
        // years, about the latest day that validateAge accepts.
        val date = birthday?.toDate() ?: Calendar.getInstance().apply { add(Calendar.YEAR, -ADULT_AGE) }.time
        // a birthday lies in the past: from the picker's own earliest day (1 January 1900) to today
        val minDate = Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1) }.time
        // The latest selectable day is today; picking a date runs setBirthday, and cancelling does
        // nothing.
        DatePickerFragment.showDatePicker(requireContext(), date, { setBirthday(it) }, {}, minDate, Calendar.getInstance().time)
    }

    private fun setBirthday(date: DateWrapper) {
        birthday = date
        requireView().findViewById<EditText>(R.id.txtBirthday).setText(date.format())
        // A newly set birthday clears any earlier error; submit sets it again if the date is too
        // young.
        requireView().findViewById<TextInputLayout>(R.id.tilBirthday).error = null
    }

    private fun validateAge(birthday: DateWrapper): AgeValidation {
        // Adulthood is compared to the millisecond: with ADULT_AGE 18, a birthday on the same
        // calendar day eighteen years back passes only if its millis are not later than now, and
        // the next day yields TOO_YOUNG.
        val adultSince = Calendar.getInstance().apply { add(Calendar.YEAR, -ADULT_AGE) }.timeInMillis
        return if (birthday.toMillis() <= adultSince) AgeValidation.VALID else AgeValidation.TOO_YOUNG
    }

    private fun onSubmitClick() {
        val root = requireView()
        val firstName = root.findViewById<EditText>(R.id.txtFirstName).text.toString().trim()
        val gender = when {
            root.findViewById<RadioButton>(R.id.rbtnMale).isChecked -> Gender.MALE
            root.findViewById<RadioButton>(R.id.rbtnFemale).isChecked -> Gender.FEMALE
            else -> null
        }
        val birthday = birthday
        val ageValidation = birthday?.let(::validateAge)

        // Every field's error is set or cleared before the combined check, so one press shows all
        // problems at once and removes errors already fixed.
        root.findViewById<TextInputLayout>(R.id.tilFirstName).error =
            if (firstName.isEmpty()) getString(R.string.my_profile_invalid_empty_field) else null
        root.findViewById<TextView>(R.id.txtGenderError).visibility = if (gender == null) View.VISIBLE else View.GONE
        root.findViewById<TextInputLayout>(R.id.tilBirthday).error = when (ageValidation) {
            AgeValidation.TOO_YOUNG -> getString(R.string.error_gem_birthday_too_young)
            // No birthday at all gets the empty-field error, not the too-young one.
            null -> getString(R.string.my_profile_invalid_empty_field)
            else -> null
        }
        root.findViewById<TextInputLayout>(R.id.tilLocality).error =
            if (municipalityId == null) getString(R.string.my_profile_invalid_empty_field) else null

        // Birthday and municipality id are copied into locals so the smart casts in the check
        // below hold for these mutable properties.
        val municipalityId = municipalityId
        val ageValid = when (ageValidation) {
            AgeValidation.VALID -> true
            else -> false
        }
        if (firstName.isNotEmpty() && gender != null && birthday != null && ageValid && municipalityId != null) {
            // The answer ends loading and moves on to the preferences step only when the host is a
            // GemsOnboardingActivity.
            model.saveUserInfo(firstName, municipalityId, gender, birthday).observe(viewLifecycleOwner, Observer {
                setLoading(false)
                (activity as? GemsOnboardingActivity)?.goToUserPreferencesScreen()
            })
        }
    }

    companion object {
        val tag: String = GemsUserInfoFragment::class.java.simpleName

        /**
         * The age a birthday must reach, used both for validation and for the picker's default
         * date.
         */
        private const val ADULT_AGE = 18
    }
}
