/*
 * Reacts to a calendar day being picked or cleared. For a picked day it hides the morning,
 * afternoon and evening term lists and both selected-date labels. It then asks the view model for
 * that day's supply terms and passes each emitted list, with the day, to the activity through
 * TermsObserver. A null day makes the activity hide its selected-date display.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.prolificinteractive.materialcalendarview.CalendarDay
import cz.zalvidor.ui.view_models.contents.shopping.LocalTermViewModel
import cz.zalvidor.utils.wrappers.DateWrapper

internal class DaySelectionHandler(private val activity: LocalTermActivity)
    : Function1<CalendarDay?, Unit> {
    override fun invoke(day: CalendarDay?) {
        if (day != null) {
            activity.findViewById<RecyclerView>(ViewIds.rvLocalTermsMorning).visibility = View.GONE
            activity.findViewById<RecyclerView>(ViewIds.rvLocalTermsAfternoon).visibility = View.GONE
            activity.findViewById<RecyclerView>(ViewIds.rvLocalTermsEvening).visibility = View.GONE

            activity.findViewById<TextView>(ViewIds.txtSelectedDateEmpty).visibility = View.GONE
            activity.findViewById<TextView>(ViewIds.txtSelectedDate).visibility = View.GONE

            val model = activity.model as LocalTermViewModel
            // The observer is registered with the activity as lifecycle owner, and each new
            // selection registers another observer for that date's result.
            model.loadSupplyTermsForDate(day).observe(activity, TermsObserver(day))
        } else {
            activity.hideSelectedDate()
        }
    }

    inner class TermsObserver(private val day: CalendarDay) : Observer<List<DateWrapper>> {
        override fun onChanged(terms: List<DateWrapper>) {
            activity.setupDateTerms(terms, day)
        }
    }
}
