/*
 * Keeps the map category configuration in the Room database and lets the user change which
 * categories are selected. On creation it fetches the configuration from the API on the io
 * scheduler, replaces the MAP configuration in the database, and clears the loading flag on the
 * main thread scheduler. getData reads the stored MAP categories, and saveSelectedCategories
 * validates a selection, stores it locally and then sends the selected ids to the server. Errors
 * from every chain are passed to onError.
 */
package cz.zalvidor.uiNearby.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem
import cz.zalvidor.domain.network.responses.map.MapConfigurationResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.uiNearby.categoryswitch.NearbyClusterException
import cz.zalvidor.utils.debug.log
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NearbyFilterViewModel : ABaseViewModel() {

    /**
     * The API refresh starts as soon as the view model is created, whether or not getData is ever
     * called.
     */
    init {
        getCategoriesApi()
    }

    private fun getCategoriesApi() {
        subscribe(getCategoriesApiObservable(), {
            log(this, "categories loaded from api")
            setLoading(false)
        }, { onError(it) })
    }

    /**
     * doOnNext runs before observeOn, so the database write happens on the io thread and only the
     * result reaches the main thread scheduler.
     */
    private fun getCategoriesApiObservable(): Observable<MutableList<CategoryConfigurationDataItem>> = getApiWithLoading(api.mapConfiguration)
        .map<MutableList<CategoryConfigurationDataItem>> { handleCategoriesResponse(it) }
        .doOnNext { saveCategoriesFromApi(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(mainThreadScheduler)

    private fun getCategoriesDbObservable(): Observable<MutableList<Category>> = dbRoom
        .categoriesDao()
        .getCategories(CategoryTypeDb.MAP)
        .map<MutableList<Category>> { it.toMutableList() }
        .observeOn(mainThreadScheduler)
        .toObservable()

    /**
     * Each call creates a new LiveData and a new subscription, and setting value needs the main
     * thread, which the observeOn in the database observable provides.
     */
    fun getData(): LiveData<MutableList<Category>> {
        val result = MutableLiveData<MutableList<Category>>()

        subscribe(getCategoriesDbObservable(), { result.value = it }, { onError(it) })

        return result
    }

    private fun saveCategoriesFromApi(data: MutableList<CategoryConfigurationDataItem>) {
        dbRoom
            .categoriesDao()
            .replaceCategoryConfiguration(CategoryTypeDb.MAP, data)
    }

    private fun saveCategoriesFromDb(data: MutableList<Category>) {
        dbRoom
            .categoriesDao()
            .replaceCategory(CategoryTypeDb.MAP, data)
    }

    /**
     * Only categories whose selected is exactly true are sent, so null counts as unselected; for
     * ids 1, 2, 3 with selected true, null, false, the request carries [1].
     */
    private fun saveMapSettingsApi(categories: MutableList<Category>): Observable<ResponseWrapper<BlankResponse>> = categories
        .filter { it.selected == true }
        .map { it.id }
        .let { api.saveMapSettings(it) }

    private fun handleMapSettingsSaveResponse(response: ResponseWrapper<BlankResponse>) {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
    }

    /**
     * This uses the same null-as-unselected rule, so an empty list or one with nothing true
     * throws.
     */
    private fun checkAtLeastOneSelected(data: MutableList<Category>) {
        if (data.none { it.selected == true }) {
            throw NearbyClusterException()
        }
    }

    /**
     * Throwing inside the map step turns a failed response into an error signal for the
     * subscriber.
     */
    private fun handleCategoriesResponse(response: ResponseWrapper<MapConfigurationResponse>): MutableList<CategoryConfigurationDataItem> {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }

        return response
            .body
            .data
            .configuration
    }

    /**
     * The check comes before the local save, so an empty selection is never stored, but the local
     * save comes before the server call, so a failed server save still leaves the change in the
     * database.
     */
    private fun saveCategoriesObservable(categories: MutableList<Category>): Observable<Unit> = Observable
        .just(categories)
        .doOnNext { checkAtLeastOneSelected(it) }
        .doOnNext { saveCategoriesFromDb(it) }
        .flatMap { saveMapSettingsApi(it) }
        .map { handleMapSettingsSaveResponse(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(mainThreadScheduler)

    /**
     * result only receives Unit once the server accepts the save, and on an error it never
     * receives a value.
     */
    fun saveSelectedCategories(categories: MutableList<Category>): LiveData<Unit> {
        val result = MutableLiveData<Unit>()

        subscribe(
            saveCategoriesObservable(categories),
            onNext = { result.value = it },
            onError = { onError(it) }
        )

        return result
    }

}
