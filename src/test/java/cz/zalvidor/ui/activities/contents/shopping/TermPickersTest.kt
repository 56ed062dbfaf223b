/*
 * Starts each term screen straight from a hand-built ProductDetailBundle instead of going through
 * the product detail, with ShopServerRule serving the terms. Each picker test chooses people or a
 * time as a user would. It then reads the intent the screen started for ShoppingActivity and
 * checks the variant and the chosen term in its ProductVariantData. The travel agency test follows
 * a request from its draft token to the record the server stores.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.CalendarDay
import cz.zalvidor.AndroidHost.waitUntil
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicPeopleDB
import cz.zalvidor.domain.models.DynamicShoppingData
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.ui.fragments.contents.shopping.dynamic_term.DynamicTermFragment
import cz.zalvidor.ui.views.shopping.CountStepperView
import cz.zalvidor.ui.views.shopping.ProductInfoView
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.synthetic.main.activity_dynamic_term.*
import kotlinx.android.synthetic.main.activity_local_term.*
import kotlinx.android.synthetic.main.activity_travel_agency.*
import kotlinx.android.synthetic.main.fragment_dynamic_term.*
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.util.TimeZone

// the term pickers as the variant detail starts them, against the shop server stand-in: the days and times the server
// has for the variant are offered, and the chosen term is handed to the checkout (ShoppingActivity)
@RunWith(RobolectricTestRunner::class)
class TermPickersTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    @Before
    fun setUp() {
        // the stand-in's terms are at UTC times
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Joda keeps its own default zone apart from java.util's, so it is set on its own.
        DateTimeZone.setDefault(DateTimeZone.UTC)
    }

    /**
     * Builds the screens' input. Without dynamicPeople the bundle carries 75 and then null, and
     * that 75 is the onlineTermDuration the local test expects; with dynamicPeople the two values
     * are null and 3.
     */
    private fun bundle(productId: Long, variantId: Long, title: String, price: Int, dynamicPeople: DynamicPeopleDB?) = ProductDetailBundle(
        productId, variantId, 1, "Cestování", null, if (dynamicPeople == null) 75 else null, if (dynamicPeople == null) null else 3, null, "", "",
        DateWrapper.fromMillis(1972684800000), SourceScreen.CATEGORY_FEED, null, null,
        ProductInfoView.ProductInfoData(title, title, "", 1L, MoneyWrapper.of(BigDecimal(price)), null, 2,
            DateWrapper.fromMillis(1704067200000), DateWrapper.fromMillis(1972684800000), "", "", null),
        emptyList(), dynamicPeople, false, 2, ""
    )

    private fun day(date: String) = CalendarDay.from(DateWrapper.fromApiString("${date}T00:00:00Z")!!.date)

    @Test
    fun dynamicTermOffersTheStaysForThePeopleAndHandsTheChosenOneToTheCheckout() {
        val intent = Intent(app, DynamicTermActivity::class.java)
            .putExtra("arg-data", bundle(103, 1031, "Víkend v Hotelu Pod Lesem", 3490, DynamicPeopleDB(2, 0, true, 1)))
            .putExtra("arg-open-voucher", false)
        // setup runs the activity up to resume, and the idle lets its posted work run before the
        // counters are read.
        val activity = Robolectric.buildActivity(DynamicTermActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // people: as many adults as the beds allow; one adult fewer
        val counterAdult = activity.findViewById<CountStepperView>(R.id.counterAdult)
        // The current value and the maximum are both 2, so the counter starts full.
        assertEquals(2, counterAdult.currentValue)
        assertEquals(2, counterAdult.maxValue)
        counterAdult.findViewById<View>(R.id.csvImgMinus).performClick()
        // One tap on minus lowers the model's adults to 1, and continue stays enabled.
        assertEquals(1, activity.model.adults)
        assertTrue(activity.btnContinue.isEnabled)

        // term: the stays with room for one person
        activity.btnContinue.performClick()
        // Exactly one term fragment has to be attached after continue, or single throws.
        val termFragment = activity.supportFragmentManager.fragments.filterIsInstance<DynamicTermFragment>().single()
        waitUntil { termFragment.calendarView.visibility == View.VISIBLE }
        // Continue stays disabled until a stay is chosen.
        assertFalse(activity.btnContinue.isEnabled)
        // One tap picks the start, and the screen fills in the end two days later, as the next
        // checks show.
        termFragment.onDateSelected(termFragment.calendarView, day("2031-07-03"), true)
        assertEquals(day("2031-07-03").date, termFragment.termStart!!.date)
        assertEquals(day("2031-07-05").date, termFragment.termEnd!!.date)
        assertTrue(activity.btnContinue.isEnabled)

        // the checkout gets the supply, the people and the term
        activity.btnContinue.performClick()
        // peek waits for the start without taking it, so nextStartedActivity can take it
        // afterwards.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ShoppingActivity::class.java.name, next.component!!.className)
        val data = next.getParcelableExtra<ShoppingActivity.ProductVariantData>("arg_product_variant_data")!!
        assertEquals(1031L, data.supplyVariantData.variantSupply.variantId)
        // A dynamic term reaches the checkout as FlexiTermData with the people and the stay range.
        val term = data.dynamicShoppingData as DynamicShoppingData.FlexiTermData
        assertEquals(1, term.adults)
        assertEquals(day("2031-07-03").date, term.validityDateRange.dateFrom.date)
        assertEquals(day("2031-07-05").date, term.validityDateRange.dateTo.date)
        // The picker finishes itself once it has handed over the term.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun localTermShowsTheTimesOfTheDayFiltersThemByPartOfTheDayAndHandsTheChosenOneToTheCheckout() {
        val intent = Intent(app, LocalTermActivity::class.java)
            .putExtra("arg-data", bundle(105, 1051, "Masáž lávovými kameny", 890, null))
        val activity = Robolectric.buildActivity(LocalTermActivity::class.java, intent).setup().get()
        // Waits for the calendar to be shown before any state is read.
        waitUntil { activity.viewExpandableCalendar.visibility == View.VISIBLE }
        assertTrue(activity.btnMorning.isEnabled && activity.btnAfternoon.isEnabled && activity.btnEvening.isEnabled)
        // Without a filter, two days have terms, in date order.
        assertEquals(listOf(day("2031-07-03").date, day("2031-07-04").date), activity.model.availableTermsData.value!!.map { it.startDay.date })

        // the times of a day, by part of the day
        activity.viewExpandableCalendar.setSelectedDate(day("2031-07-03"), true)
        shadowOf(Looper.getMainLooper()).idle()
        // The picked day has one term in each part of the day.
        assertEquals(1, activity.rvLocalTermsMorning.adapter!!.itemCount)
        assertEquals(1, activity.rvLocalTermsAfternoon.adapter!!.itemCount)
        assertEquals(1, activity.rvLocalTermsEvening.adapter!!.itemCount)

        // the morning filter leaves the days with a morning term, the evening one adds the evening terms
        activity.btnMorning.performClick()
        assertTrue(activity.btnMorning.isSelected)
        // Only one of the two days has a morning term, so the morning filter leaves just that day.
        assertEquals(listOf(day("2031-07-03").date), activity.model.availableTermsData.value!!.map { it.startDay.date })
        activity.btnEvening.performClick()
        // Selected filters add up: with evening added, the second day returns, so it has an
        // evening term.
        assertEquals(listOf(day("2031-07-03").date, day("2031-07-04").date), activity.model.availableTermsData.value!!.map { it.startDay.date })

        // a time chosen goes to the checkout
        activity.viewExpandableCalendar.setSelectedDate(day("2031-07-03"), true)
        // Selects the day again after filtering and idles so that its times are bound.
        shadowOf(Looper.getMainLooper()).idle()
        val afternoon = activity.rvLocalTermsAfternoon
        // The list is measured and laid out by hand at 1000 px wide so it creates its child rows;
        // without this, getChildAt returns null.
        afternoon.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        afternoon.layout(0, 0, 1000, afternoon.measuredHeight)
        (afternoon as RecyclerView).getChildAt(0).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ShoppingActivity::class.java.name, next.component!!.className)
        val data = next.getParcelableExtra<ShoppingActivity.ProductVariantData>("arg_product_variant_data")!!
        val term = data.dynamicShoppingData as DynamicShoppingData.LocalTermData
        // The term is the chosen afternoon time, in UTC.
        assertEquals(DateWrapper.fromApiString("2031-07-03T14:00:00Z"), term.term)
        // The duration comes from the bundle: 75 for a variant without dynamicPeople.
        assertEquals(75, term.onlineTermDuration)
    }

    @Test
    fun travelAgencyRequestIsDraftedThenSentWithTheDepartureAndPeople() {
        // The request is made as a signed-in user.
        server.signIn()
        val intent = Intent(app, TravelAgencyActivity::class.java)
            .putExtra("arg-data", bundle(103, 1031, "Víkend v Hotelu Pod Lesem", 3490, null))
        val activity = Robolectric.buildActivity(TravelAgencyActivity::class.java, intent).setup().get()
        // The screen first gets a draft from the server and keeps its token, so waiting for a
        // non-empty token waits for that answer.
        waitUntil { activity.model.token.isNotEmpty() }
        assertEquals("draft-1", activity.model.token)

        // One tap on each plus; the stored counts of 3 and 1 mean the adults start at 2 and the
        // children at 0.
        activity.counterAdults.findViewById<View>(R.id.csvImgPlus).performClick()
        activity.counterChildren.findViewById<View>(R.id.csvImgPlus).performClick()
        // Credits typed as text are sent as the number 100.
        activity.etCredits.setText("100")
        activity.btnSend.performClick()
        // Sending finishes the screen once the server has taken the request.
        waitUntil { activity.isFinishing }

        // Exactly one request is stored; single fails on none or on more than one.
        val request = server.store.list("travelRequests").single()
        assertEquals(1031L, request.get("variantId").asLong)
        assertEquals(3, request.get("adults").asInt)
        assertEquals(1, request.get("children").asInt)
        assertEquals(100, request.get("credits").asInt)
        // The confirmation is left in the screen's message holder.
        assertEquals(app.getString(R.string.travel_agency_request_sent), activity.messageHolder.messages.value)
    }
}
