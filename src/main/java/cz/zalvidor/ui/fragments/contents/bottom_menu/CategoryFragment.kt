/*
 * Shows a two-level category browser: a list of top categories and a subcategory panel that slides
 * over it when a category is tapped. Categories arrive from the view model's LiveData. Tapping one
 * marks it selected, asks the model for its subcategories, then animates the panel in. Tapping a
 * subcategory loads its filters and opens a family, travel or feed screen. The selected position
 * and the panel-visible flag are kept in step by the show/hide methods, and back or home presses
 * close a special-category fragment first, then the panel.
 */
package cz.zalvidor.ui.fragments.contents.bottom_menu

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wang.avi.AVLoadingIndicatorView
import cz.zalvidor.app.App
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.enums.categories.CategorySpecialType
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.models.OnClickHolder
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.ui.activities.contents.category.CategoryFamilyActivity
import cz.zalvidor.ui.activities.contents.category.CategoryTravelActivity
import cz.zalvidor.ui.activities.contents.feed_products.CategoryFeedActivity
import app.ui.adapters.categories.CategoryAdapter
import app.ui.adapters.categories.CategoryPlaceholder
import app.ui.adapters.categories.SubcategoryAdapter
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.fragments.contents.category.CategoryFamilyFragment
import cz.zalvidor.ui.view_models.contents.categories.CategoryViewModel
import cz.zalvidor.ui.views.DividerDecoration
import app.analytics.params.CurrentFragmentRefresher
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logWarning
import app.filter.toFilterDataItems
import kotlinx.android.synthetic.main.fragment_category.*

class CategoryFragment : ABaseFragmentVM<CategoryViewModel>() {

    companion object {

        val TAG = CategoryFragment::class.java.simpleName

        private val animInterpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

        fun newInstance() = CategoryFragment()

        fun getTag() = TAG

    }

    // Guards show/hide so each slide animation runs only on a real state change; it also decides
    // whether up navigation is offered.
    private var isSubcategoryVisible = false

    private val categoryAdapter = CategoryAdapter()
    private var subcategoryAdapter = SubcategoryAdapter()

    // Index into categoryAdapter.items of the selected category, or -1 (RecyclerView.NO_POSITION)
    // when none is selected.
    private var selectedCategoryPosition = -1

    // Negative shift that moves the panel left by the list width minus the visible strip, e.g.
    // 1080 px wide with a 120 px area gives -960. It is read when the animation starts, so the
    // list must already be laid out.
    private val animationTranslationX
        get() = -1 * (rvCategories.width - resources.getDimension(R.dimen.category_visible_area))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override var viewLoading: AVLoadingIndicatorView?
        get() = view_loading
        set(value) {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // When the fragment is shown again, the title of the selected category is restored.
        if (!hidden) {
            // you'd want to call your method when
            // we show the fragment again
            if (selectedCategoryPosition != RecyclerView.NO_POSITION) {
                setTitle(categoryAdapter.items[selectedCategoryPosition].name)
            }
        }
    }

    fun resetState() {
        hideSubcategoriesLayout()
    }

    override fun logScreen() {
        CurrentFragmentRefresher.refreshCurrentFragment(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribe(categoryAdapter.categoryClicks, ::onCategoryClicked, ::onError)

        // A placeholder adapter fills the list until showCategories swaps in the real adapter.
        rvCategories.adapter = CategoryPlaceholder()
        rvCategories.addItemDecoration(DividerDecoration(context!!, false, true))

        subscribe(subcategoryAdapter.clicks, ::onSubCategoryClicked, ::onError)

        rvSubcategories.adapter = subcategoryAdapter
        rvSubcategories.addItemDecoration(DividerDecoration(context!!, false, true, false, R.dimen.offset_small))

        // Posted so it runs after layout, when rvCategories has its measured size; the panel
        // copies that size and is raised above the list so it can overlay it.
        containerSubcategories.post {
            containerSubcategories.layoutParams.width = rvCategories.width
            containerSubcategories.layoutParams.height = rvCategories.height

            containerSubcategories.bringToFront()
            containerSubcategories.requestLayout()
        }

        model.getCategoriesData()
            .observe(this) { showCategories(it) }
    }

    private fun showSubcategoriesLayout() {
        // Logging comes before the early return, so the screen is logged even when the panel is
        // already showing.
        logScreen(App.getString(R.string.analytics_screen_subcategory))

        if (isSubcategoryVisible) return

        isSubcategoryVisible = true

        initUpNavigation()

        animateSubcategories(0f, animationTranslationX)
    }

    private fun hideSubcategoriesLayout() {
        logScreen(App.getString(R.string.analytics_screen_category))

        if (!isSubcategoryVisible) return

        isSubcategoryVisible = false

        initUpNavigation()

        setTitleRes(R.string.categories_title)

        // The highlight must be cleared while the old position is still known, before that
        // position is reset.
        categoryAdapter.updateSelection(selectedCategoryPosition, false)

        selectedCategoryPosition = RecyclerView.NO_POSITION

        animateSubcategories(animationTranslationX, 0f)
    }

    private fun showCategories(categories: List<Category>) {
        log("show categories ${categories.size}")

        // A reload makes the old index meaningless; clearing it makes a late subcategory result
        // get dropped in showSubCategories.
        selectedCategoryPosition = RecyclerView.NO_POSITION

        // The adapter is swapped only on the first load; later loads just replace its items.
        if (rvCategories.adapter is CategoryPlaceholder) {
            rvCategories.adapter = categoryAdapter
        }

        categoryAdapter.setItems(categories)
    }

    private fun showSubCategories(subcategories: List<Category>) {
        // Subcategories can arrive after the categories reloaded or the panel was closed, which
        // leaves no selection to show them for.
        if (selectedCategoryPosition == RecyclerView.NO_POSITION) {
            logWarning("dataset probably changed, do nothing")
            return
        }

        log("show subcategories ${subcategories.size}")

        subcategoryAdapter.setItems(subcategories)

        rvSubcategories.scrollToPosition(0)

        showSubcategoriesLayout()

        // If the index no longer fits the items, the title is left unchanged.
        try {
            setTitle(categoryAdapter.items[selectedCategoryPosition].name)
        } catch (ignored: ArrayIndexOutOfBoundsException) {
        }
    }

    private fun showSubCategory(subcategory: Category, filters: ArrayList<ABaseFilterDataItem>) {
        // Loading is cleared before the context check, so the spinner stops even when the fragment
        // is detached.
        setLoading(false)

        val context = context ?: return

        when (subcategory.firstKnownSpecialType) {
            CategorySpecialType.FAMILY -> {
                CategoryFamilyActivity.start(context, subcategory, filters)
            }
            CategorySpecialType.TRAVEL -> {
                CategoryTravelActivity.start(context, subcategory, filters)
            }
            else -> {
                CategoryFeedActivity.start(context, subcategory.id, subcategory.name, filters)
            }
        }
    }

    // Pops the activity's back stack; returns null when there is no activity.
    private fun hideSpecialCategory(): Unit? {
        return activity?.supportFragmentManager?.popBackStack()
    }

    override fun onBackPressed(): Boolean {
        // apply returns the Boolean itself, so || stops at the first layer that was open: the
        // special fragment, then the panel, and only then the default handling.
        return (specialCategoryVisible().apply {
            if (this) {
                hideSpecialCategory()
            }
        } || isSubcategoryVisible.apply {
            if (this) {
                hideSubcategoriesLayout()
            }
        } || super.onBackPressed())
    }

    override fun onHomePressed() {
        onBackPressed()
    }

    // The up arrow is shown only while the panel is open.
    override fun provideUpNavigation(): Boolean {
        return isSubcategoryVisible
    }

    private fun onCategoryClicked(categoryWrapper: OnClickHolder<Category>) {
        val category = categoryWrapper.data
        val position = categoryWrapper.position

        // Tapping the already selected category collapses the panel instead of reloading it.
        if (position == selectedCategoryPosition) {
            hideSubcategoriesLayout()

            return
        }

        categoryAdapter.updateSelection(position, true)

        selectedCategoryPosition = position

        model.getSubCategoriesData(category)
            .observe(this) { showSubCategories(it) }
    }

    private fun onSubCategoryClicked(subcategory: Category) {
        model.loadSubCategoryFilters(subcategory)
            .observe(this) {
                // Prefers the matching item from the filter result, rebuilt as a Category; if no
                // id matches, the clicked subcategory is used as it is.
                val categoryItem = it.items.find { it.id == subcategory.id }
                val categoryResult = categoryItem?.createCategory(CategoryTypeDb.UNKNOWN, 0)?.createCategory() ?: subcategory

                showSubCategory(categoryResult, it.filters.flatMap { it.createFilters() }.toFilterDataItems())
            }

        // Loading is switched on here and switched off in showSubCategory once the filters arrive.
        setLoading(true)
    }

    private fun animateSubcategories(from: Float, to: Float) {
        ObjectAnimator.ofFloat(containerSubcategories, "translationX", from, to).apply {
            interpolator = animInterpolator

            // Uses the platform's medium animation duration.
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

            start()
        }
    }

    // A special category counts as open while a fragment with CategoryFamilyFragment's tag exists
    // in the activity's fragment manager.
    private fun specialCategoryVisible(): Boolean {
        return activity?.supportFragmentManager?.findFragmentByTag(CategoryFamilyFragment.tag) != null
    }

}
