package cz.zalvidor.ui.views.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.res.StringIds2
import cz.zalvidor.domain.enums.user.Gender

/**
 * The gender choice of the profile edit screen (viewGenderChoice): man or woman. A user whose gender is not given
 * sees nothing checked and keeps that gender until one is checked.
 */
class GenderChoiceView(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    private var initialGender: Gender? = null

    private val buttons = listOf(
        Gender.MALE to StringIds2.man,
        Gender.FEMALE to StringIds2.woman
    ).associate { (gender, textRes) ->
        gender to RadioButton(context).also {
            // Generated ids keep the two buttons apart for check() and checkedRadioButtonId.
            it.id = View.generateViewId()
            it.setText(textRes)
            addView(it)
        }
    }

    init {
        orientation = HORIZONTAL
    }

    fun setup(gender: Gender?, isEditable: Boolean) {
        initialGender = gender
        when (gender) {
            Gender.MALE, Gender.FEMALE -> check(buttons.getValue(gender).id)
            // NONE, UNKNOWN and null leave nothing checked.
            Gender.NONE, Gender.UNKNOWN, null -> clearCheck()
        }
        // Disabling the group does not disable its children, so each button is disabled too.
        isEnabled = isEditable
        buttons.values.forEach { it.isEnabled = isEditable }
    }

    fun getCheckedGender(): Gender? =
        buttons.entries.firstOrNull { it.value.id == checkedRadioButtonId }?.key ?: initialGender
}
