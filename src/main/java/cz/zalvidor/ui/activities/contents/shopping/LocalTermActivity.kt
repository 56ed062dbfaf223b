/*
 * Lets the user pick a local appointment slot for one product variant and then hands the choice to
 * the shopping flow. onCreate reads the product bundle and an optional filter from the intent, and
 * has the view model apply that filter. The view model's term data fills the expandable calendar,
 * and tapping a day splits that day's slots into morning, afternoon and evening lists. Picking a
 * slot shows a loading overlay, fetches the supply variant for that slot, opens the shopping
 * screen and closes this one. The filter's date is kept in preselectedDate and is used by the
 * first data load only.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View

import androidx.annotation.StringRes
import androidx.core.text.parseAsHtml
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import app.filters.errors.getSupplyVariant
import app.filters.errors.logAddToCart
import app.payment.giftwrap.LocalTermItem
import app.res.R

import cz.zalvidor.domain.analytics_events.shopping.PurchaseEvent
import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.enums.filters.TimeFilterType
import cz.zalvidor.domain.models.DynamicShoppingData
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.HolidayDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.domain.network.responses.payment.supply_variant.TermDataItem
import cz.zalvidor.extensions.getColor
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.shopping.LocalTermViewModel
import cz.zalvidor.utils.wrappers.DateWrapper

import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_local_term.*

class LocalTermActivity : ABaseActivityVM<LocalTermViewModel>() {
    companion object {

        /**
         * The bundle and the nullable filter go in as parcelable extras, and onCreate reads them
         * back under the same two keys.
         */
        fun start(context: Context, detailBundle: ProductDetailBundle, localTermFilter: CompositeFilterDataItem?) {
            context.startActivity(
                Intent(context, LocalTermActivity::class.java)
                    .putExtra(LocalTermActivity.ARG_DATA, detailBundle)
                    .putExtra(LocalTermActivity.ARG_LOCAL_TERM_FILTER, localTermFilter)
            )
        }

        private const val ARG_DATA = "arg-data"
        private const val ARG_LOCAL_TERM_FILTER = "arg-local-term-filter"
    }

    override val contentLayoutResId = R.layout.activity_local_term

    // Set in onCreate from the intent before anything reads it; the header, the supply-variant
    // request and the shopping screen all use it.
    private lateinit var detailBundle: ProductDetailBundle

    // Holds the date that applyFilter returned, waiting until the calendar has data; populateData
    // sets it back to null once it has been used.
    private var preselectedDate: DateWrapper? = null

    // Each section goes into the adapter of its own list in init, and populateDateTerms replaces
    // its contents on every day selection.
    private val sectionMorningTerms by lazy { Section() }
    private val sectionAfternoonTerms by lazy { Section() }
    private val sectionEveningTerms by lazy { Section() }

    override fun provideUpNavigationByActivity() = true

    // Only the selected-date header is hidden here; the three lists keep whatever visibility they
    // had.
    private fun clearSelection() {
        txtSelectedDate.visibility = View.GONE
    }

    // Collects the terms of every day into one list and groups them by period. A button is enabled
    // when at least one term anywhere falls in its period, so data with only MORNING and EVENING
    // terms disables the afternoon button. Terms of any other type are ignored.
    private fun setButtonsState(allTerms: List<TermDataItem>) {
        val termsData = ArrayList<DateWrapper>()
        allTerms.forEach { termsData.addAll(it.terms) }

        val termsByFilter = termsData.groupBy { it.timeFilterType }
        val morningTerms = termsByFilter[TimeFilterType.MORNING] ?: listOf()
        val afternoonTerms = termsByFilter[TimeFilterType.AFTERNOON] ?: listOf()
        val eveningTerms = termsByFilter[TimeFilterType.EVENING] ?: listOf()

        btnMorning.isEnabled = morningTerms.isNotEmpty()
        btnAfternoon.isEnabled = afternoonTerms.isNotEmpty()
        btnEvening.isEnabled = eveningTerms.isNotEmpty()
    }

    // Hides the overlay that onTermSelected showed, so a failed request does not leave the screen
    // blocked.
    override fun onError(throwable: Throwable) {
        super.onError(throwable)

        viewLoadingOverlayBackground.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        // The ProductDetailBundle extra is always supplied by start.
        this.detailBundle = intent.getParcelableExtra(ARG_DATA)
        viewProductNameHeader.setData(detailBundle.productInfoData.title, detailBundle.productInfoData.subtitle, detailBundle.productInfoData.price, detailBundle.onlineTermDuration)

        model.getUserFriends().observe(this, Observer<List<UserFriend>> {
            viewExpandableCalendar.setUserFriends(it)
        })

        model.publicHolidays.observe(this, Observer<List<HolidayDataItem>> {
            viewExpandableCalendar.setPublicHolidays(it)
        })

        // populateData runs again on every emission, not only on the first one.
        model.availableTermsData.observe(this, Observer(::populateData))

        val localTermFilter = intent.getParcelableExtra<CompositeFilterDataItem>(ARG_LOCAL_TERM_FILTER)
        // Gives back the time filters to pre-check on the buttons and an optional date for the
        // first calendar selection.
        val (selectedFilters, filterDate) = model.applyFilter(detailBundle.variantId, localTermFilter)
        preselectedDate = filterDate

        // A tapped day asks the model for its terms, then shows either the grouped lists or the
        // empty message.
        viewExpandableCalendar.setOnDateSelectedListener { date ->
            setupDateTerms(model.getTermsForDate(date), date)
        }

        // Each of the three lists gets a separate adapter that wraps one of the three sections.
        rvLocalTermsMorning.init(sectionMorningTerms)
        rvLocalTermsAfternoon.init(sectionAfternoonTerms)
        rvLocalTermsEvening.init(sectionEveningTerms)

        initFilterButtons(selectedFilters)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button shows the close icon set above, and it simply finishes the activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // availableDates is the set of start-day millis. The bounds are widened to whole months: the
    // earliest start day moves back to the first day of its month, and the latest moves forward to
    // the last day of its month. For example, terms from 14 March to 3 May give a range of 1 March
    // to 31 May. Empty data makes both bounds null.
    private fun populateData(data: List<TermDataItem>) {
        val availableDates = data.asSequence().map { termDay -> termDay.startDay.timeInMillis }.toSet()
        val minDate = data.minByOrNull { termDay -> termDay.startDay.timeInMillis }?.startDay?.let { date ->
            val minCalendar = Calendar.getInstance()
            minCalendar.time = date.date
            minCalendar[Calendar.DAY_OF_MONTH] = 1
            minCalendar.time
        }
        val maxDate = data.maxByOrNull { termDay -> termDay.startDay.timeInMillis }?.startDay?.let { date ->
            val maxCalendar = Calendar.getInstance()
            maxCalendar.time = date.date
            maxCalendar[Calendar.DAY_OF_MONTH] = maxCalendar.getActualMaximum(Calendar.DATE)
            maxCalendar.time
        }

        // the date from the filter is selected only on the first load
        this.preselectedDate?.date?.let { date ->
            viewExpandableCalendar.setSelectedDate(CalendarDay.from(date), false)
            // Cleared so that later emissions leave the user's own choice in place.
            this.preselectedDate = null
        }

        viewExpandableCalendar.setAvailableDates(availableDates, minDate, maxDate)
        viewExpandableCalendar.visibility = View.VISIBLE

        // Uses model.allTerms rather than the data parameter to decide which period buttons are
        // enabled.
        setButtonsState(model.allTerms)

        setLoading(false)
    }

    // A button starts checked when its period is in the set from applyFilter. Its label has two
    // lines: the period name, then an hour hint. The hints are formatted with the boundary values
    // 12 and 17, and neighbouring periods share the same value. On click, the header is hidden
    // first, and then the matching filter listener gets the button, this activity and the same
    // set.
    private fun initFilterButtons(timeFilters: Set<TimeFilterType>) {
        btnMorning.run {
            isChecked = timeFilters.contains(TimeFilterType.MORNING)
            val morningTimeHint = getString(R.string.time_range_morning_hint, 12)
            text = createTimeRangeFilterText(R.string.time_range_morning, morningTimeHint)
            setOnClickListener { clearSelection(); MorningFilterClickListener(this, this@LocalTermActivity, timeFilters).onClick(it) }
        }

        btnAfternoon.run {
            isChecked = timeFilters.contains(TimeFilterType.AFTERNOON)
            val noonTimeHint = getString(R.string.time_range_afternoon_hint, 12, 17)
            text = createTimeRangeFilterText(R.string.time_range_afternoon, noonTimeHint)
            setOnClickListener { clearSelection(); AfternoonFilterClickListener(this, this@LocalTermActivity, timeFilters).onClick(it) }
        }

        btnEvening.run {
            isChecked = timeFilters.contains(TimeFilterType.EVENING)
            val eveningTimeHint = getString(R.string.time_range_evening_hint, 17)
            text = createTimeRangeFilterText(R.string.time_range_evening, eveningTimeHint)
            setOnClickListener { clearSelection(); EveningFilterClickListener(this, this@LocalTermActivity, timeFilters).onClick(it) }
        }
    }

    // An empty list leads to the unavailable-date message; otherwise the day's terms fill the
    // three lists.
    internal fun setupDateTerms(dateTerms: List<DateWrapper>, date: CalendarDay) {
        if (dateTerms.isEmpty()) {
            showDateEmptyState(date)
        } else {
            populateDateTerms(date, dateTerms)
        }
    }

    // no day is selected (DaySelectionHandler)
    internal fun hideSelectedDate() {
        txtSelectedDate.visibility = View.GONE
        txtSelectedDateEmpty.visibility = View.GONE
        rvLocalTermsMorning.visibility = View.GONE
        rvLocalTermsAfternoon.visibility = View.GONE
        rvLocalTermsEvening.visibility = View.GONE
    }

    // Hides the header and all three lists, then shows the message built from the readable date.
    // parseAsHtml lets markup in the string resource take effect.
    private fun showDateEmptyState(date: CalendarDay) {
        txtSelectedDate.visibility = View.GONE
        rvLocalTermsMorning.visibility = View.GONE
        rvLocalTermsAfternoon.visibility = View.GONE
        rvLocalTermsEvening.visibility = View.GONE

        txtSelectedDateEmpty.visibility = View.VISIBLE
        txtSelectedDateEmpty.text = getString(R.string.local_term_selected_date_unavailable, date.toReadable()).parseAsHtml()
    }

    // Logs the add-to-cart event with the bundle's product fields. It then passes the slot,
    // wrapped as LocalTermData together with the online term duration, to the shopping screen.
    // Finishing afterwards means back does not return to this picker.
    private fun showShoppingScreen(data: SupplyVariantData, localTermData: DateWrapper) {
        setLoading(false)
        model.logAddToCart(detailBundle.productId, detailBundle.productInfoData.title, detailBundle.category, detailBundle.productInfoData.price)
        ShoppingActivity.start(this, data, detailBundle, DynamicShoppingData.LocalTermData(localTermData, onlineTermDuration = detailBundle.onlineTermDuration), specialType = PurchaseEvent.PurchaseSpecialType.LOCAL_ONLINE_TERM)
        finish()
    }

    // Converts the calendar day through DateWrapper to get the text shown in the header and the
    // empty message.
    private fun CalendarDay.toReadable() = DateWrapper.from(this.date).readableDate

    // With the item animator set to null, section updates swap items without animating. With
    // nested scrolling off, the list does not take part in nested scrolling on its own.
    private fun RecyclerView.init(termsSection: Section) {
        layoutManager = LinearLayoutManager(this@LocalTermActivity)
        itemAnimator = null
        adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(termsSection)
        }
        isNestedScrollingEnabled = false
    }

    // Groups one day's terms by period and fills each section with items whose click calls
    // onTermSelected. All three lists are made visible even when a section is empty. For example,
    // a day with only MORNING and EVENING terms shows an empty afternoon list.
    private fun populateDateTerms(date: CalendarDay, data: List<DateWrapper>) {
        val termsByFilter = data.groupBy { it.timeFilterType }
        val morningTerms = termsByFilter[TimeFilterType.MORNING] ?: listOf()
        val afternoonTerms = termsByFilter[TimeFilterType.AFTERNOON] ?: listOf()
        val eveningTerms = termsByFilter[TimeFilterType.EVENING] ?: listOf()

        sectionMorningTerms.update(morningTerms.map { LocalTermItem(it, ::onTermSelected) })
        sectionAfternoonTerms.update(afternoonTerms.map { LocalTermItem(it, ::onTermSelected) })
        sectionEveningTerms.update(eveningTerms.map { LocalTermItem(it, ::onTermSelected) })

        rvLocalTermsMorning.visibility = View.VISIBLE
        rvLocalTermsAfternoon.visibility = View.VISIBLE
        rvLocalTermsEvening.visibility = View.VISIBLE
        txtSelectedDate.visibility = View.VISIBLE
        txtSelectedDate.text = getString(R.string.local_term_selected_date, date.toReadable())
    }

    // Shows the overlay and the loading state, then asks for the supply variant using the slot's
    // apiFormat. Each value the LiveData emits opens the shopping screen.
    private fun onTermSelected(localTermData: DateWrapper) {
        viewLoadingOverlayBackground.visibility = View.VISIBLE
        setLoading(true)
        model.getSupplyVariant(detailBundle.variantId, localTermData.apiFormat).observe(this, Observer<SupplyVariantData> {
            showShoppingScreen(it, localTermData)
        })
    }

    // Appends the label, a newline and then the hint. The light color span covers only the hint,
    // starting at the length recorded before it was appended. The result is copied into an
    // immutable SpannedString.
    private fun createTimeRangeFilterText(@StringRes textRes: Int, hint: String): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(getString(textRes))
        builder.append('\n')

        val color = getColor(this, R.color.textColorLight)
        val colorSpan = ForegroundColorSpan(color)

        val start = builder.length
        builder.append(hint)
        builder.setSpan(colorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }
}
