package cz.zalvidor.ui.view_models.contents.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.analytics_events.content.ContentListEvent
import cz.zalvidor.domain.analytics_events.prediction.TravelEvent
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.enums.categories.CategoryType
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.network.responses.categories.CategoryResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class CategoryViewModel : ABaseViewModel() {

    /**
     * Runs once for each ViewModel instance, refreshing the stored categories before the UI
     * subscribes to the DB.
     */
    init {
        loadCategoriesApi()
    }

    /**
     * Keeps only CATEGORY items and drops every other type.
     */
    private fun filterUnknownTypes(category: Category) = category.getTypeEnum() == CategoryType.CATEGORY

    /**
     * Loads category data from api and observes it on Main thread
     */
    private fun getCategoryInfoApiObservable(category: Category) =
            getApiWithLoading(api.getCategoryInfo(category.id))
                    .map(this::handleCategoriesResponse)
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainThreadScheduler)

    /**
     * Loads subcategories from DB, adds "All discounts" on top of the list and keeps only known types; observes it on Main thread
     */
    private fun getSubcategories(category: Category) =
            dbRoom.categoriesDao().getSubcategories(CategoryTypeDb.PRODUCTS, category.id)
                    .map { categories -> addAllDiscounts(category, categories) }
                    .flatMap {
                        // Every list the DB emits becomes one filtered list, and an empty list
                        // still comes out as an empty list.
                        Flowable.fromIterable(it)
                                .filter(::filterUnknownTypes)
                                .toList()
                                .toFlowable()
                    }
                    .toObservable()
                    .observeOn(mainThreadScheduler)

    private fun logCategory(category: Category) {
        val event = ContentListEvent(category.id.toString(), category.name, ContentListEvent.ContentType.CATEGORY)
        analytics.logEvent(event)
    }


    private fun logSubCategory(category: Category) {
        val event = ContentListEvent(category.id.toString(), category.name, ContentListEvent.ContentType.SUBCATEGORY)
        analytics.logEvent(event)
    }

    private fun logTravelProduct(category: Category) {
        val event = TravelEvent(TravelEvent.AnalyticsTravelType.CATEGORY, category.id, category.name)
        analytics.logEvent(event)
    }

    /**
     * Loads categories from DB and observes it on Main thread
     */
    private fun getCategoriesDbObservable() =
            dbRoom.categoriesDao().getCategories(CategoryTypeDb.PRODUCTS)
                    .doOnNext { log("Data from DB") }
                    .flatMap {
                        Flowable.fromIterable(it)
                                .filter(::filterUnknownTypes)
                                .toList()
                                .toFlowable()
                    }
                    .toObservable()
                    .observeOn(mainThreadScheduler)

    /**
     * Loads categories from api and stores them into DB
     */
    private fun loadCategoriesApi() {
        // subscribeOn places the response check and storeData on the io scheduler, so the DB write
        // stays off the main thread.
        subscribe(api.getCategories()
                .map(::handleCategoriesResponse)
                .doOnNext(::storeData)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThreadScheduler), {
            log("categories data loaded from api")
        }, this::onError)
    }

    /**
     * Loads category info from api, forwards result to UI
     */
    fun loadSubCategoryFilters(mainCategory: Category): LiveData<CategoryResponse.Data> {
        logSubCategory(mainCategory)
        // Every call creates new LiveData and a new subscription, so calling it repeatedly adds
        // more API requests.
        val categoryData = MutableLiveData<CategoryResponse.Data>()
        subscribe(getCategoryInfoApiObservable(mainCategory), categoryData::setValue, this::onError)

        return categoryData
    }

    /**
     * Handles fetched DB data, forwards results to UI
     */
    fun getCategoriesData(): LiveData<List<Category>> {
        val categoriesData = MutableLiveData<List<Category>>()
        subscribe(getCategoriesDbObservable(), categoriesData::setValue, this::onError)

        return categoriesData
    }

    /**
     * Handles fetched DB data, forwards results to UI
     */
    fun getSubCategoriesData(mainCategory: Category): LiveData<List<Category>> {
        val subcategoriesData = MutableLiveData<List<Category>>()
        logCategory(mainCategory)

        // Travel categories log a TravelEvent in addition to the category event.
        if (mainCategory.isTravel) {
            logTravelProduct(mainCategory)
        }
        subscribe(getSubcategories(mainCategory), subcategoriesData::setValue, this::onError)

        return subcategoriesData
    }

    /**
     * Handles possible errors occurred during loading data, response etc.
     * Throws exception when error occurred
     */
    private fun handleCategoriesResponse(wrapper: ResponseWrapper<CategoryResponse>): CategoryResponse.Data {
        // Throwing here sends the failure to onError, and storeData is skipped, so a failed
        // response never replaces the stored categories.
        if (!wrapper.isSuccessful)
            throw ResponseException(wrapper)

        return wrapper.body.data
    }

    /**
     * Stores data into DB
     */
    private fun storeData(data: CategoryResponse.Data) {
        dbRoom.categoriesDao().replaceCategoryProducts(data.items)
    }

    /**
     * Adds new object "All discounts" to the beginning of the loaded list
     */
    private fun addAllDiscounts(mainCategory: Category, categories: List<Category>): List<Category> {
        // The copy keeps the main category's type, so the "All discounts" entry survives
        // filterUnknownTypes only when the main category itself has type CATEGORY.
        val mainCategoryCopy = Category(mainCategory.id, null, mainCategory.name, mainCategory.ident, 0, mainCategory.type, mainCategory.specialTypes)
        return listOf(mainCategoryCopy, *categories.toTypedArray())
    }
}
