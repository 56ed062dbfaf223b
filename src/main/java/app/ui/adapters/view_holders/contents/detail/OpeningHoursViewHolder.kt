package app.ui.adapters.view_holders.contents.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHours
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * A day of a premise's opening hours (days 1..7 from Monday): the day's name and its morning and evening hours,
 * or "closed" for a day without hours.
 */
class OpeningHoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

	private val txtDay: TextView = itemView.findViewById(R.id.txtDay)
	private val txtHours: TextView = itemView.findViewById(R.id.txtHours)

	fun bind(hours: PremiseHours) {
		txtDay.text = dayName(hours.dayNumber)
		// A half of the day is shown if either end is set. For example, 8:00 and 12:00 with an
		// empty evening gives "8:00–12:00"; all four empty gives closed.
		txtHours.text = listOf(hours.morningFrom to hours.morningTill, hours.eveningFrom to hours.eveningTill)
			.filter { (from, till) -> from.isNotEmpty() || till.isNotEmpty() }
			.joinToString(", ") { (from, till) -> "$from–$till" }
			.ifEmpty { itemView.context.getString(R.string.premise_closed) }
	}

	fun bindEmpty(dayNumber: Int) {
		txtDay.text = dayName(dayNumber)
		txtHours.text = itemView.context.getString(R.string.premise_closed)
	}

	/**
	 * DayOfWeek.of throws for numbers outside 1..7, where 1 is Monday.
	 */
	private fun dayName(dayNumber: Int): String =
		DayOfWeek.of(dayNumber).getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
}
