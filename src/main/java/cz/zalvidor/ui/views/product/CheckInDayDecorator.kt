/*
 * Calendar decorator that gives each day in checkIns a check-in background, choosing the selected
 * or normal look by the constructor flag. The drawables live in the companion, so all instances
 * share each lazily built drawable, created from the application context on first use.
 * shouldDecorate reads whatever set checkIns currently holds.
 */
package cz.zalvidor.ui.views.product

import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.res.Drawables
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import cz.zalvidor.app.App

class CheckInDayDecorator(private val isSelected: Boolean) : DayViewDecorator {
companion object {

        /**
         * Two nested insets of 2 pixels each give 4 pixels per side, while the selected drawable
         * below has a single 2-pixel inset.
         */
        private val checkInDrawable: InsetDrawable by lazy {
            InsetDrawable(
                InsetDrawable(
                    ContextCompat.getDrawable(App.getAppContext(), Drawables.ic_term_checkin),
                    2
                ), 2
            )
        }

        private val checkInSelectedDrawable: InsetDrawable by lazy {
            InsetDrawable(
                ContextCompat.getDrawable(App.getAppContext(), Drawables.ic_term_checkin_selected)!!,
                2
            )
        }

    }
    var checkIns: Set<CalendarDay> = emptySet()

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return checkIns.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        // White text is added only for the selected style, to stand out on its background.
        if (isSelected) {
            view.addSpan(ForegroundColorSpan(Color.WHITE))
        }
        view.setBackgroundDrawable(if (isSelected) checkInSelectedDrawable else checkInDrawable)
    }
}
