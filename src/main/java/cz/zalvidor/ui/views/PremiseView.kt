/*
 * Shows a venue's map button, contacts, opening hours, equipment and services, and check-in and
 * check-out times in a vertical layout inflated from one partial layout. The init block inflates
 * that layout and sets up the three lists' layout managers once. setPremise, or its alias
 * bindPremise, then fills the lists on each call. It replaces every adapter and toggles the
 * visibility of the titles and the button, so it can be called again with new data.
 */
package cz.zalvidor.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.mapping.HeaderItemBase
import app.res.LayoutIds
import app.res.StringIds2
import app.res.ViewIds
import app.ui.adapters.detail.EquipmentAdapter
import app.ui.adapters.detail.OpeningHoursAdapter
import app.ui.premise.adapter.PremiseContactAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.zalvidor.domain.db_room.entities.common.premises.AccomodationDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHours
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.ui.IntentLauncher

class PremiseView : BaseLinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after whichever constructor's super call, so every constructor inflates the layout.
     */
    init {
        init(context)
    }

    private fun init(context: Context) {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, LayoutIds.partial_premise, this)

        // Equipment items flow at most two per line, and auto-measure lets the list take its
        // content's height.
        val flowLayoutManager = FlowLayoutManager().apply {
            maxItemsPerLine(2)
            setAutoMeasureEnabled(true)
        }
        findViewById<RecyclerView>(ViewIds.rvEquipmentAndServices).layoutManager = flowLayoutManager
        // Nested scrolling is turned off for each list, so each one scrolls with its parent
        // instead of on its own.
        findViewById<RecyclerView>(ViewIds.rvEquipmentAndServices).isNestedScrollingEnabled = false

        findViewById<RecyclerView>(ViewIds.rvContacts).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.rvContacts).isNestedScrollingEnabled = false

        findViewById<RecyclerView>(ViewIds.rvOpeningHours).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.rvOpeningHours).isNestedScrollingEnabled = false
    }

    fun setPremise(premise: Premise, showAccomodation: Boolean) {
        // A coordinate of exactly 0.0 on either axis counts as missing and hides the button, so a
        // point lying on the equator alone also hides it.
        if (premise.latitude != 0.0 && premise.longitude != 0.0) {
            val latLng = LatLng(premise.latitude, premise.longitude)
            findViewById<MaterialButton>(ViewIds.btnMap).visibility = View.VISIBLE
            // The listener captures this call's latLng and name, and a later call replaces it.
            findViewById<MaterialButton>(ViewIds.btnMap).setOnClickListener {
                IntentLauncher.startMapIntent(context, latLng, premise.name)
            }
        } else {
            findViewById<MaterialButton>(ViewIds.btnMap).visibility = View.GONE
        }

        findViewById<RecyclerView>(ViewIds.rvContacts).adapter = PremiseContactAdapter(premise.contacts)

        bindOpeningHours(premise.openingHoursDescription, premise.hours)

        val equipmentsAndServices = premise.equipment

        // The title hides for an empty list, but the adapter is still set, so earlier items are
        // cleared.
        findViewById<TextView>(ViewIds.txtTitleEquipmentAndServices).visibility = if (equipmentsAndServices.isEmpty()) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(ViewIds.rvEquipmentAndServices).adapter = EquipmentAdapter(equipmentsAndServices)
        setAccomodation(premise.accomodation, showAccomodation)
    }

    fun bindPremise(premise: Premise, showAccomodation: Boolean) = setPremise(premise, showAccomodation)

    private fun bindOpeningHours(hoursDescription: String, hours: List<PremiseHours>?) {
        // A null or empty hours list falls back to the free-text description, and the section is
        // hidden when that text is also empty.
        if (hours.isNullOrEmpty()) {
            if (hoursDescription.isNotEmpty()) {
                // Without structured hours, the description is shown as a single item
                val headerItemOpeningHours = HeaderItemBase()
                val adapter = GroupAdapter<GroupieViewHolder>()
                adapter.add(headerItemOpeningHours)
                findViewById<RecyclerView>(ViewIds.rvOpeningHours).adapter = adapter
                headerItemOpeningHours.setTitle(hoursDescription)
                findViewById<TextView>(ViewIds.txtTitleOpeningHours).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(ViewIds.txtTitleOpeningHours).visibility = View.GONE
            }
        } else {
            // Entries are keyed by dayNumber, so a duplicate day keeps the last entry. 7 is only
            // the initial capacity.
            val openningHoursSparseArray = SparseArray<PremiseHours>(7)
            // The null case took the other branch, so the non-null assertion holds.
            hours!!.forEach {
                openningHoursSparseArray.put(it.dayNumber, it)
            }
            findViewById<TextView>(ViewIds.txtTitleOpeningHours).visibility = View.VISIBLE
            findViewById<RecyclerView>(ViewIds.rvOpeningHours).adapter = OpeningHoursAdapter(openningHoursSparseArray)
        }
    }

    private fun setAccomodation(
        accomodation: AccomodationDB?,
        showAccomodation: Boolean
    ) {
        // Both lines hide when there is no accommodation or the caller did not ask for it.
        if (accomodation == null || !showAccomodation) {
            findViewById<TextView>(ViewIds.txtCheckIn).visibility = View.GONE
            findViewById<TextView>(ViewIds.txtCheckOut).visibility = View.GONE
        } else {
            // The strings stay empty when no rule below matches, for example when only
            // checkinUntil is set.
            var checkInString = ""
            var checkOutString = ""

            // With both ends empty, check-in is shown as nonstop. With since "14:00" and until "",
            // only the "from" text is used.
            if (accomodation.checkinSince.isEmpty() && accomodation.checkinUntil.isEmpty()) {
                checkInString = context.getString(StringIds2.premise_check_in_nonstop)
            } else if (accomodation.checkinSince.isNotEmpty() && accomodation.checkinUntil.isNotEmpty()) {
                checkInString = context.getString(
                    StringIds2.premise_check_in_from_to,
                    accomodation.checkinSince,
                    accomodation.checkinUntil
                )
            } else if (accomodation.checkinSince.isNotEmpty()) {
                checkInString = context.getString(StringIds2.premise_check_in_from, accomodation.checkinSince)
            }
            if (accomodation.checkout.isNotEmpty()) {
                checkOutString = context.getString(StringIds2.premise_check_out, accomodation.checkout)
            }

            // Empty strings are passed on as well, so this extension decides how a blank value
            // shows.
            findViewById<TextView>(ViewIds.txtCheckIn).setupWithValue(checkInString, true)
            findViewById<TextView>(ViewIds.txtCheckOut).setupWithValue(checkOutString, true)
        }
    }
}
