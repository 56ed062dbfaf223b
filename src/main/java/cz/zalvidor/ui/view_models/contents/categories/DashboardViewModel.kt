/*
 * Keeps a dashboard's user info, gem status and badge-based voucher count in step between local
 * storage, the Room database and the API. On creation it starts the dashboard API request and
 * publishes the cached user info and gem status at once. A successful dashboard response replaces
 * the stored badges and credits and then starts a profile request, whose data goes through
 * storeUserProfile and is posted to userData and gemStatus. getDashboardData combines the database
 * badges with the cached credits, and all stream errors go to onError.
 */
package cz.zalvidor.ui.view_models.contents.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.user.Badge
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.user.GemStatus
import cz.zalvidor.domain.enums.user.badge.BadgeBlock
import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.domain.network.responses.user.UserProfileResponse
import cz.zalvidor.domain.network.responses.user.dashboard.UserDashboardResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DashboardViewModel : ABaseViewModel() {

    val userData: MutableLiveData<UserInfo> = MutableLiveData()
    val gemStatus: MutableLiveData<GemStatus> = MutableLiveData()

    init {
        loadDashboardApi()
        loadUserInfo()
    }

    /**
     * The DAO's badges are paired with whatever credits userStorage holds when each result is
     * mapped, and are delivered on the main-thread scheduler.
     */
    private fun getDashboardInfoDbObservable(): Observable<DashboardData> = dbRoom.userDao().getBadges()
        .map(::getDashboardInfo)
        .toObservable()
        .observeOn(mainThreadScheduler)

    private fun loadDashboardApi() {
        // Order matters: badges and credits are stored before the profile request starts, and an
        // unsuccessful response throws inside map, which skips both storing and the profile
        // reload.
        val observable = api.userDashboard
            .map(::handleDashboardInfoResponse)
            .doOnNext(::storeDashboardInfo)
            .doOnNext { loadUserInfoApi() }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)
        subscribe(observable, {
            log(this@DashboardViewModel, "dashboard data loaded from api")
        }, {
            onError(it)
        })
    }

    private fun loadUserInfo() {
        // Synchronous read of cached values, so observers have data before any network response
        // arrives.
        val userInfo = userStorage.userInfo
        userData.value = userInfo
        gemStatus.value = userStorage.gemMoneyStatus
    }

    private fun loadUserInfoApi() {
        val observable = api.userInfo
                .map(::handleUserResponse)
                .doOnNext { it.storeUserProfile(userStorage, dbRoom) }
                .observeOn(mainThreadScheduler)
        subscribe(observable, {
            userData.postValue(it.getUserInfo())
            gemStatus.postValue(it.currentGemStatusEnum)
        }, {
            onError(it)
        })
    }

    data class DashboardData(val badges: List<Badge>,
                             val credits: Int) {
        /**
         * Sums the count of every badge whose block resolves to a voucher-countable BadgeBlock.
         * For example, counts 2 and 3 in countable blocks plus 4 in a non-countable block give 5.
         */
        fun getVoucherCount() = badges.filter { badge ->
                    val block = badge.block
                    // Blocks without a matching key fall back to BadgeBlock.UNKNOWN
                    val badgeBlock = BadgeBlock::class.java.enumConstants
                            ?.firstOrNull { it is EnumKey && it.key == block }
                            ?: BadgeBlock.UNKNOWN.also {
                                if (block != null) {
                                    logError(block, "enum creation error for $block")
                                }
                            }
                    badgeBlock.isCountableVoucher()
                }
                .map { it.count }
                .sum()
                .also { log(this, "vouchers count $it") }

    }

    /**
     * Each call creates a new LiveData with its own database subscription, so repeated calls add
     * further subscriptions.
     */
    fun getDashboardData(): LiveData<DashboardData> {
        val liveData = MutableLiveData<DashboardData>()
        subscribe(getDashboardInfoDbObservable(), {
            liveData.postValue(it)
        }, {
            onError(it)
        })
        return liveData
    }

    fun refreshDashboardInfo() {
        loadDashboardApi()
        loadUserInfoApi()
    }

    /**
     * An unsuccessful wrapper throws ResponseException, which reaches the subscriber's error
     * callback and onError.
     */
    private fun handleUserResponse(wrapper: ResponseWrapper<UserProfileResponse>): UserProfileResponse.Data =
            if (wrapper.isSuccessful) wrapper.body.data
            else throw ResponseException(wrapper)

    private fun handleDashboardInfoResponse(wrapper: ResponseWrapper<UserDashboardResponse>): UserDashboardResponse.Data =
            if (wrapper.isSuccessful) wrapper.body.data
            else throw ResponseException(wrapper)


    /**
     * Credits come from userStorage, which storeDashboardInfo fills, rather than straight from the
     * API response.
     */
    private fun getDashboardInfo(badges: List<Badge>): DashboardData =
            DashboardData(badges, userStorage.userInfo.creditsCount)

    private fun storeDashboardInfo(data: UserDashboardResponse.Data) {
        dbRoom.userDao().replaceBadges(data.badges)
        userStorage.storeCredits(data.credits)
    }
}
