/*
 * View model that refreshes badges from the dashboard API into the Room database and exposes an
 * urgent-badge count read back from that database. A dashboard response is unwrapped or turned
 * into a ResponseException, its badges replace the stored ones, and only then is emission moved to
 * the main thread. The count never comes directly from the API response. The screen and fragment
 * methods each wrap one value in a fresh LiveData.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.feed.pagination.BaseViewModel

import cz.zalvidor.domain.db_room.results.user.Badge
import cz.zalvidor.domain.enums.user.badge.BadgeType
import cz.zalvidor.domain.network.responses.user.dashboard.UserDashboardResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.utils.debug.log

class MainViewModel : BaseViewModel() {

    /**
     * Anonymous sessions never call the dashboard API; only signed-in users trigger a refresh when
     * the view model is constructed.
     */
    init {
        if (!session.userInfo.isAnonymous) {
            loadBadges()
        }
    }

    private fun getBadgesObservableApi() =
            api.userDashboard
                    .doOnNext { log("Data from API") }
                    .map(::handleBadgeResponse)
                    .doOnNext(::storeBadges)
                    .observeOn(mainThreadScheduler)

    private fun getBadgesObservableDb() = dbRoom.userDao().getBadges()
            .toObservable()

    /**
     * Errors go to onErrorSilent, and a response rejected by handleBadgeResponse never reaches
     * storeBadges; success only logs.
     */
    private fun loadBadges() {
        subscribe(getBadgesObservableApi(),
                {
                    log("loaded badges from api")
                }, ::onErrorSilent)
    }

    fun reselectScreen(id: Int): LiveData<Int> = MutableLiveData<Int>().apply { postValue(id) }

    /**
     * Each access creates a new LiveData and a new database subscription.
     */
    val badgesCount: LiveData<Int>
        get() = MutableLiveData<Int>().also {
            subscribe(getBadgesObservableDb()
                    .map(::getUrgentBadgeCount)
                    .observeOn(mainThreadScheduler),
                    { count -> it.value = count },
                    ::onError)
        }

    fun setScreen(id: Int): LiveData<Int> = MutableLiveData<Int>().apply { postValue(id) }

    fun addNewFragment(fragment: ABaseFragment, tag: String): LiveData<Pair<ABaseFragment, String>> =
            MutableLiveData<Pair<ABaseFragment, String>>().apply { postValue(fragment to tag) }

    private fun handleBadgeResponse(dashboardResponse: ResponseWrapper<UserDashboardResponse>) =
            if (dashboardResponse.isSuccessful) dashboardResponse.body.data else throw ResponseException(dashboardResponse)

    private fun storeBadges(data: UserDashboardResponse.Data) = dbRoom.userDao().replaceBadges(data.badges)

    /**
     * Sums count over URGENT badges only: URGENT badges with counts 2 and 3 plus a non-URGENT
     * badge with 5 give 5, and an empty list gives 0.
     */
    private fun getUrgentBadgeCount(badges: List<Badge>) = badges
            .asSequence()
            .filter { it.typeEnum == BadgeType.URGENT }
            .fold(0) { sum, badge -> sum + badge.count }
}
