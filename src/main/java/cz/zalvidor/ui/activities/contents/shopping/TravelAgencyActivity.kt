/*
 * Collects a travel request for one product variant and posts it. The departure day defaults to
 * tomorrow, or to the offer's later start, and can be changed with a date picker. It is sent
 * together with the adult and child counts and the credits to use. A draft is posted when the
 * screen opens, and the response to the send closes the screen with a message.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.res.R
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.domain.network.requests.travel_agency.TravelAgencyRequest
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.shopping.TravelAgencyViewModel
import kotlinx.android.synthetic.main.activity_travel_agency.*
import org.joda.time.LocalDate

/**
 * The request of a travel offer to its travel agency: the departure day, the people and the credits to use. The
 * draft of the request is made when the screen opens; a sent request closes the screen with a message.
 */
class TravelAgencyActivity : ABaseActivityVM<TravelAgencyViewModel>() {

    companion object {
        private const val ARG_DATA = "arg-data"

        fun start(context: Context, detailBundle: ProductDetailBundle) {
            context.startActivity(Intent(context, TravelAgencyActivity::class.java).putExtra(ARG_DATA, detailBundle))
        }
    }

    override val contentLayoutResId = R.layout.activity_travel_agency

    private lateinit var detailBundle: ProductDetailBundle

    /**
     * Starts at tomorrow; onCreate may move it later but never earlier.
     */
    private var departure = LocalDate.now().plusDays(1)

    override fun provideUpNavigationByActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle extra is required; without it the screen throws at start.
        detailBundle = intent.getParcelableExtra(ARG_DATA) ?: throw IllegalArgumentException()
        title = detailBundle.productInfoData.title

        // The offer's start wins only if it is later than tomorrow: a start in ten days is used,
        // while a start today leaves tomorrow.
        detailBundle.travelRequestStart?.date?.let { LocalDate.fromDateFields(it) }
            ?.takeIf { it.isAfter(departure) }
            ?.let { departure = it }
        showDeparture()
        txtDeparture.setOnClickListener {
            // The picker counts months from 0 and Joda from 1, hence the +1 here and the -1 when
            // opening the picker. March is 2 in the picker and 3 in LocalDate.
            DatePickerDialog(this, { _, year, month, day ->
                departure = LocalDate(year, month + 1, day)
                showDeparture()
            }, departure.year, departure.monthOfYear - 1, departure.dayOfMonth).show()
        }

        // At least one adult is required; the count starts at the product's default number of
        // people, or 1 when there is none.
        counterAdults.minValue = 1
        counterAdults.currentValue = detailBundle.defaultPeople ?: 1

        btnSend.setOnClickListener { send() }

        model.postTravelAgencyDraft(detailBundle.variantId)
    }

    private fun showDeparture() {
        // The displayed date has no leading zeros on day and month. The request uses
        // LocalDate.toString, the ISO year-month-day form.
        txtDeparture.text = getString(R.string.travel_agency_departure, departure.toString("d. M. yyyy"))
    }

    private fun send() {
        // Credits that are empty or not a whole number are sent as 0.
        val request = TravelAgencyRequest(
            detailBundle.variantId,
            departure.toString(),
            counterAdults.currentValue,
            counterChildren.currentValue,
            etCredits.text.toString().toIntOrNull() ?: 0
        )
        setLoading(true)
        // Any emission counts as sent: loading stops, the request is logged, the message is stored
        // and the screen closes.
        model.postTravelAgencyData(request).observe(this, Observer {
            setLoading(false)
            model.logAnalytics(request, detailBundle.productInfoData.title)
            messageHolder.setMessage(getString(R.string.travel_agency_request_sent))
            finish()
        })
    }
}
