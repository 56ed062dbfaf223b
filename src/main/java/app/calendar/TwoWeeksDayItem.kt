/*
 * Renders one day of a two-week calendar strip as a list item: the day number, or an icon if a
 * holiday or birthday is marked. It then styles the cell by its state and reports taps with the
 * day. The item's id, equals and hashCode all come only from the day and its state.
 */
package app.calendar

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.widget.TextView
import app.res.ColorIds
import app.res.Drawables
import app.res.LayoutIds
import app.res.ViewIds
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.extensions.getColorCompat

/**
 * holidayBirthdayState and onClickAction play no part in equals or the id, so two items that
 * differ only in those compare equal.
 */
class TwoWeeksDayItem(
        val calendarDay: CalendarDay,
        private val state: State,
        private val holidayBirthdayState: HolidayBirthdayState,
        private val onClickAction: (CalendarDay) -> Unit
) : Item(computeHash(calendarDay, state).toLong()) {
	enum class State {
		AVAILABLE,
		TODAY,
		SELECTED,
		NORMAL,
		TODAY_AVAILABLE,
	}

	enum class HolidayBirthdayState {
		NONE,
		BIRTHDAY,
		HOLIDAY,
		HOLIDAY_BIRTHDAY
	}

	companion object {
		// Used both as the item id and as the hash code
		fun computeHash(calendarDay: CalendarDay, state: State): Int = calendarDay.hashCode() * 31 + state.ordinal
	}

	override fun getLayout(): Int = LayoutIds.item_two_weeks_day

	override fun equals(other: Any?): Boolean = other is TwoWeeksDayItem && calendarDay == other.calendarDay && state == other.state

	override fun hashCode(): Int = computeHash(calendarDay, state)

	override fun bind(holder: GroupieViewHolder, position: Int) {
		val txtText = holder.containerView.findViewById<TextView>(ViewIds.txtText)

		// When an icon applies, it replaces the day number instead of appearing next to it.
		if (holidayBirthdayState == HolidayBirthdayState.NONE)
			txtText.text = calendarDay.day.toString()
		else {
			val imageSpan = ImageSpan(
					txtText.context,
					when (holidayBirthdayState) {
						// This branch cannot be reached here, but `when` used as an expression
						// must cover every enum value.
						HolidayBirthdayState.NONE             -> 0
						HolidayBirthdayState.BIRTHDAY         -> Drawables.ic_calendar_birthday
						HolidayBirthdayState.HOLIDAY          -> Drawables.ic_flag
						HolidayBirthdayState.HOLIDAY_BIRTHDAY -> Drawables.ic_calendar_birthday_holiday
					}
			)

			txtText.text = SpannedString(
					SpannableStringBuilder().apply {
						val spanStart = length
						// The single space only holds the ImageSpan, so the span covers index 0 to
						// 1 of the built text.
						append(' ')
						setSpan(imageSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					}
			)
		}

		// Colour, typeface and background are reset before the state styling because a reused view
		// may still carry styling from an earlier bind.
		txtText.setTextColor(txtText.context.getColorCompat(ColorIds.textColor))
		txtText.setTypeface(null, Typeface.NORMAL)
		txtText.setBackgroundResource(0)

		when (state) {
			State.TODAY_AVAILABLE -> {
				txtText.setBackgroundResource(Drawables.ic_term_available)
				txtText.setTypeface(null, Typeface.BOLD)
			}
			State.AVAILABLE       -> {
				txtText.setBackgroundResource(Drawables.ic_term_available)
			}
			State.TODAY           -> {
				txtText.setTypeface(null, Typeface.BOLD)
			}
			State.SELECTED        -> {
				txtText.setBackgroundResource(Drawables.ic_term_local)
				txtText.setTextColor(txtText.context.getColorCompat(ColorIds.white))
			}
			State.NORMAL          -> {
				// A hex literal with the top bit set is a Long in Kotlin, so toInt() is needed to
				// pass it as a colour int.
				txtText.setTextColor(0xffcccccc.toInt())
			}
		}

		// The listener is set again on every bind so that it captures this item's calendarDay.
		txtText.setOnClickListener { onClickAction.invoke(calendarDay) }
	}
}
