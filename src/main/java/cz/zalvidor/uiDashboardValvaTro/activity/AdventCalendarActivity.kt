/*
 * Hosts an advent-calendar grid whose day items updateDays rebuilds from a single DayState. The
 * state is AVAILABLE on creation, LOADING when a day is tapped, and OPENED once a result or an
 * already-opened error arrives. A tap requests model.getData(), and its result feeds setupData,
 * which fills a message card and reveals it over an overlay; tapping either one hides both.
 * onError treats AdventDayAlreadyOpenedException as a normal outcome and passes other errors to
 * the base class. The screen brackets its started period with a Firebase user-action view and
 * cancels the churn-prediction notification on creation.
 */
package cz.zalvidor.uiDashboardValvaTro.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.card.MaterialCardView
import com.google.firebase.appindexing.FirebaseUserActions
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.zalvidor.domain.network.responses.fortune_wheel.ValvaTroResultDataItem
import cz.zalvidor.notifications.firebase.ChurnPredictionValvaTroNotification
import cz.zalvidor.services.firebase.indexing.ValvaTroIndexing
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.views.GridRecyclerView
import cz.zalvidor.uiDashboardValvaTro.R
import app.advent.exception.AdventDayAlreadyOpenedException
import app.advent.groupie.AdventDayItem
import app.valvatro.AdventCalendarViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import androidx.transition.TransitionManager

class AdventCalendarActivity : ABaseActivityVM<AdventCalendarViewModel>() {

    /**
     * One adapter serves every state change; update swaps in the freshly built items.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private fun hideMessageContainer() {
        findViewById<MaterialCardView>(R.id.containerMessage).visibility = View.GONE
        findViewById<FrameLayout>(R.id.viewOverlay).visibility = View.GONE
    }

    /**
     * Rebuilds the grid as LOADING before the request, and binds the observer to this activity's
     * lifecycle.
     */
    private fun onTodayClick() {
        updateDays(AdventDayItem.DayState.LOADING)
        model.getData().observe(this, Observer(this::setupData))
    }

    override val contentLayoutResId = R.layout.activity_advent_calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Four-column grid with nested scrolling switched off, so it does not pass scroll to a
        // scrolling parent.
        findViewById<GridRecyclerView>(R.id.rvItems).apply {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@AdventCalendarActivity, 4)
            adapter = groupAdapter
        }
        updateDays(AdventDayItem.DayState.AVAILABLE)

        findViewById<MaterialCardView>(R.id.containerMessage).setOnClickListener { hideMessageContainer() }
        findViewById<FrameLayout>(R.id.viewOverlay).setOnClickListener { hideMessageContainer() }

        // Opening the calendar clears any pending churn-prediction notification.
        ChurnPredictionValvaTroNotification.cancelNotification(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home navigates up when shouldNavigateUp allows it and otherwise just finishes
                // this activity; returning true marks the event handled.
                if (shouldNavigateUp()) {
                    IntentLauncher.navigateUp(this)
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        FirebaseUserActions.getInstance().start(ValvaTroIndexing.viewAction())
    }

    override fun onStop() {
        // Ends the action before super.onStop, mirroring start after super.onStart, so the action
        // covers only the started period.
        FirebaseUserActions.getInstance().end(ValvaTroIndexing.viewAction())
        super.onStop()
    }

    override fun onError(throwable: Throwable) {
        // An already-opened day shows a message and leaves the grid OPENED, the same end state as
        // a successful result.
        if (throwable is AdventDayAlreadyOpenedException) {
            showMessageRes(R.string.advent_calendar_already_opened)
            updateDays(AdventDayItem.DayState.OPENED)
        } else {
            super.onError(throwable)
        }
    }

    private fun setupData(item: ValvaTroResultDataItem) {
        updateDays(AdventDayItem.DayState.OPENED)

        // Starting the delayed transition before the visibility changes animates the card and
        // overlay as they appear inside the container.
        TransitionManager.beginDelayedTransition(findViewById<FrameLayout>(R.id.container))
        findViewById<MaterialCardView>(R.id.containerMessage).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.viewOverlay).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtTitle).text = item.message.title
        findViewById<TextView>(R.id.txtContent).apply {
            // The body shows only for a win with non-null text; the elvis fallback only satisfies
            // the nullable type, and legacy mode parses the text as HTML.
            if (item.win && item.message.text != null) {
                visibility = View.VISIBLE
                text = HtmlCompat.fromHtml(item.message.text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            } else {
                visibility = View.GONE
            }
        }
        findViewById<ImageView>(R.id.imgCreditsCount).setImageResource(getImageForCreditsCount(item.prize))
    }

    private fun updateDays(targetState: AdventDayItem.DayState) {
        // Builds a fresh item list in the given state, and the passed lambda routes item clicks to
        // onTodayClick.
        groupAdapter.update(AdventDayItem.createDayItems(targetState) { onTodayClick() })
    }

    /**
     * Maps a prize amount to its artwork, so 50 gives advent_calendar_credits_50; any other
     * amount, null included, gives 0 instead of a drawable id.
     */
    private fun getImageForCreditsCount(count: Int?): Int = when (count) {
        5 -> R.drawable.advent_calendar_credits_5
        10 -> R.drawable.advent_calendar_credits_10
        15 -> R.drawable.advent_calendar_credits_15
        20 -> R.drawable.advent_calendar_credits_20
        50 -> R.drawable.advent_calendar_credits_50
        100 -> R.drawable.advent_calendar_credits_100
        150 -> R.drawable.advent_calendar_credits_150
        200 -> R.drawable.advent_calendar_credits_200
        250 -> R.drawable.advent_calendar_credits_250
        500 -> R.drawable.advent_calendar_credits_500
        else -> 0
    }

    override fun provideUpNavigationByActivity(): Boolean = true
}
