/*
 * A stepper that shows an integer count between a minimum and a maximum, with minus and plus image
 * buttons. Taps go through onNewValue, which hides the keyboard and lets onCountChangeListener
 * veto the change. If the change is accepted, it stores the value, emits it on valueChangeSubject
 * and calls setupState. setupState clamps the backing value, enables or greys each button at the
 * limits and refreshes the text. The currentValue and maxValue setters end with it.
 */
package cz.zalvidor.ui.views.shopping

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.res.ColorIds
import app.res.LayoutIds
import app.res.StringIds2
import app.res.resources.StyleableIds
import cz.zalvidor.extensions.getColorCompat
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.ViewUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.view_shopping_count_stepper.view.*

class CountStepperView(context : Context, attrs : AttributeSet) : BaseLinearLayout(context, attrs) {

	var currentValue : Int
		get() = _currentValue
		set(value) {
			_currentValue = value
			setupState()
		}
	var maxValue : Int
		get() = _maxValue
		set(value) {
			_maxValue = value
			setupState()
			// During init this runs before hideMinMaxLowValue is assigned, so it reads false and
			// the buttons keep their layout visibility.
			if (hideMinMaxLowValue) {
				// Buttons show only when more than one unit can be chosen, so a maxValue of 1
				// hides both.
				val showMinMax = maxValue > 1
				ViewUtils.setVisible(csvImgMinus, showMinMax)
				ViewUtils.setVisible(csvImgPlus, showMinMax)
			}
		}
	var minValue : Int
		get() = _minValue
		set(value) {
			_minValue = value
			// Raising the minimum above the current value goes through the currentValue setter, so
			// setupState runs. Lowering it leaves the minus button's enabled state untouched until
			// the next setupState.
			if (currentValue < value) currentValue = value
		}

	private var _maxValue = 0
	private var _minValue = 0
	private var _currentValue = 0

	var customTextFormatter : ((Int) -> String)? = null
		set(value) {
			field = value
			setCountText()
		}
	var onCountChangeListener : CountChangeListener = AcceptingCountListener()

	// Each read wraps the subject again. Being a BehaviorSubject, it replays the last emitted
	// value to new subscribers and emits nothing before the first change. LATEST keeps only the
	// newest value for slow consumers.
	val valueChangeObservable : Flowable<Int>
		get() = valueChangeSubject.toFlowable(BackpressureStrategy.LATEST)

	private val valueChangeSubject = BehaviorSubject.create<Int>()
	private val hideMinMaxLowValue : Boolean
	private val useCompactTextValue : Boolean

	init {
		// Inflation must come first because the property setters below touch the button and text
		// views.
		inflate(context, LayoutIds.view_shopping_count_stepper, this)

		val attributes = context.theme.obtainStyledAttributes(attrs,
			StyleableIds.CountStepperView, 0, 0)

		minValue = attributes.getInteger(StyleableIds.CountStepperView_minValue, DEFAULT_MIN_VALUE)
		maxValue =
			attributes.getInteger(StyleableIds.CountStepperView_maxValue, Int.MAX_VALUE)
		hideMinMaxLowValue =
			attributes.getBoolean(StyleableIds.CountStepperView_hideMinMaxLowValue, DEFAULT_HIDE_MIN_MAX_VALUE)
		useCompactTextValue = attributes.getBoolean(StyleableIds.CountStepperView_useCompactTextValue, DEFAULT_USE_COMPACT_TEXT_VALUE)
		attributes.recycle()

		// Resets the count to the minimum, whatever value the minValue setter left.
		_currentValue = minValue
		setupState()

		csvImgMinus.setOnClickListener { onNewValue(_currentValue - 1) }
		csvImgPlus.setOnClickListener { onNewValue(_currentValue + 1) }
	}

	fun performDecrement() {
		// Skips onCountChangeListener and emits the decremented value before setupState clamps it.
		_currentValue--
		valueChangeSubject.onNext(_currentValue)
		setupState()
	}

	fun setCounterButtonsState(state : ButtonsState) {
		val buttons = listOf(csvImgPlus, csvImgMinus)
		val buttonsVisibility = if (state == ButtonsState.HIDDEN) View.GONE else View.VISIBLE
		buttons.forEach { it.visibility = buttonsVisibility }
		when (state) {
			// DISABLED greys both buttons, while EDITABLE and HIDDEN recompute the enabled state
			// from the limits.
			ButtonsState.DISABLED -> buttons.forEach { setButtonEnabled(it, false) }
			else -> setupState()
		}
	}

	private fun hideFocusAndSoftKeyboard() {
		IntentLauncher.hideKeyboard(context as Activity)
		csvFocusableParent.requestFocus()
	}

	private fun setCountText() {
		when {
			// A custom formatter takes precedence over both the compact digits and the string
			// resource.
			customTextFormatter != null -> csvTxtContent.text = customTextFormatter?.invoke(currentValue)

			useCompactTextValue -> csvTxtContent.text = currentValue.toString()
			else -> csvTxtContent.text = context.getString(
				StringIds2.count_stepper_value, currentValue)
		}
	}

	private fun setupState() {
		// For example, min 1, max 5 and current 7 give 5, which disables plus and leaves minus
		// enabled.
		_currentValue = when {
			_currentValue > _maxValue -> _maxValue
			_currentValue < _minValue -> _minValue
			else -> _currentValue
		}
		setButtonEnabled(csvImgPlus, _currentValue != _maxValue)
		setButtonEnabled(csvImgMinus, _currentValue != _minValue)
		setCountText()
	}

	private fun onNewValue(v : Int) {
		hideFocusAndSoftKeyboard()
		// The keyboard is hidden even when the value does not change.
		if (v == _currentValue) return
		if (onCountChangeListener.matches(_currentValue, v)) {
			_currentValue = v
			// Subscribers receive v itself; any clamping happens afterwards in setupState.
			valueChangeSubject.onNext(v)
			setupState()
		}
	}

	// Only touches the button when its enabled state actually changes; disabled buttons are tinted grey
	private fun setButtonEnabled(imageView : ImageView, enabled : Boolean) {
		if (enabled) {
			if (!imageView.isEnabled) {
				imageView.isEnabled = true
				imageView.colorFilter = null
			}
		} else if (imageView.isEnabled) {
			imageView.isEnabled = false
			imageView.setColorFilter(context.getColorCompat(ColorIds.grey))
		}
	}

	companion object {
		private const val DEFAULT_MIN_VALUE = 0
		private const val DEFAULT_HIDE_MIN_MAX_VALUE = false
		private const val DEFAULT_USE_COMPACT_TEXT_VALUE = false

		enum class ButtonsState {
			EDITABLE, DISABLED, HIDDEN
		}
	}
}
