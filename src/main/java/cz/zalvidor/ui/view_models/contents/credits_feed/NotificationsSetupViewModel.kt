/*
 * Keeps the notification settings screen backed by local storage and lets the user save changes to
 * the server. Construction starts a server fetch whose successful data overwrites user preferences
 * and the notification category configuration. getData reads the stored categories from the
 * database together with the enabled flag and group map from preferences. saveData sends a request
 * and, only if the server accepts it, writes the same values locally before emitting Unit. Errors
 * from saving go to errorsSave, while errors from loading and reading go to onError.
 */
package cz.zalvidor.ui.view_models.contents.credits_feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.enums.other.NotificationGroup
import cz.zalvidor.domain.network.requests.notifications.NotificationsSetupRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.notifications.NotificationSetupResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NotificationsSetupViewModel : ABaseViewModel() {

    /**
     * Only saveData failures arrive here; postValue allows setting it from any thread.
     */
    val errorsSave: MutableLiveData<Throwable> = MutableLiveData()

    init {
        loadApiData()
    }

    fun getData(): LiveData<NotificationSetupData> {
        // Each call creates a new LiveData with its own subscription, so repeated calls start
        // repeated reads.
        val data = MutableLiveData<NotificationSetupData>()
        subscribe(
            getDataCacheObservable().subscribeOn(Schedulers.io()),
            { data.value = it },
            { onError(it) }
        )
        return data
    }

    // Combines the cached notification categories with the stored notification settings
    private fun getDataCacheObservable(): Observable<NotificationSetupData> =
        dbRoom.categoriesDao().getCategories(CategoryTypeDb.NOTIFICATIONS)
            .map { categories ->
                NotificationSetupData(userPreferences.notificationsEnabled, userPreferences.notificationGroups, categories)
            }
            .toObservable()
            .observeOn(mainThreadScheduler)

    data class NotificationSetupData(
        val notificationsEnabled: Boolean,
        val notificationGroups: Map<NotificationGroup, Boolean>,
        val notificationCategories: List<Category>
    )

    @Suppress("CheckResult")
    private fun saveDataObservable(request: NotificationsSetupRequest) : Observable<Boolean> {
        // storeData runs only after the response passes handleGetDataResponse, so a rejected save
        // throws ResponseException, leaves local data unchanged and reaches onErrorSave.
        return api.saveNotificationSetup(request)
            .map { handleGetDataResponse(it) }
            .doOnNext { storeData(request) }
            .observeOn(mainThreadScheduler)
    }

    /**
     * Marks the submitted categories as selected rather than replacing the whole category
     * configuration.
     */
    private fun storeData(request: NotificationsSetupRequest) {
        userPreferences.setNotificationsEnabled(request.notificationsEnabled)
        userPreferences.setNotificationGroups(request.notificationGroups)
        dbRoom.categoriesDao().setSelectedNotificationCategories(request.nearbyCategories)
    }

    private fun getDataApiObservable(): Observable<NotificationSetupResponse.Data> = getApiWithLoading(api.notificationSetup)
        .map { handleGetDataResponse(it) }
        .doOnNext { storeData(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(mainThreadScheduler)

    private fun loadApiData() {
        subscribe(
            getDataApiObservable(),
            { setLoading(false) },
            { onError(it) }
        )
    }

    fun saveData(request: NotificationsSetupRequest): LiveData<Unit> {
        val result = MutableLiveData<Unit>()
        subscribe(
            saveDataObservable(request),
            { result.value = Unit },
            { onErrorSave(it) }
        )
        return result
    }

    /**
     * A failed wrapper throws ResponseException carrying it, so the body is read only on success.
     */
    private fun handleGetDataResponse(wrapper: ResponseWrapper<NotificationSetupResponse>) : NotificationSetupResponse.Data {
        if (!wrapper.isSuccessful) {
            throw ResponseException(wrapper)
        }
        return wrapper.body.data
    }

    private fun storeData(data: NotificationSetupResponse.Data) {
        userPreferences.setNotificationsEnabled(data.notificationsEnabled)
        userPreferences.setNotificationGroups(data.notificationGroupsEnum)
        // The server list replaces the whole NOTIFICATIONS category configuration.
        dbRoom.categoriesDao().replaceCategoryConfiguration(CategoryTypeDb.NOTIFICATIONS, data.nearbyCategories)
    }

    /**
     * Either throws or returns true, so the value only signals that the save succeeded.
     */
    private fun handleGetDataResponse(wrapper: ResponseWrapper<BlankResponse>) : Boolean {
        if (!wrapper.isSuccessful) {
            throw ResponseException(wrapper)
        }
        return true
    }

    private fun onErrorSave(throwable: Throwable) {
        errorsSave.postValue(throwable)
    }
}
