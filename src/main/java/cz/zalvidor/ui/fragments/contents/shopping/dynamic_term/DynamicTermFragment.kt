/*
 * Shows a calendar of bookable days for one product variant and lets the user pick a check-in day
 * and, for multi-day terms, a check-out day. loadTerms asks the view model for the supply term,
 * and the view model hands the response back through the screen callbacks populateData,
 * showEmptyState and onError. populateData stores the day map, sets the calendar bounds, attaches
 * the decorators and rebuilds any saved selection. Each click goes through onDateSelected, which
 * chooses the new check-in/check-out pair and passes it to updateState. updateState routes to one
 * of three builders that rewrite the decorator day sets, then refreshes the holiday coordinator,
 * redraws the calendar and notifies the host activity. The decorators must exist before
 * populateData runs, which is why onCreate builds them.
 */
package cz.zalvidor.ui.fragments.contents.shopping.dynamic_term

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.DayViewFinder
import cz.zalvidor.domain.models.CalendarDayData
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.domain.network.responses.payment.supply_variant.HolidayDataItem
import cz.zalvidor.exceptions.SoldOutException
import cz.zalvidor.extensions.getColorCompat
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.activities.contents.shopping.DynamicTermActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.screens.contents.shopping.IDynamicTermScreen
import cz.zalvidor.ui.view_models.contents.shopping.dynamic_term.DynamicTermViewModel
import cz.zalvidor.ui.views.product.CheckInDayDecorator
import cz.zalvidor.ui.views.product.DynamicTermDecorator
import cz.zalvidor.ui.views.product.HolidayBirthdayCoordinator
import cz.zalvidor.ui.views.product.TodayDecorator
import cz.zalvidor.ui.views.product.WeekendDecorator
import cz.zalvidor.utils.ui.Tooltip
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.RangeWrapper
import app.core.R
import app.time.DateHelper
import kotlinx.android.synthetic.main.fragment_dynamic_term.*
import java.util.Date

class DynamicTermFragment : ABaseFragmentVM<DynamicTermViewModel>(), OnDateSelectedListener, IDynamicTermScreen,
    DynamicTermActivity.Companion.DynamicInfoFragment {
    /**
     * Written only in updateTextCheckInOut, so it holds a formatted range only after a full
     * check-in/check-out pair has been chosen.
     */
    override var summaryText = " "
        private set

    /**
     * checkOutDay is non-null only while checkInDay is also set. Each of the three state builders
     * sets both fields together, so no path leaves a check-out without a check-in.
     */
    private var checkInDay: CalendarDayData? = null
    private var checkOutDay: CalendarDayData? = null

    /**
     * Keys read back from saved state. populateData looks them up in the freshly loaded map, so a
     * day missing from the new data drops that part of the selection.
     */
    private var restoredCheckIn: CalendarDay? = null
    private var restoredCheckOut: CalendarDay? = null

    /**
     * Only days present in this map can be clicked into a selection. The map is empty until
     * populateData assigns it.
     */
    private var availableDays: Map<CalendarDay, CalendarDayData> = emptyMap()

    /**
     * The Left and Right decorators draw the end caps of a range and the Middle ones a flat colour
     * band. Each Selected variant draws the chosen span. All seven are assigned in initDecorators
     * and filled only through updateDecoratorDays.
     */
    private lateinit var decoratorLeft: DynamicTermDecorator
    private lateinit var decoratorLeftSelected: DynamicTermDecorator
    private lateinit var decoratorMiddle: DynamicTermDecorator
    private lateinit var decoratorMiddleSelected: DynamicTermDecorator
    private lateinit var decoratorMiddleEndSelected: DynamicTermDecorator
    private lateinit var decoratorRight: DynamicTermDecorator
    private lateinit var decoratorRightSelected: DynamicTermDecorator
    /**
     * Created with false to mark candidate days and with true to mark the chosen check-in.
     */
    private val decoratorCheckIn: CheckInDayDecorator by lazy { CheckInDayDecorator(false) }
    private val decoratorCheckInSelected: CheckInDayDecorator by lazy { CheckInDayDecorator(true) }

    /**
     * Receives the user's friends, the public holidays and the current selection, and supplies the
     * tooltip text for a clicked day.
     */
    private val holidayBirthdayCoordinator = HolidayBirthdayCoordinator()

    private lateinit var detailBundle: ProductDetailBundle

    /**
     * Both values stay null until a day is selected. hasValidData needs both of them.
     */
    val termStart get() = checkInDay?.day?.date?.let { DateWrapper.fromDate(it) }
    val termEnd get() = checkOutDay?.day?.date?.let { DateWrapper.fromDate(it) }

    /**
     * Uses a safe cast, so a host that is not a DynamicTermActivity is never notified.
     */
    private fun dataChanged() {
        val activity = (baseActivity as? DynamicTermActivity)
        activity?.currentStepChanged()

    }

    /**
     * Throws when the fragment has no context, so it is only valid once the fragment is attached.
     * It also starts observing the user's friends with the fragment as lifecycle owner.
     */
    private fun initDecorators() {
        val context = context ?: throw IllegalArgumentException()

        val colorSelected = context.getColorCompat(R.color.termSelected)
        val colorAvailable = context.getColorCompat(R.color.termAvailable)

        val left = ContextCompat.getDrawable(context, R.drawable.ic_term_left)!!
        val leftSelected = ContextCompat.getDrawable(context, R.drawable.ic_term_left_selected)!!
        val right = ContextCompat.getDrawable(context, R.drawable.ic_term_right)!!
        val rightSelected = ContextCompat.getDrawable(context, R.drawable.ic_term_right_selected)!!
        val rightEndSelected = ContextCompat.getDrawable(context, R.drawable.ic_term_middle_end_selected)!!

        // Left caps get a 2 px left inset and right caps a 2 px right inset. Every piece gets 2 px
        // at the top and bottom (see inset). The middle-end piece has no side inset, so it joins
        // the neighbouring band.
        decoratorLeft = DynamicTermDecorator(left.leftInset(), false)
        decoratorLeftSelected = DynamicTermDecorator(leftSelected.leftInset(), true)
        decoratorMiddleSelected = colorDecorator(colorSelected, true)
        decoratorMiddleEndSelected = DynamicTermDecorator(rightEndSelected.inset(), true)
        decoratorMiddle = colorDecorator(colorAvailable, false)

        decoratorRight = DynamicTermDecorator(right.rightInset(), false)
        decoratorRightSelected = DynamicTermDecorator(rightSelected.rightInset(), true)

        model.getUserFriends().observe(this, Observer {
            holidayBirthdayCoordinator.userFriends = it
        })
    }

    /**
     * The union of every set that draws as selected. The chosen check-in appears here only in
     * multi-day mode, because updateCheckInState returns early otherwise.
     */
    private fun selectedDates(): Set<CalendarDay> {
        return mutableSetOf<CalendarDay>().apply {
            addAll(decoratorCheckInSelected.checkIns)
            addAll(decoratorLeftSelected.days)
            addAll(decoratorMiddleSelected.days)
            addAll(decoratorMiddleEndSelected.days)
            addAll(decoratorRightSelected.days)
        }
    }

    /**
     * Marks every available check-in day as a candidate and clears the chosen-check-in marker.
     */
    private fun updateCheckInsHighlight() {
        val enabledCheckInDays = availableDays.values.filter { it.isCheckInDay }.map { it.day }.toSet()
        decoratorCheckIn.checkIns = enabledCheckInDays
        decoratorCheckInSelected.checkIns = emptySet()
    }

    /**
     * Clears the selection and shows every available day without any choice made.
     */
    private fun updateNoneSelectionState() {
        checkInDay = null
        checkOutDay = null

        val allAvailableCheckIns = mutableSetOf<CalendarDay>()
        val allAvailableMiddles = mutableSetOf<CalendarDay>()
        val allAvailableRightCuts = mutableSetOf<CalendarDay>()

        // The first matching branch wins. A day with a left cut that is not a check-in day goes to
        // the right-cut set only if it also has a right cut; otherwise it gets no range decorator
        // at all.
        availableDays.values.forEach {
            when {
                it.hasLeftCut && it.isCheckInDay -> allAvailableCheckIns.add(it.day)
                !it.hasLeftCut && !it.hasRightCut -> allAvailableMiddles.add(it.day)
                it.hasRightCut -> allAvailableRightCuts.add(it.day)
            }
        }

        updateCheckInsHighlight()
        updateDecoratorDays(
            allAvailableCheckIns,
            emptySet(),
            allAvailableMiddles,
            emptySet(),
            emptySet(),
            allAvailableRightCuts,
            emptySet()
        )
        updateTextNoneSelection()
    }

    /**
     * Hides the clear button and prompts the user to pick a check-in.
     */
    private fun updateTextNoneSelection() {
        btnClear.visibility = View.GONE
        txtTermHint.setText(getString(R.string.online_term_hint_check_in))
        txtTerm.text = ""
    }

    /**
     * The decorators are built before the arguments are read. A missing ARG_DATA throws
     * IllegalArgumentException, so create the fragment through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDecorators()

        detailBundle = (arguments?.getParcelable(ARG_DATA)) ?: throw IllegalArgumentException()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dynamic_term, container, false)
    }

    /**
     * Only the CalendarDay keys are saved. The full day data is looked up again once fresh terms
     * arrive.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        checkInDay?.day?.let { outState.putParcelable(ARG_CHECK_IN, it) }
        checkOutDay?.day?.let { outState.putParcelable(ARG_CHECK_OUT, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadTerms(null, emptyList())
        // will be called again, if model returns "sold out" error

        calendarView.apply {
            // Turns off the overscroll effect on the month pager. The widget itself tracks only
            // one clicked day; the range is drawn entirely by the decorators.
            findViewById<View>(R.id.mcv_pager).overScrollMode = View.OVER_SCROLL_NEVER
            selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
            setOnDateChangedListener(this@DynamicTermFragment)
        }

        // Clearing goes through updateState, so the decorators, the coordinator and the activity
        // all refresh.
        btnClear.setOnClickListener { updateState(null, null) }

        txtCheckIn.setupWithValue(
            detailBundle.checkIn,
            true,
            R.string.online_term_multi_day_local_check_in
        )
        txtcheckOut.setupWithValue(
            detailBundle.checkOut,
            true,
            R.string.online_term_multi_day_local_check_out
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        restoredCheckIn = savedInstanceState?.getParcelable(ARG_CHECK_IN)
        restoredCheckOut = savedInstanceState?.getParcelable(ARG_CHECK_OUT)
    }

    /**
     * Insets are in pixels. The top and bottom are always 2, and only the side insets vary.
     */
    private fun Drawable.inset(left: Int = 0, right: Int = 0) = InsetDrawable(this, left, 2, right, 2)

    private fun Drawable.rightInset() = inset(right = 2)

    private fun Drawable.leftInset() = inset(left = 2)

    private fun colorDecorator(colorInt: Int, isSelected: Boolean) =
        DynamicTermDecorator(ColorDrawable(colorInt).inset(), isSelected)

    /**
     * The single entry point for changing the selection. A check-out without a check-in falls
     * through to the cleared state. After any branch it updates the coordinator's selected days,
     * invalidates the decorators so the new day sets are drawn, and notifies the activity.
     */
    private fun updateState(checkIn: CalendarDayData?, checkOut: CalendarDayData?) {
        when {
            checkIn != null && checkOut != null -> updateCheckInOutSelected(checkIn, checkOut)
            checkIn != null -> updateCheckInSelected(checkIn)
            else -> updateNoneSelectionState()
        }

        holidayBirthdayCoordinator.selectedDays = selectedDates()
        calendarView.invalidateDecorators()
        dataChanged()
    }

    /**
     * A tooltip appears only for a day outside the current selection whose message is not blank.
     * It is offset by twice offset_base.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {

        if (date !in selectedDates()) {
            val description = holidayBirthdayCoordinator.message(date)

            if (description.isNotBlank()) {
                val view = DayViewFinder.findDayView(widget, date)

                view?.let {
                    val offset = resources.getDimensionPixelOffset(R.dimen.offset_base) * 2
                    Tooltip.show(
                        widget,
                        it,
                        description,
                        offset
                    )
                }
            }
        }

        // last() throws on an empty list, so every check-in day reached here must have at least
        // one check-out. A click on a day that is not in the map changes nothing. A non-check-in
        // day whose checkInDay is null clears the selection.
        if (detailBundle.maxAdditionalNights == null) {
            // Not a multi day term, a click selects the whole term of the clicked day
            if (checkInDay != null && checkOutDay != null) {
                updateState(null, null)
            } else {
                availableDays[date]?.let {
                    if (it.isCheckInDay) {
                        updateState(it, it.checkOutDays.last())
                    } else {
                        updateState(it.checkInDay, it.checkInDay?.checkOutDays?.last())
                    }
                }
            }
            return
        }

        // A local copy lets the compiler smart-cast the nullable field. Example with check-in on
        // day 10 and check-outs on days 12, 13 and 14: a click on 11 selects 10–12, a click on 13
        // selects 10–13, a click on 15 clears, and a click on 9 or 10 clears.
        val checkIn = checkInDay
        if (checkIn != null) {
            when {
                // Reset state on a click on or before the check-in day
                checkIn.day.isAfter(date) || checkIn.day == date -> updateState(null, null)
                // A click on the current check-out keeps the check-in and drops the check-out.
                date == checkOutDay?.day -> {
                    val lastCheckIn = checkInDay
                    updateState(lastCheckIn, null)
                }

                else -> {
                    val matchingCheckOut = checkIn.checkOutDays.find { it.day == date }
                    val firstCheckOut = checkIn.checkOutDays.minByOrNull { it.day.date }
                    when {
                        // Allows user to select check-out date
                        matchingCheckOut != null -> updateState(checkIn, matchingCheckOut)

                        // A day before the earliest check-out selects the earliest check-out
                        firstCheckOut != null && firstCheckOut.day.isAfter(date) -> {
                            updateState(
                                checkIn,
                                firstCheckOut
                            )
                        }

                        else -> updateState(null, null)
                    }
                }
            }
        } else {
            // No check in has been set yet, waits for any check in
            val newCheckIn = availableDays[date]
            // A click on an available day that is not a check-in day does nothing, while a click
            // on a day outside the map clears the selection.
            if (newCheckIn != null) {
                if (newCheckIn.isCheckInDay) {
                    updateState(newCheckIn, null)
                }

                // if the day is not a checkInDay it's not selectable
            } else {
                updateState(null, null)
            }
        }
    }

    /**
     * In multi-day mode it marks the reachable check-out days as candidates and marks the chosen
     * day as selected. In single-day mode it leaves the markers as they were.
     */
    private fun updateCheckInState(checkIn: CalendarDayData) {
        if (detailBundle.maxAdditionalNights == null) {
            // single day local
            return
        }


        val checkOuts = checkIn.checkOutDays.map { it.day }.toSet()
        decoratorCheckIn.checkIns = checkOuts
        decoratorCheckInSelected.checkIns = setOf(checkIn.day)
    }

    private fun updateTextCheckIn(checkIn: CalendarDayData) {
        btnClear.visibility = View.VISIBLE
        txtTermHint.setText(getString(R.string.online_term_hint_check_out))

        txtTerm.text = DateWrapper.fromDate(checkIn.day.date).toDisplayString()
    }

    /**
     * Both require calls throw IllegalArgumentException when the pair is inconsistent. Example
     * with check-outs 12, 13 and 14 and 13 chosen: day 14 goes into both the unselected middle and
     * right sets, and the selected right set stays empty. Choosing 14 instead leaves the middle
     * empty and puts 14 into the selected right set.
     */
    private fun updateCheckInOutSelected(checkIn: CalendarDayData, checkOut: CalendarDayData) {
        require(checkIn.isCheckInDay)
        require(checkIn.checkOutDays.contains(checkOut))

        checkInDay = checkIn
        checkOutDay = checkOut

        val selectedDays = checkIn.getDaysUntil(checkOut)
        val allCheckoutsUntilMax = checkIn.checkOutDays.filter { it.day.isAfter(checkOut.day) }.map { it.day }

        val lastCheckOut = checkIn.checkOutDays.maxBy { it.day.date.time }!!

        updateDecoratorDays(
            emptySet(),
            setOf(checkIn.day),
            allCheckoutsUntilMax.toSet(),
            selectedDays,
            if (!checkOut.hasRightCut) {
                // A check-out without a right cut gets the middle-end piece, so the selected band
                // ends flush with it.
                setOf(checkOut.day)
            } else {
                emptySet()
            },
            setOf(lastCheckOut.day),
            if (DateHelper.daysBetween(checkOut.day.date, lastCheckOut.day.date) == 0) {
                setOf(checkOut.day)
            } else {
                emptySet()
            }
        )

        updateSelectedState(checkIn, checkOut)
        updateTextCheckInOut(checkIn, checkOut)
    }

    /**
     * Shows the whole reachable span as available, from the chosen check-in to its latest
     * check-out.
     */
    private fun updateCheckInSelected(checkIn: CalendarDayData) {
        require(checkIn.isCheckInDay)

        checkInDay = checkIn
        checkOutDay = null

        val lastKnownCheckOut = checkIn.checkOutDays.maxBy { it.day.date.time }!!
        val selectedDays = checkIn.getDaysUntil(lastKnownCheckOut)
        // The last day joins the middle band only when it has no right cut of its own.
        if (!lastKnownCheckOut.hasRightCut) {
            selectedDays.add(lastKnownCheckOut.day)
        }

        updateDecoratorDays(
            setOf(checkIn.day),
            emptySet(),
            selectedDays,
            emptySet(),
            emptySet(),
            setOf(lastKnownCheckOut.day),
            emptySet()
        )

        updateCheckInState(checkIn)
        updateTextCheckIn(checkIn)
    }

    /**
     * After a full selection, only the check-outs later than the chosen one stay marked, and the
     * chosen-check-in marker is cleared.
     */
    private fun updateSelectedState(checkIn: CalendarDayData, checkOut: CalendarDayData) {
        val enabledCheckIns = checkIn.checkOutDays.filter { it.day.isAfter(checkOut.day) }
            .map { it.day }
            .toSet()

        decoratorCheckIn.checkIns = enabledCheckIns
        decoratorCheckInSelected.checkIns = emptySet()
    }

    private fun updateTextCheckInOut(checkIn: CalendarDayData, checkOut: CalendarDayData) {
        btnClear.visibility = View.VISIBLE

        val firstDateWrapped = DateWrapper.fromDate(checkIn.day.date)
        val lastDateWrapped = DateWrapper.fromDate(checkOut.day.date)

        val rangeWrapper = RangeWrapper.create(
            firstDateWrapped,
            lastDateWrapped,
            detailBundle.checkIn,
            detailBundle.checkOut
        )
        // The separator is set before to() builds the summary string.
        rangeWrapper.withSeparator(getString(R.string.delimiter_dash))

        summaryText = rangeWrapper.run {
            to()
        }

        txtTerm.text = summaryText

        // The first matching branch decides the hint. If none matches, the hint keeps its previous
        // text. Example for the multi-day branch: a getDaysUntil size of 3 gives a dayCount of 5.
        when {
            detailBundle.checkIn.isNotBlank() && detailBundle.checkOut.isNotBlank() -> txtTermHint.text = ""
            detailBundle.maxAdditionalNights != null && detailBundle.priceUnit != null -> {
                val nights = checkIn.getDaysUntil(checkOut).size
                updateTextDaysSummary(nights + 2)
            }
            detailBundle.checkIn.isBlank() && detailBundle.checkOut.isBlank() -> {
                val nights = detailBundle.travelDays!!
                updateTextDaysSummary(nights)
            }
        }


    }

    /**
     * The nights count is one less than the days count. For example, 5 gives five days and four
     * nights, each with its own plural form.
     */
    private fun updateTextDaysSummary(dayCount: Int) {
        txtTermHint.text = getString(
            R.string.dynamic_term_duration_specific,
            resources.getQuantityString(R.plurals.for_days_count, dayCount, dayCount),
            resources.getQuantityString(R.plurals.for_nights_count, dayCount - 1, dayCount - 1)
        )
    }

    override fun populateData(
        availableDays: Map<CalendarDay, CalendarDayData>,
        minDate: Date?,
        maxDate: Date?,
        publicHolidays: List<HolidayDataItem>
    ) {
        // The local copy resolves the view lookup once for the whole method.
        val calendarView = calendarView

        this.availableDays = availableDays

        // A bound is applied only when it is non-null. The cached position keeps the shown month
        // when the calendar state is rebuilt.
        calendarView.state()
            .edit()
            .apply {
                minDate?.also { setMinimumDate(it) }
                maxDate?.also { setMaximumDate(it) }
                isCacheCalendarPositionEnabled(true)
            }
            .commit()

        holidayBirthdayCoordinator.setPublicHolidays(publicHolidays)

        // All decorators are removed before they are re-added, so a reload after a sold-out error
        // does not register duplicates.
        calendarView.removeDecorators()
        calendarView.addDecorators(
            TodayDecorator(),
            WeekendDecorator(),
            decoratorLeft,
            decoratorLeftSelected,
            decoratorMiddle,
            decoratorMiddleEndSelected,
            decoratorMiddleSelected,
            decoratorRight,
            decoratorRightSelected,
            decoratorCheckIn,
            decoratorCheckInSelected
        )
        holidayBirthdayCoordinator.attachDecorators(calendarView)

        // The check-in is restored only when its day exists in the new map, and the check-out
        // falls back to null the same way. The restored fields are never cleared, so each later
        // populateData call re-applies them.
        when (val checkIn = restoredCheckIn?.let { availableDays[it] }) {
            null -> updateState(null, null)
            else -> {
                updateState(checkIn, restoredCheckOut?.let { availableDays[it] })
            }
        }

        calendarView.selectionColor = Color.WHITE

        isLoading(false)
        // The calendar reveal is animated with quickTransition.
        TransitionManager.beginDelayedTransition(container, quickTransition)
        calendarView.visibility = View.VISIBLE
    }

    /**
     * Hides the calendar and shows loading until a callback arrives. Each call registers one more
     * observer on the model's result, with the fragment as owner.
     */
    fun loadTerms(adult: Int?, children: List<Int>) {
        calendarView.visibility = View.GONE
        isLoading(true)

        model.getSupplyTerm(detailBundle.variantId, adult, children)
            .observe(this, Observer {
                model.deliverResponse(this@DynamicTermFragment, it)
            })
    }

    /**
     * All seven sets are replaced together, so no day from the previous state survives. The redraw
     * happens only when updateState invalidates the decorators.
     */
    private fun updateDecoratorDays(
        left: Set<CalendarDay>,
        leftSelected: Set<CalendarDay>,
        middle: Set<CalendarDay>,
        middleSelected: Set<CalendarDay>,
        middleEndSelected: Set<CalendarDay>,
        right: Set<CalendarDay>,
        rightSelected: Set<CalendarDay>
    ) {
        decoratorLeftSelected.days = leftSelected
        decoratorMiddleSelected.days = middleSelected
        decoratorMiddleEndSelected.days = middleEndSelected
        decoratorRightSelected.days = rightSelected

        decoratorLeft.days = left
        decoratorMiddle.days = middle
        decoratorRight.days = right
    }

    /**
     * After the base handling, a sold-out error reloads the terms with the activity's guest
     * counts. When the host is not a DynamicTermActivity, adults is null and children is empty.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        if (throwable is SoldOutException) {
            val activityModel = (baseActivity as? DynamicTermActivity)?.model
            loadTerms(activityModel?.adults, activityModel?.children ?: emptyList())
        }
    }

    /**
     * The term is valid only when both a check-in and a check-out are chosen.
     */
    override fun hasValidData() = termStart != null && termEnd != null

    companion object {
        private val TAG: String = DynamicTermFragment::class.java.simpleName

        private const val ARG_CHECK_IN = "arg-check-in"
        private const val ARG_CHECK_OUT = "arg-check-out"
        private const val ARG_DATA = "arg-data"

        /**
         * Stores the product bundle under ARG_DATA, which onCreate requires.
         */
        fun newInstance(detailBundle: ProductDetailBundle) = DynamicTermFragment()
            .apply {
                arguments = bundleOf(
                    ARG_DATA to detailBundle
                )
            }
    }

    /**
     * The change is posted to the container, so the transition starts after the current layout
     * pass. It hides the fixed bottom area and shows the empty view.
     */
    override fun showEmptyState() {
        isLoading(false)
        container.post {
            TransitionManager.beginDelayedTransition(container, quickTransition)
            containerFixedBottom.visibility = View.GONE
            containerEmpty.visibility = View.VISIBLE
        }
    }

    private fun isLoading(isLoading: Boolean) = setLoading(isLoading)

    /**
     * Created lazily because it reads resources, which need an attached fragment. All transitions
     * run together for the platform's short animation duration.
     */
    private val quickTransition by lazy { AutoTransition().apply {
        setOrdering(TransitionSet.ORDERING_TOGETHER)
        setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    } }
}
