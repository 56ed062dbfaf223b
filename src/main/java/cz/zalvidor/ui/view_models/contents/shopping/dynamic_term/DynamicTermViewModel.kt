/*
 * Loads supply terms from the API and the user's friends from the Room database into a new
 * LiveData on each call, then turns a term response into calendar data for an IDynamicTermScreen.
 * getSupplyTerm subscribes to getSupplyTermObservable, where handleResponse either unwraps the
 * body or throws. deliverResponse takes such a result, builds a per-day map through
 * getAvailableDays and getOrCreateDay, and computes the range of months the screen shows.
 */
package cz.zalvidor.ui.view_models.contents.shopping.dynamic_term

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prolificinteractive.materialcalendarview.CalendarDay
import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.models.CalendarDayData
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyTermDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyTermResponse
import cz.zalvidor.domain.network.responses.payment.supply_variant.TermDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.screens.contents.shopping.IDynamicTermScreen
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.HashMap

class DynamicTermViewModel: ABaseViewModel() {

    private fun getSupplyTermObservable(supplyVariantId: Long, adultId: Int?, childrenAge: List<Int>): Observable<SupplyTermDataItem> {
        // Results are observed on mainThreadScheduler so that the subscriber in getSupplyTerm can
        // set LiveData.value, which must happen on the main thread; the request itself is
        // subscribed on the io scheduler.
        return api.getSupplyTerm(supplyVariantId, adultId, childrenAge)
                .map(::handleResponse)
                .observeOn(mainThreadScheduler)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThreadScheduler)
    }

    fun getUserFriends(): LiveData<List<UserFriend>> {

        val liveData = MutableLiveData<List<UserFriend>>()
        val System: Flowable<List<UserFriend>> = dbRoom
                .userDao()
                .getFriends()
                .observeOn(mainThreadScheduler)

        // Each friends list the Flowable emits replaces the LiveData value.
        subscribe(System, { friends -> liveData.value = friends }, ::onError)

        return liveData
    }

    fun getSupplyTerm(variantId: Long, adult: Int?, children: List<Int>): LiveData<SupplyTermDataItem> {

        val liveData = MutableLiveData<SupplyTermDataItem>()

        subscribe(getSupplyTermObservable(variantId, adult, children), { supplyTerm -> liveData.value = supplyTerm }, ::onError)

        return liveData
    }

    private fun handleResponse(wrapper: ResponseWrapper<SupplyTermResponse>): SupplyTermDataItem {
        // A failed wrapper becomes a ResponseException thrown inside map, which ends the stream
        // with an error that goes to the ::onError handler passed to subscribe.
        return if(wrapper.isSuccessful)
            wrapper.body.data
        else
            throw ResponseException(wrapper)
    }


    fun deliverResponse(screen: IDynamicTermScreen, data: SupplyTermDataItem) {
        if (data.terms.isEmpty())
            screen.showEmptyState()
        else {
            val datesMap = getAvailableDays(data.terms)
            // terms is non-empty here, so minBy finds the earliest start, which is moved back to
            // the first day of its month.
            val firstCheckInDate = data.terms.minBy { it.startDay.timestamp }?.startDay?.let { checkInDay ->
                Calendar.getInstance().apply {
                    time = checkInDay.date
                    set(Calendar.DAY_OF_MONTH, 1)
                }.time
            }
            // Takes the latest end day over all terms and moves it to the last day of its month,
            // so the 10th of a 30-day month becomes the 30th. It is null when no term has end
            // days.
            val lastCheckOutDate = data.terms.mapNotNull { term -> term.endDays.maxByOrNull { it.timestamp } }.maxByOrNull { it.timestamp }?.let { checkOutDay ->
                Calendar.getInstance().apply {
                    time = checkOutDay.date
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                }.time
            }
            screen.populateData(datesMap, firstCheckInDate, lastCheckOutDate, data.publicHolidays ?: emptyList())
        }
    }

    private fun getAvailableDays(terms: List<TermDataItem> ): Map<CalendarDay, CalendarDayData>{
        val datesMap = hashMapOf<CalendarDay, CalendarDayData>()
        for(term in terms) {
            var checkInDate = CalendarDay.from(term.startDay.date)
            var checkInData = getOrCreateDay(datesMap, checkInDate)
            checkInData.markAsCheckInDay()
            checkInData.setLeftCut()

            var day = checkInData
            var checkOutPoint = 0
            // Walks forward one day at a time from check-in until every end day has been reached
            // in order, so endDays must be ascending and after the start. With start S and endDays
            // [S+2, S+3]: S+1..S+3 become available, S+2 and S+3 are check-out days, S..S+2 forbid
            // a right cut, S+1..S+3 forbid a left cut, and S+3 gets the right cut.
            while (checkOutPoint < term.endDays.size) {
                day.forbidRightCut()
                val calendar = Calendar.getInstance().apply {
                    time = day.day.date
                    // Calendar.add rolls over month and year ends.
                    add(Calendar.DATE, 1)
                }

                val nextDay = CalendarDay.from(calendar.time)
                val nextDayData = getOrCreateDay(datesMap, nextDay)
                nextDayData.markAvailable(checkInData)
                nextDayData.forbidLeftCut()

                day.nextDay = nextDayData

                if (nextDayData.day == CalendarDay.from(term.endDays[checkOutPoint].date)) {
                    checkInData.addCheckOutDay(nextDayData)
                    checkOutPoint++
                }
                day = nextDayData
            }
            // With no end days the loop is skipped, and the check-in day itself gets the right
            // cut.
            day.setRightCut()
        }

        return datesMap
    }

    private fun getOrCreateDay(hashMap: HashMap<CalendarDay, CalendarDayData>, calendarDay: CalendarDay) : CalendarDayData {
        // All terms share one CalendarDayData per day. Overlapping terms add their marks to the
        // same object, and a later term's nextDay link overwrites the earlier one.
        return hashMap.getOrPut(calendarDay) { CalendarDayData(calendarDay) }
    }
}
