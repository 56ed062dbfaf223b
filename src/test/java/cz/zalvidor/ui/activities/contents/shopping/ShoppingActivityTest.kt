/*
 * Runs whole purchases under Robolectric with ShopServerRule as the backend. Each test starts at a
 * product detail and goes through a variant, any term or gift screens, and ShoppingActivity. It
 * then pays or fails and inspects the orders and vouchers in the server store. Activities the app
 * starts are read from Robolectric's records and built with AndroidHost.start, results are passed
 * back with receiveResult, and queued background work is run by hand. The buy, submit and done
 * helpers carry the common steps, so each test states only its own choices and the price the
 * submit button has to show.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.prolificinteractive.materialcalendarview.CalendarDay
import cz.zalvidor.AndroidHost
import cz.zalvidor.AndroidHost.findText
import cz.zalvidor.AndroidHost.row
import cz.zalvidor.AndroidHost.waitFor
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.services.ServiceState
import cz.zalvidor.services.SyncService
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.fragments.contents.shopping.dynamic_term.DynamicDaysFragment
import cz.zalvidor.ui.fragments.contents.shopping.dynamic_term.DynamicTermFragment
import cz.zalvidor.utils.shopping.GatewayUtils
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.synthetic.main.activity_dynamic_term.*
import kotlinx.android.synthetic.main.activity_local_term.*
import kotlinx.android.synthetic.main.fragment_dynamic_term.*
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.child
import server.id
import server.int
import server.objects
import server.str
import java.math.BigDecimal
import java.util.TimeZone

// purchases as a user makes them, from a product's variants (DetailProductActivity) through ShoppingActivity against
// the shop server stand-in: each path ends with an order and its vouchers on the stand-in; the payment hosts (gateway
// page, bank app, Welvavio) are not there, the tests give their answers
@RunWith(RobolectricTestRunner::class)
class ShoppingActivityTest {

    /**
     * A getter, so each read gets the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    /**
     * A getter, so every read sees the store's current list, including the orders the checkout has
     * just created.
     */
    private val orders get() = server.store.list("orders")

    @Before
    fun setUp() {
        // the stand-in's terms are at UTC times
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Joda keeps its own default zone apart from java.util's, so both zones are set.
        DateTimeZone.setDefault(DateTimeZone.UTC)
        // Every test here buys as a signed-in user.
        server.signIn()
    }

    @Test
    fun voucherIsPaidByCardOnTheGatewayPageAndTheOrderFinalized() {
        // A variant row is given, so buy passes through the variant's own detail first.
        val shopping = buy(101, "Masáž 60 min")
        // Picks paying with a new card once that option is shown.
        waitFor(shopping) { shopping.findViewById<View>(R.id.rb_new_card)?.takeIf { it.isShown } }.performClick()
        // The submit button has to show 590 before it is tapped, which also checks the total.
        submit(shopping, 590)

        // the gateway page of the new order; the gateway answers by the app's return address
        val gateway = waitFor(shopping) { shadowOf(shopping).nextStartedActivityForResult?.takeIf { it.requestCode == 7 } }
        // Read after the submit, so the last order is the one this checkout created.
        val order = orders.last()
        val page = AndroidHost.start(gateway.intent)
        val web = page.findViewById<WebView>(R.id.viewWebView)
        // The page loads the gateway for this order's id, with the amount written to two decimals.
        assertEquals("https://gateway.shop.example/pay?order=${order.id}&amount=590.00", shadowOf(web).lastLoadedUrl)
        // Makes the web view meet the app's return address for this order, which the page has to
        // catch and then finish on.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "${GatewayUtils.urlStart}/payment/${order.id}?resultCode=0&paymentStatus=4")
        assertTrue(page.isFinishing)
        // Hands the page's result code and data back to the checkout, as the framework would on
        // return.
        shadowOf(shopping).receiveResult(gateway.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        done(shopping, "Hodinová masáž zad")
        // Right after the return the order is still unpaid, because payment is finalized by
        // background work and not by the page result.
        assertTrue(order.get("paidTime").isJsonNull)

        // SyncService finalizes the payment the app enqueued: the order is paid and its voucher issued
        assertEquals(ServiceState.FINISHED_SUCCESSFULLY, AndroidHost.runEnqueuedWork(SyncService::class.java, 1002))
        assertFalse(order.get("paidTime").isJsonNull)
        // Exactly one voucher is issued, and its hash is built from the order id.
        assertEquals(listOf("V${order.id}N1"), vouchers(order).map { it.str("hash") })
    }

    @Test
    fun goodsAreDeliveredToTheAddressChosenBeforeThePurchase() {
        // Without a variant row, product 106 goes from its detail straight to the checkout.
        val shopping = buy(106)
        // the delivery step: the variant's delivery to the user's address
        waitFor(shopping) { shopping.findText("Česká pošta") }
        // The address form is prefilled from the user's data, and waiting for the exact street
        // value waits for that prefill.
        waitFor(shopping) { shopping.findViewById<EditText>(R.id.txtAdrStreet).takeIf { it.text.toString() == "Dlouhá 5" } }
        // Confirms the delivery step, moving on to the purchase summary.
        shopping.findViewById<View>(R.id.btnSubmit).performClick()

        // the purchase shows the delivery and its price; up goes back to the delivery step and on again
        waitFor(shopping) { shopping.findText("Dlouhá 5, Praha, 11000") }
        // The total is the goods plus the delivery: 249 + 89 = 338.
        waitForPrice(shopping, 249 + 89)
        // Up returns from the summary to the delivery step, and continuing from there has to bring
        // back the same total.
        shadowOf(shopping).clickMenuItem(android.R.id.home)
        waitFor(shopping) { shopping.findText(app.getString(R.string.label_continue)) }.performClick()
        submit(shopping, 249 + 89)

        done(shopping, "Masážní olej Relax")
        val order = orders.last()
        // The order keeps the id of the chosen partner delivery.
        assertEquals(502L, order.child("_delivery")!!.get("partnerDeliveryId").asLong)
        // The goods delivery of the single voucher carries the prefilled street.
        assertEquals("Dlouhá 5", vouchers(order).single().child("goods3rdDelivery")!!.child("deliveryAddress")!!.str("street"))
    }

    @Test
    fun localTermIsChosenByItsTimeAndBought() {
        // The term button of product 105 leads to LocalTermActivity; the cast fails if any other
        // screen opened.
        val term = buy(105, button = R.id.bbvBtnTerm) as LocalTermActivity
        waitFor(term) { term.viewExpandableCalendar.takeIf { it.isShown } }
        term.viewExpandableCalendar.setSelectedDate(day("2031-07-03"), true)
        // Taps the first afternoon time of the selected day once the list has a child view.
        waitFor(term) { (term.rvLocalTermsAfternoon as RecyclerView).getChildAt(0) }.performClick()

        // Choosing a time starts the checkout, which is built here from the recorded intent.
        val shopping = AndroidHost.start(waitFor(term) { AndroidHost.nextStarted() })
        submit(shopping, 890)
        done(shopping, "Masáž lávovými kameny")
        // reserved at the chosen time, for the variant's 75 minutes
        val reservation = vouchers(orders.last()).single().child("reservation")!!
        // The reservation runs from the chosen time of 14:00 to 75 minutes later, 15:15, and is
        // marked as having a time.
        assertEquals(listOf("2031-07-03T14:00:00Z", "2031-07-03T15:15:00Z", "true"), listOf("start", "end", "isWithTime").map { reservation.get(it).asString })
    }

    @Test
    fun dynamicTermIsChosenForThePeopleAndBought() {
        // Product 103's term button opens DynamicTermActivity.
        val term = buy(103, button = R.id.bbvBtnTerm) as DynamicTermActivity
        // Accepts the default people count once continue is enabled.
        waitFor(term) { term.btnContinue.takeIf { it.isEnabled } }.performClick()
        val termFragment = term.supportFragmentManager.fragments.filterIsInstance<DynamicTermFragment>().single()
        waitFor(term) { termFragment.calendarView.takeIf { it.visibility == View.VISIBLE } }
        // check-in and check-out
        termFragment.onDateSelected(termFragment.calendarView, day("2031-07-03"), true)
        // The second date closes the stay two days after the first, and continue then hands it on.
        termFragment.onDateSelected(termFragment.calendarView, day("2031-07-05"), true)
        term.btnContinue.performClick()

        val shopping = AndroidHost.start(waitFor(term) { AndroidHost.nextStarted() })
        // The stay costs the variant's price of 3490.
        submit(shopping, 3490)
        done(shopping, "Víkend v Hotelu Pod Lesem")
        val order = orders.last()
        assertEquals("2031-07-03", order.child("_term")!!.str("start"))
        // The order's term starts on the check-in day, and the voucher's reservation starts at
        // midnight UTC of that day.
        assertEquals("2031-07-03T00:00:00Z", vouchers(order).single().child("reservation")!!.str("start"))
        // the stay took one of the term's two places
        assertEquals(1, server.store.variant(1031).second.objects("_terms").first().int("capacity"))
    }

    @Test
    fun openVoucherIsBoughtForThePeopleAndItsDays() {
        // Through the buy button rather than the term button, the same product still opens
        // DynamicTermActivity, here for an open voucher.
        val term = buy(103) as DynamicTermActivity
        waitFor(term) { term.btnContinue.takeIf { it.isEnabled } }.performClick()
        // a night more than the variant's two
        val days = term.supportFragmentManager.fragments.filterIsInstance<DynamicDaysFragment>().single()
        // Taps the plus of the days stepper once, after waiting until it is visible.
        waitFor(term) { days.requireView().findViewById<View>(R.id.csvImgPlus).takeIf { it.visibility == View.VISIBLE } }.performClick()
        term.btnContinue.performClick()

        val shopping = AndroidHost.start(waitFor(term) { AndroidHost.nextStarted() })
        // The extra night costs 1200, so the total is 3490 + 1200 = 4690.
        submit(shopping, 3490 + 1200)
        done(shopping, "Víkend v Hotelu Pod Lesem")
        // An open voucher carries no reservation at all.
        assertEquals(null, vouchers(orders.last()).single().child("reservation"))
    }

    @Test
    fun giftIsWrappedAndSentToTheRecipient() {
        val shopping = buy(101, "Masáž 60 min")
        val gifts = waitFor(shopping) { shopping.findViewById<View>(R.id.viewGifts).takeIf { it.isShown } }
        // Raising the gift count makes the add-wrapping button appear, which the next wait relies
        // on.
        gifts.findViewById<View>(R.id.csvImgPlus).performClick()
        waitFor(shopping) { gifts.findViewById<View>(R.id.gvBtnAddGiftWrapping).takeIf { it.isShown } }.performClick()

        // the wrapping and its delivery to the user's address
        val request = shadowOf(shopping).nextStartedActivityForResult
        val wrapping = AndroidHost.start(request.intent)
        waitFor(wrapping) { wrapping.findViewById<EditText>(R.id.txtAdrStreet).takeIf { it.text.toString() == "Dlouhá 5" } }
        wrapping.findViewById<EditText>(R.id.txtInscription).setText("Všechno nejlepší")
        wrapping.findViewById<View>(R.id.btnSubmit).performClick()
        // The form finishes only if it accepted the wrapping, the prefilled address and the
        // inscription.
        assertTrue(wrapping.isFinishing)
        shadowOf(shopping).receiveResult(request.intent, shadowOf(wrapping).resultCode, shadowOf(wrapping).resultIntent)

        // the voucher, the wrapping and its delivery
        submit(shopping, 590 + 99 + 69)
        done(shopping, "Hodinová masáž zad")
        val voucher = vouchers(orders.last()).single()
        // The voucher is marked as a gift, and its wrapping delivery keeps the prefilled street.
        assertTrue(voucher.get("isGift").asBoolean)
        assertEquals("Dlouhá 5", voucher.child("giftWrapping")!!.child("deliveryAddress")!!.str("street"))
    }

    @Test
    fun giftWrappingIsOfferedWhenTheShopHasNoDeliveryForIt() {
        // Removes every wrapping delivery from the store before the purchase starts.
        server.store.list("giftWrappingDeliveries").forEach { server.store.remove("giftWrappingDeliveries", it) }
        val shopping = buy(101, "Masáž 60 min")
        val gifts = waitFor(shopping) { shopping.findViewById<View>(R.id.viewGifts).takeIf { it.isShown } }
        gifts.findViewById<View>(R.id.csvImgPlus).performClick()

        // The add-wrapping button still has to appear with no delivery in the store, and this wait
        // is the whole check.
        waitFor(shopping) { gifts.findViewById<View>(R.id.gvBtnAddGiftWrapping).takeIf { it.isShown } }
    }

    @Test
    fun theOnlyGiftWrappingOfferedIsTheOneChosen() {
        // single throws unless the store holds exactly one wrapping.
        server.store.list("giftWrappings").single().addProperty("type", 2)   // the red one only
        val shopping = buy(101, "Masáž 60 min")
        val gifts = waitFor(shopping) { shopping.findViewById<View>(R.id.viewGifts).takeIf { it.isShown } }
        gifts.findViewById<View>(R.id.csvImgPlus).performClick()
        waitFor(shopping) { gifts.findViewById<View>(R.id.gvBtnAddGiftWrapping).takeIf { it.isShown } }.performClick()

        val wrapping = AndroidHost.start(shadowOf(shopping).nextStartedActivityForResult.intent)
        // The form still prefills the address with the only wrapping present.
        waitFor(wrapping) { wrapping.findViewById<EditText>(R.id.txtAdrStreet).takeIf { it.text.toString() == "Dlouhá 5" } }
        wrapping.findViewById<View>(R.id.btnSubmit).performClick()
        // The form accepts the submit although the test picked no wrapping.
        assertTrue(wrapping.isFinishing)
    }

    @Test
    fun creditsPayPartOfThePrice() {
        val shopping = buy(101, "Masáž 60 min")
        // The credits switch is offered with 300 as the usable amount.
        waitFor(shopping) { shopping.findText(app.getString(R.string.shopping_credits_use_amount, "300")) }
        shopping.findViewById<View>(R.id.cvSwitchUseCredits).performClick()

        // Credits lower the amount paid: 590 - 300 = 290.
        submit(shopping, 590 - 300)
        done(shopping, "Hodinová masáž zad")
        // The order records all 300 credits, user 1 is left with 0, and one voucher is still
        // issued.
        assertEquals(300, orders.last().int("usedCredits"))
        assertEquals(0, server.store.find("users", 1)!!.int("creditsCount"))
        assertEquals(1, vouchers(orders.last()).size)
    }

    @Test
    fun bankAppGetsThePaymentOfTheOrder() {
        // the bank app is installed
        val bank = "cz.rb.app.smartphonebanking"
        // Registers the bank's package and an activity in it that views the short payment
        // descriptor type, so the app can find a handler.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = bank })
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setPackage(bank).setType("application/x-shortpaymentdescriptor"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = bank; name = "$bank.Pay" } })

        val shopping = buy(101, "Masáž 60 min")
        // Picks the bank option by tapping the row that holds its label.
        waitFor(shopping) { shopping.findText(app.getString(R.string.shopping_payment_app_raiffeisenbank)) }.row().performClick()
        submit(shopping, 590)

        // the order waits for the bank: the bank app gets its payment
        val bankApp = AndroidHost.start(waitFor(shopping) { AndroidHost.nextStarted() })
        bankApp.findViewById<View>(R.id.btnSubmit).performClick()
        val payment = AndroidHost.nextStarted()!!
        val order = orders.last()
        // The payment intent goes to the bank's package and carries a descriptor with the amount
        // 590.00 and the order id in two of its fields.
        assertEquals(bank, payment.`package`)
        assertEquals("SPD*1.0*ACC:CZ6508000000192000145399*AM:590.00*CC:CZK*X-VS:${order.id}*MSG:Objednavka ${order.id}", payment.getStringExtra("spayd"))
        // Handing the payment to the bank app does not mark the order paid.
        assertTrue(order.get("paidTime").isJsonNull)
    }

    @Test
    fun welvavioIsRefused() {
        val shopping = buy(101, "Masáž 60 min")
        waitFor(shopping) { shopping.findText(app.getString(R.string.order_payment_method_welvavio)) }.performClick()
        // The name and phone fields appear only after that payment method is picked.
        waitFor(shopping) { shopping.findViewById<EditText>(R.id.edit_welvavio_name).takeIf { it.isShown } }.setText("Jana Nováková")
        shopping.findViewById<EditText>(R.id.edit_welvavio_phone).setText("+420601123456")
        submit(shopping, 590)

        // The refused payment ends on the error message that names the product.
        waitFor(shopping) { shopping.findText(app.getString(R.string.shopping_error_message, "Hodinová masáž zad")) }
        // The orders list keeps its one existing entry, so no order was added.
        assertEquals(1, orders.size)
    }

    @Test
    fun changedPriceShowsThePriceDialogAndSoldOutTheErrorScreen() {
        val shopping = buy(101, "Masáž 60 min")
        waitForPrice(shopping, 590)

        // the price went up meanwhile: the dialog says so and the new price is shown
        val variant = server.store.variant(1011).second
        variant.addProperty("price", 650)
        // The summary still shows 590, so the submit meets a different price on the server.
        shopping.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor(shopping) { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(app.getString(R.string.shopping_price_not_equals_title)) }
        // After the dialog the checkout shows the new price of 650, which submit below waits for.
        ShadowDialog.getLatestDialog().dismiss()

        // sold out meanwhile: the purchase ends on the error screen
        variant.addProperty("_stock", 0)
        submit(shopping, 650)
        waitFor(shopping) { shopping.findText(app.getString(R.string.shopping_error_message, "Hodinová masáž zad")) }
        // A sold-out submit adds no order either.
        assertEquals(1, orders.size)
    }

    @Test
    fun billingDataAreRequiredForAVariantThatNeedsThem() {
        val shopping = buy(102)
        // The billing street field is shown and prefilled, and the same EditText is reused below.
        val street = waitFor(shopping) { shopping.findViewById<EditText>(R.id.txtAdrStreet).takeIf { it.isShown && it.text.toString() == "Dlouhá 5" } }

        // an empty street is refused by the form
        street.setText("")
        shopping.findViewById<View>(R.id.btnSubmit).performClick()
        // The dialog text starts with a newline before the street message, so the text looked up
        // includes it.
        waitFor(shopping) { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("\n" + app.getString(R.string.invalid_dialog_street)) }
        // A refused form creates no order.
        assertEquals(1, orders.size)

        street.setText("Dlouhá 5")
        submit(shopping, 1890)
        done(shopping, "Degustační menu pro dva")
        // The billing address is saved on the order.
        assertEquals("Dlouhá 5", orders.last().child("_billing")!!.child("address")!!.str("street"))
    }

    // opens the product's detail, picks the variant of [row] (its own detail) and taps [button] of the buy box: the
    // screen it leads to
    private fun buy(productId: Long, row: String? = null, button: Int = R.id.bbvBtnBuy): Activity {
        var screen = AndroidHost.start(DetailProductActivity.createIntent(app, productId, SourceScreen.UNKNOWN))
        if (row != null) {
            // A row name means the variant has its own detail screen, which the row starts and
            // which is built next.
            waitFor(screen) { screen.findText(row) }.row().performClick()
            screen = AndroidHost.start(AndroidHost.nextStarted()!!)
        }
        // Taps the buy box button once it is shown; the default is the buy button, while
        // R.id.bbvBtnTerm leads to the term pickers.
        waitFor(screen) { screen.findViewById<View>(button).takeIf { it.isShown } }.performClick()
        // Returns the screen that tap started, built from Robolectric's record of it.
        return AndroidHost.start(waitFor(screen) { AndroidHost.nextStarted() })
    }

    /**
     * Finds the submit button by its label, the formatted price, so finding it both checks the
     * total and gives the view to tap.
     */
    private fun waitForPrice(shopping: Activity, price: Int) = waitFor(shopping) {
        shopping.findText(app.getString(R.string.shopping_submit_buy, MoneyWrapper.of(BigDecimal(price)).format()))
    }

    // pays [price] by the chosen payment
    private fun submit(shopping: Activity, price: Int) = waitForPrice(shopping, price).performClick()

    /**
     * Waits for the success message that names the product, which ends every successful purchase.
     */
    private fun done(shopping: Activity, productName: String) =
        waitFor(shopping) { shopping.findText(app.getString(R.string.shopping_done_message, productName)) }

    /**
     * Vouchers are tied to an order only by orderId, so this returns all of that order's vouchers.
     */
    private fun vouchers(order: JsonObject) = server.store.list("vouchers").filter { it.get("orderId").asLong == order.id }

    /**
     * Turns a day into a calendar day by parsing it with the app's API date parser at midnight
     * UTC.
     */
    private fun day(date: String) = CalendarDay.from(DateWrapper.fromApiString("${date}T00:00:00Z")!!.date)
}
