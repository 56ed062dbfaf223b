/*
 * Exposes the user's profile, friends, category preferences and logout to the UI as LiveData. Each
 * public method builds a new MutableLiveData, subscribes once to a private Rx chain and writes
 * each emitted value into it. The chains use api, dbRoom and sharedPreferences from the base
 * class. The handle methods turn any unsuccessful ResponseWrapper into a ResponseException. Each
 * chain switches to mainThreadScheduler before values reach LiveData. Failures go to onError,
 * except logout, which posts to errorsLogout. Friend edits are sent to the API as a whole list
 * rebuilt from the local database.
 */
package cz.zalvidor.ui.view_models.contents.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.enums.user.UserEditableAttributes
import cz.zalvidor.domain.models.UserDataContainer
import cz.zalvidor.domain.network.requests.user.UserCategoriesRequest
import cz.zalvidor.domain.network.requests.user.UserProfileRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.gem.GemUserPreferencesResponse
import cz.zalvidor.domain.network.responses.user.UserProfileResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UserProfileViewModel : ABaseViewModel() {
    /**
     * Reads the locally stored friends and converts them to an Observable so the base subscribe
     * helper can take them, delivering on the main thread.
     */
    private fun getFriendsObservable(): Observable<List<UserFriend>> {
        return dbRoom.userDao()
            .getFriends()
            .observeOn(mainThreadScheduler)
            .toObservable()
    }

    private fun getUserInfoObservable(): Observable<UserDataContainer> {
        // The cached profile is paired with an empty attribute list because only the API response
        // supplies the editable attributes.
        val userInfoSP = Observable
            .just(UserDataContainer(sharedPreferences.getUserInfo(), emptyList()))
            .doOnNext { log(this, "Data from SharedPreferences") }
            .observeOn(mainThreadScheduler)

        val userInfoApi = getApiWithLoading(api.userInfo)
            .map(::handleGetUserInfoResponse)
            .doOnNext { log(this, "Data from API") }
            .map {
                // Persists the API profile to SharedPreferences and Room, and takes the user info
                // for the container from the result, so the cache is refreshed before the UI sees
                // the new data.
                val userInfo = it.storeUserProfile(sharedPreferences, dbRoom)
                return@map UserDataContainer(userInfo, it.getEditableAttributes())
            }
            .observeOn(mainThreadScheduler)

        // Cached profile first, then the one loaded from the API
        return Observable.concat(userInfoSP, userInfoApi)
    }

    /**
     * Failures throw from handleUserPreferencesResponse and end the chain in onError.
     */
    private fun getUserPreferencesObservable(): Observable<GemUserPreferencesResponse.Data> {
        return api.getGemUserPreferences()
            .map(::handleUserPreferencesResponse)
            .observeOn(mainThreadScheduler)
    }

    private fun saveProfileObservable(userInfoRequest: UserProfileRequest): Observable<Unit> {
        return api.setUserInfo(userInfoRequest)
            .map(::handleSetUserInfoResponse)
            .doOnNext { userInfoRequest.updatedData.storeUserProfile() }
            .observeOn(mainThreadScheduler)
    }

    private fun saveUserCategoriesObservable(userCategoriesIds: List<Long>): Observable<Unit> {
        return api.saveUserCategories(UserCategoriesRequest(userCategoriesIds))
            .map(::handleSaveUserPreferencesResponse)
            .observeOn(mainThreadScheduler)
    }

    fun getFriends(): LiveData<List<UserFriend>> {
        val liveData = MutableLiveData<List<UserFriend>>()
        // Every call makes a new LiveData and subscription, so observers of an earlier result
        // never receive later emissions.
        subscribe(getFriendsObservable(), { liveData.value = it }, ::onError)
        return liveData
    }

    fun loadProfile(): LiveData<UserDataContainer> {
        val liveData = MutableLiveData<UserDataContainer>()
        // Because of the concat, observers get up to two values: the cached profile, then the API
        // one. If the API call fails, the cached value has already been delivered and onError
        // still runs.
        subscribe(getUserInfoObservable(), { liveData.value = it }, ::onError)
        return liveData
    }

    fun loadUserCategories(): LiveData<GemUserPreferencesResponse.Data> {
        val liveData = MutableLiveData<GemUserPreferencesResponse.Data>()
        subscribe(getUserPreferencesObservable(), { liveData.value = it }, ::onError)
        return liveData
    }

    fun loadUserPreferences() = loadUserCategories()

    fun setRequiresUserProfile(requiresUserProfile: Boolean) {
    }

    fun logout() : LiveData<Unit> {
        val liveData = MutableLiveData<Unit>()
        // Logout failures go to errorsLogout, not onError, so the UI can handle them separately.
        subscribe(logoutObservable(), { liveData.value = it }, ::onErrorLogout)
        return liveData
    }

    private fun logoutObservable() : Observable<Unit> {
        return getApiWithLoading(api.logout(sharedPreferences.getAccessToken()))
            .map(::handleLogoutResponse)
            .observeOn(mainThreadScheduler)
    }

    private fun handleLogoutResponse(response: ResponseWrapper<BlankResponse>) {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
    }

    /**
     * Uses postValue, so it can be set from whichever thread the error arrives on.
     */
    val errorsLogout = MutableLiveData<Throwable>()
    private fun onErrorLogout(throwable: Throwable) {
        errorsLogout.postValue(throwable)
    }

    /**
     * Returns the body data on success. Otherwise it throws, and inside map the throw becomes an
     * onError signal.
     */
    private fun handleGetUserInfoResponse(response: ResponseWrapper<UserProfileResponse>) : UserProfileResponse.Data {
        return if (response.isSuccessful) {
            response.body.data
        } else {
            throw ResponseException(response)
        }
    }

    /**
     * Returns Unit on success, so the save chain emits a single Unit value.
     */
    private fun handleSetUserInfoResponse(response: ResponseWrapper<BlankResponse>) {
        return if (!response.isSuccessful) {
            throw ResponseException(response)
        } else {
            return
        }
    }

    private fun handleSaveUserPreferencesResponse(response: ResponseWrapper<BlankResponse>) {
        return if (!response.isSuccessful) {
            throw ResponseException(response)
        } else {
            return
        }
    }

    private fun handleUserPreferencesResponse(response: ResponseWrapper<GemUserPreferencesResponse>) : GemUserPreferencesResponse.Data {
        return if (response.isSuccessful) {
            response.body.data
        } else {
            throw ResponseException(response)
        }
    }

    /**
     * Writes only the non-null fields, so a partial edit leaves the other stored attributes
     * untouched. The Boolean result is discarded by its caller here.
     */
    private fun UserProfileRequest.Data.storeUserProfile() : Boolean {
        this.email?.let { sharedPreferences.setAttribute(UserEditableAttributes.EMAIL, it) }
        this.firstName?.let { sharedPreferences.setAttribute(UserEditableAttributes.FIRST_NAME, it) }
        this.lastName?.let { sharedPreferences.setAttribute(UserEditableAttributes.LAST_NAME, it) }
        this.phone?.let { sharedPreferences.setAttribute(UserEditableAttributes.PHONE, it) }
        this.birthday?.let { sharedPreferences.setAttribute(UserEditableAttributes.BIRTHDAY, it) }
        this.gender?.let { sharedPreferences.setAttribute(UserEditableAttributes.GENDER, it) }
        return true
    }

    fun saveProfile(userProfileData: UserProfileRequest.Data) : LiveData<Unit> {
        val liveData = MutableLiveData<Unit>()
        subscribe(saveProfileObservable(UserProfileRequest(userProfileData)), { liveData.value = it }, ::onError)
        return liveData
    }

    fun updateFriend(updatedFriendData: UserFriend) : LiveData<Unit> {
        val liveData = MutableLiveData<Unit>()
        // Update and delete share one chain and differ only in which argument is passed.
        subscribe(updateFriendsObservable(friend = updatedFriendData), { liveData.value = it }, ::onError)
        return liveData
    }

    fun deleteFriend(friendToDeleteId: String?) : LiveData<Unit> {
        val liveData = MutableLiveData<Unit>()
        subscribe(updateFriendsObservable(friendToDeleteId = friendToDeleteId), { liveData.value = it }, ::onError)
        return liveData
    }

    fun saveUserCategories(ids: List<Long>): LiveData<Unit> {
        val liveData = MutableLiveData<Unit>()
        subscribe(saveUserCategoriesObservable(ids), { liveData.value = it }, ::onError)
        return liveData
    }

    private fun updateFriendsObservable(friend: UserFriend? = null, friendToDeleteId: String? = null) : Observable<Unit> {
        // The friend list is built immediately while this method runs, on the calling thread.
        // subscribeOn moves only the API request to the IO scheduler.
        return api.updateUserFriends(getFriends(friend, friendToDeleteId))
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if (it.isSuccessful) {
                    // The local row is removed only after the server accepted the new list.
                    // Updated friends are not written locally here.
                    if (friendToDeleteId != null) {
                        dbRoom.userDao().deleteFriend(friendToDeleteId)
                    }
                }
            }.map { if (!it.isSuccessful) throw ResponseException(it) }
            .observeOn(mainThreadScheduler)
    }

    private fun getFriends(friend: UserFriend?, friendToDeleteId: String?) : List<UserFriend> {
        // blockingFirst takes the current database snapshot of friends, waiting for the first
        // emission.
        val friends = dbRoom.userDao().getFriends().blockingFirst()
        val updatedFriends = friends.toMutableList()

        friendToDeleteId?.let { id ->
            updatedFriends.removeAll { it.id == id }
        }

        // Removing the same id before adding keeps one entry per id. For example, [A(id 1), B(id
        // 2)] with an edited B becomes [A, B'], while deleting id 1 gives [B].
        friend?.let {
            updatedFriends.removeAll { it.id == friend.id }
            updatedFriends.add(friend)
        }

        return updatedFriends
    }
}
