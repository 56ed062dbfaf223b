/*
 * Shows a travel category screen as one grid list with four stacked sections: header search
 * controls, a category filter, category cards and a product feed. The fragment reads the category
 * and the main filters from its arguments into the view model in onCreate, then builds the
 * sections in onViewCreated from filters the model already holds. The model's data arrives later
 * through LiveData and fills the cards and products. Each card, button and header search leads to
 * CategoryFeedActivity with a filter list that the model builds. Filter validation errors come
 * back through onError and adjust the header item.
 */
package cz.zalvidor.ui.fragments.contents.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.network.responses.categories.CategoryDataItem
import cz.zalvidor.domain.network.responses.categories.travel.CategoryTravelResponse
import cz.zalvidor.exceptions.filters.IntegerMaximumOverflowException
import cz.zalvidor.exceptions.filters.RequiredActiveException
import cz.zalvidor.exceptions.filters.RequiredInactiveException
import cz.zalvidor.exceptions.filters.UnknownFilterErrorException
import cz.zalvidor.ui.activities.contents.feed_products.CategoryFeedActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import app.ui.groupie.base.SpacerItem
import app.feed.items.ButtonItem
import app.feed.items.TextStyleItem
import cz.zalvidor.ui.groupie.items.category.CategoryCardItem
import cz.zalvidor.ui.groupie.items.travel.TravelHeaderSearchItem
import cz.zalvidor.ui.groupie.items.travel.TravelNestedSelectItem
import app.campaign.ProductViewModel
import cz.zalvidor.ui.view_models.contents.category.CategoryTravelViewModel
import app.filter.parseFilterIntent
import app.filter.showErrorDialog
import app.filter.showUnknownFilterError
import kotlinx.android.synthetic.main.groupie_recycler_view.*

class CategoryTravelFragment : ABaseFragmentVM<CategoryTravelViewModel>() {

    // Assigned in onCreate, so it is ready before populateProducts maps any feed.
    private lateinit var productViewModel: ProductViewModel
    // Assigned only by populateHeaderSearchItem, and only when all three header filters exist.
    private lateinit var travelHeaderSearchItem: TravelHeaderSearchItem

    val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private val sectionHeaderSearchItem = Section()
    // Lazy because getString needs an attached context. The first access happens in initAdapter,
    // during onViewCreated. The bold text item is the section's header.
    private val sectionCategoryFilter by lazy { Section(TextStyleItem.createBold(getString(R.string.category_travel_category_filter))) }
    private val sectionCategories by lazy { Section(TextStyleItem.createBold(getString(R.string.category_travel_categories))) }
    private val sectionProducts by lazy { Section(TextStyleItem.createBold(getString(R.string.category_travel_products))) }

    // Given to the header item so that any change there reaches the view model.
    private val filterChangedAction: () -> Unit = { model.onFilterChanged() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productViewModel = initViewModel(ProductViewModel::class.java)
        // A missing or null category argument throws here, including when newInstance was given
        // null.
        model.category = (arguments?.getParcelable(ARGUMENT_CATEGORY)) ?: throw IllegalArgumentException()
        model.mainFilters = arguments?.getParcelableArrayList(ARGUMENT_FILTERS) ?: arrayListOf()
        // The fragment itself is the lifecycle owner, so results are delivered while the fragment
        // is started.
        model.getData().observe(this, Observer(this::populateData))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.groupie_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.setBackgroundResource(R.color.white)
        // Loading stays on until the first data arrives in populateData.
        setLoading(true)
        initAdapter()
        populateHeaderSearchItem()
        populateCategoryFilter()
    }

    private fun initAdapter() {
        // With hide-when-empty set, a section whose content is empty also hides its bold header. A
        // null filter or missing header filters therefore leave no stray title.
        sectionHeaderSearchItem.setHideWhenEmpty(true)
        sectionCategoryFilter.setHideWhenEmpty(true)
        sectionCategories.setHideWhenEmpty(true)
        sectionProducts.setHideWhenEmpty(true)

        // Four columns. The layout manager below reads the same count and uses the adapter's span
        // lookup, so each item's own span size decides its width.
        groupAdapter.spanCount = 4
        // The order of this list is the on-screen order of the sections.
        groupAdapter.update(
            listOf(
                sectionHeaderSearchItem,
                sectionCategoryFilter,
                sectionCategories,
                sectionProducts
            )
        )

        recyclerView.layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
            .apply { spanSizeLookup = groupAdapter.spanSizeLookup }
        recyclerView.adapter = groupAdapter
    }

    private fun populateCategoryFilter() {
        val filter = model.categoriesFilter

        // One nested select item per filter group, all sharing the filter's name, prompt and
        // multi-select flag, followed by a spacer.
        filter?.run {
            sectionCategoryFilter.update(
                groups.map { TravelNestedSelectItem(it, name, prompt, isMultiSelect) as Item<*> } + SpacerItem(R.dimen.offset_large)
            )
        }

        if (filter == null) {
            sectionCategoryFilter.update(emptyList<Item<*>>())
        }
    }

    private fun populateHeaderSearchItem() {
        // The header is built only when the date range, days range and online-only filters are all
        // present. Otherwise its section stays empty and hidden.
        if (model.dateRangeFilter != null && model.daysRangeFilter != null && model.onlyOnlineFilter != null) {
            travelHeaderSearchItem = TravelHeaderSearchItem(
                model.dateRangeFilter!!,
                model.daysRangeFilter!!,
                model.onlyOnlineFilter!!,
                filterChangedAction,
                this::showTravelCategoryFromHeaderSearch
            )

            sectionHeaderSearchItem.update(listOf(travelHeaderSearchItem, SpacerItem(R.dimen.offset_base)))
        }
    }

    //region data
    private fun populateData(data: CategoryTravelResponse.Data) {
        setLoading(false)
        // Both lists are replaced on every emission, not appended.
        populateCategories(data.categories.items)
        populateProducts(data.products.items)
    }

    private fun populateCategories(categories: List<CategoryDataItem>) {
        val items = categories.map {
            CategoryCardItem(it, this::showTravelCategory)
        }

        // an odd last card spans the whole row
        if (items.size % 2 == 1) {
            (items.last() as CategoryCardItem).run {
                // For example, five cards leave the fifth flagged as full width, while four cards
                // flag none.
                isFullWidth = true
            }
        }

        // The cards are followed by a show-all button and a spacer. The button opens the whole
        // category with the main filters, the same action as the products button.
        sectionCategories.update(items + ButtonItem(getString(R.string.category_travel_btn_show_all), true, this::showAllTravelProducts) + SpacerItem(R.dimen.offset_large))
    }

    private fun populateProducts(products: List<FeedItemWrapper>) {
        // The feed wrappers are mapped to list items tagged with this screen as source and the
        // category name. A button to all travel products and a spacer are then appended.
        val newList = products
            .let { productViewModel.mapDefaultFeed(context, it, fromScreen = SourceScreen.CATEGORY_TRAVEL, categoryName = model.category.name) } + listOf(
            ButtonItem(getString(R.string.category_travel_btn_all_travel_products), true, this::showAllTravelProducts),
            SpacerItem(R.dimen.offset_ultra)
        )
        sectionProducts.update(newList)
    }

    private fun showTravelCategory(id: Long, name: String) {
        // The model supplies filters for the tapped card's id. Nothing happens if the fragment has
        // no context.
        context?.run { CategoryFeedActivity.start(this, id, name, model.getFilters(id)) }
    }

    private fun showAllTravelProducts() {
        context?.run { CategoryFeedActivity.start(this, model.category.id, model.category.name, model.mainFilters) }
    }

    private fun showTravelCategoryFromHeaderSearch() {
        // Opens the parent category with filters that include the current header search values.
        context?.run { CategoryFeedActivity.start(this, model.category.id, model.category.name, model.getFiltersWithHeaderSearchValues()) }
    }
    //endregion


    //region error
    override fun onError(throwable: Throwable) {
        // Each known filter exception gets its own handling. If the fragment is detached, nothing
        // is shown. Any other throwable goes to the base handling.
        if (throwable is RequiredInactiveException) {
            context?.run {
                processRequiredInactive(this, throwable)
            }
        } else if (throwable is IntegerMaximumOverflowException) {
            context?.run {
                processIntegerMaximumOverflow(this, throwable)
            }
        } else if (throwable is RequiredActiveException) {
            context?.run { processRequiredActive(this, throwable) }
        } else if (throwable is UnknownFilterErrorException) {
            context?.run { showUnknownFilterError(this, throwable) }
        } else {
            super.onError(throwable)
        }
    }

    private fun processRequiredInactive(context: Context, exception: RequiredInactiveException) {
        showErrorDialog(context, exception.message)

        // After the message, the header item's online-term check is turned off.
        travelHeaderSearchItem.disableOnlineTermCheck()
    }

    private fun processRequiredActive(context: Context, exception: RequiredActiveException) {
        showErrorDialog(context, exception.message)
    }

    private fun processIntegerMaximumOverflow(context: Context, exception: IntegerMaximumOverflowException) {
        showErrorDialog(context, exception.message)

        // The exception carries the allowed maximum, which becomes the header range's new upper
        // bound.
        travelHeaderSearchItem.setRangeMax(exception.max)
    }
    //endregion


    //region activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with RESULT_OK and a non-null intent is handled here. Anything else
        // goes to the base class.
        if (requestCode != 1 ||
            resultCode != Activity.RESULT_OK ||
            data == null
        ) {
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            context?.run {
                // The selected values parsed from the result are merged by the model as locality
                // values before the category feed opens.
                val parsedFilterInfo = parseFilterIntent(data)
                CategoryFeedActivity.start(
                    this,
                    model.category.id,
                    model.category.name,
                    model.getFiltersWithLocalityValue(parsedFilterInfo.selectedValues)
                )
            }
        }
    }
    //endregion

    companion object {
        private const val ARGUMENT_CATEGORY = "arg-category"
        private const val ARGUMENT_FILTERS = "arg-filters"

        /**
         * Simple class name, usable as a fragment transaction tag.
         */
        val tag: String = CategoryTravelFragment::class.java.simpleName

        /**
         * Puts the category and the filters into the arguments that onCreate later reads back.
         */
        fun newInstance(category: Category?, filters: ArrayList<ABaseFilterDataItem>) = CategoryTravelFragment().apply {
            arguments = bundleOf(
                ARGUMENT_CATEGORY to category,
                ARGUMENT_FILTERS to filters
            )
        }
    }
}
