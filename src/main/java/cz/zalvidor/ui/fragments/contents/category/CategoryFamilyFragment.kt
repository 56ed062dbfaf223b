/*
 * Builds a family category landing screen as a four-column grid of Groupie sections: a blog
 * carousel, selected products with filter toggles, subcategories, bestsellers, further blog
 * sections and a footer. onCreate copies the category and filters from the arguments into the view
 * model and observes its data. onViewCreated installs the sections in a fixed order, and
 * populateData later fills them from the FamilyResponse. Toggling a filter reloads only the
 * selected products, with a loading header shown meanwhile. Click handlers open the category feed
 * activity or web pages, and the blog and product-list buttons first log their title through the
 * view model.
 */
package cz.zalvidor.ui.fragments.contents.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.content.FamilyButtonEvent
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.enums.feed.FeedItemType
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.feed.FeedProduct
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.MultiSelectFilterDataItem
import cz.zalvidor.domain.network.responses.categories.CategoryDataItem
import cz.zalvidor.domain.network.responses.categories.family.FamilyResponse
import cz.zalvidor.domain.network.responses.categories.family.PostDataItem
import cz.zalvidor.domain.network.responses.categories.family.SectionDataItem
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedProductDataItem
import cz.zalvidor.ui.activities.contents.feed_products.CategoryFeedActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import app.ui.groupie.base.SpacerItem
import app.feed.items.ButtonItem
import cz.zalvidor.ui.groupie.items.HeaderWithLoaderItem
import cz.zalvidor.ui.groupie.items.FeedItem
import app.feed.items.LayoutItem
import app.feed.items.ProductItem
import app.feed.items.ResourceImageItem
import app.feed.items.TextStyleItem
import app.family.items.CarouselItem
import cz.zalvidor.ui.groupie.items.family.CategoryItem
import app.family.items.FooterItem
import app.family.items.MultiSelectFilterItem
import cz.zalvidor.ui.groupie.items.family.PostItem
import app.campaign.ProductViewModel
import cz.zalvidor.ui.view_models.contents.category.CategoryFamilyViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.groupie_recycler_view.*

class CategoryFamilyFragment : ABaseFragmentVM<CategoryFamilyViewModel>() {

	companion object {
		val tag = CategoryFamilyFragment::class.java.simpleName

		private const val ARG_CATEGORY = "arg-category"
		private const val ARG_FILTERS = "arg-filters"

		/**
		 * The category parameter is nullable, but onCreate throws if the argument is missing, so
		 * callers must pass one.
		 */
		fun newInstance(category: Category?, filters: ArrayList<ABaseFilterDataItem>): CategoryFamilyFragment =
				CategoryFamilyFragment().apply {
					arguments = bundleOf(
						ARG_CATEGORY to category,
						ARG_FILTERS to filters
					)
				}
	}

	override val isRequestingOnBackPressed = false

	override fun provideUpNavigation() = true

	// Lazy because a context exists only once the fragment is attached; the first read must happen
	// while it is attached, or context!! throws.
	private val desiredFeedProductImageWidth by lazy {
			FeedItem.imageWidth(context!!) 
	}

	private val groupAdapter = GroupAdapter<GroupieViewHolder>()
	// Starts with a placeholder layout, which populateCarousel replaces with the real carousel
	// content.
	private val sectionMain = Section(listOf(LayoutItem(R.layout.placeholder_family)))
	// Lazy because getString needs the fragment's resources; the text item becomes the section
	// header.
	private val sectionBestsellers by lazy { Section(TextStyleItem.create(getString(R.string.category_bestsellers))) }
	private val sectionCategories by lazy { Section(TextStyleItem.create(getString(R.string.category_categories))) }
	private val sectionOtherSections = Section()
	// Nests the filter toggles, a small spacer and the selected products; its header is added only
	// in populateData.
	private val sectionSelected by lazy { Section() }
	private val sectionSelectedFilters = Section()
	private val sectionSelectedItems = Section()
	// A single header instance, so that setLoading and notifyItemChanged(0) in both reload paths
	// act on the same item.
	private val selectedLoadingHeader by lazy { HeaderWithLoaderItem(getString(R.string.category_selected)) }
	private val sectionFooter = Section(listOf(SpacerItem(R.dimen.offset_large)))

	private lateinit var productViewModel: ProductViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		productViewModel = initViewModel(ProductViewModel::class.java)

		// A missing category argument throws and stops fragment creation.
		model.category = arguments?.getParcelable(ARG_CATEGORY) ?: throw IllegalArgumentException()
		model.mainFilters = arguments?.getParcelableArrayList(ARG_FILTERS) ?: arrayListOf()
		// LiveData delivers only once the fragment is started, which follows onViewCreated, so the
		// sections are already attached when populateData runs.
		model.getData().observe(this, Observer(::populateData))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
			inflater.inflate(R.layout.groupie_recycler_view, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		recyclerView.setBackgroundResource(R.color.white)

		// Cleared by populateData on success; onError only swaps in the footer.
		setLoading(true)
		initAdapter()
	}

	// The footer is still installed on failure, so the blog and products buttons stay reachable
	// without data.
	override fun onError(throwable: Throwable) {
		super.onError(throwable)

		val footer = FooterItem(
				onBlogRedirectClick = { showBlog(getString(R.string.category_family_footer_title)) },
				onProductsRedirectClick = { showFamilyCategory(getString(R.string.category_family_footer_title)) })
		sectionFooter.update(listOf(footer))
	}

	private fun initAdapter() {
		sectionBestsellers.setHideWhenEmpty(true)
		sectionSelected.setHideWhenEmpty(true)
		sectionCategories.setHideWhenEmpty(true)

		sectionSelected.update(listOf(
				sectionSelectedFilters,
				SpacerItem(R.dimen.offset_small),
				sectionSelectedItems))

		// The grid has four columns; the layout manager below reads each item's span from the
		// adapter.
		groupAdapter.spanCount = 4
		groupAdapter.update(listOf(
			ResourceImageItem(R.drawable.family_header),
			sectionMain,
			sectionSelected,
			sectionCategories,
			sectionBestsellers,
			sectionOtherSections,
			sectionFooter,
			ResourceImageItem(R.drawable.family_footer_boy)))

		val layoutManager = GridLayoutManager(context, groupAdapter.spanCount)
		// Without this lookup, every item would take a single column regardless of its own span
		// size.
		layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
		recyclerView.layoutManager = layoutManager
		recyclerView.adapter = groupAdapter
	}

	internal fun populateData(data: FamilyResponse.Data) {
		setLoading(false)

		// Only the first main section feeds the carousel; the filter at 155 drops every main
		// section, so any extra main sections are not shown.
		val mainSection = data.sections.firstOrNull { item -> item.isMain }
		populateCarousel(mainSection)
		populateBestSellers(data.bestSellers)
		// Set here rather than in initAdapter, so the selected-products header appears only once
		// data has arrived.
		sectionSelected.setHeader(selectedLoadingHeader)
		populateSelectedFilters(data.selected.filter)
		populateSelectedData(data.selected.products.items)
		populateCategories(data.categories.items)
		populateOtherSections(data.sections.filter { item -> !item.isMain })
		val footer = FooterItem(
				onBlogRedirectClick = { showBlog(getString(R.string.category_family_footer_title)) },
				onProductsRedirectClick = { showFamilyCategory(getString(R.string.category_family_footer_title)) })
		sectionFooter.update(listOf(footer))
	}

	private fun populateCarousel(mainSectionItem: SectionDataItem?) {
		val carouselAdapter = GroupAdapter<GroupieViewHolder>()
		// The carousel has its own adapter; a null main section gives an empty carousel and an
		// empty title.
		val groups = mainSectionItem?.posts?.map { post -> PostItem(post = post, showChevron = true) { showBlogPost(post) } } ?: listOf()
		carouselAdapter.update(groups)

		sectionMain.update(arrayOf(
				TextStyleItem.create(mainSectionItem?.title ?: ""),
				CarouselItem(carouselAdapter),
				ButtonItem(
						onClickListener = { showBlog(mainSectionItem?.title ?: "") },
						title = getString(R.string.category_more_blog_posts)),
				SpacerItem(R.dimen.offset_large)
		).asList())
	}

	private fun populateBestSellers(data: List<FeedProductDataItem>) {
		// Each product is built with its position in the bestseller list.
		val groups = data.mapIndexed { index, item ->
			ProductItem(
					feedProduct = item.createFeedProduct(index),
					imageWidth = desiredFeedProductImageWidth,
					clickAction = { product -> onProductClick(product) })
		}

		sectionBestsellers.update(groups + arrayOf(
				ButtonItem(
						onClickListener = { showFamilyCategory(getString(R.string.category_bestsellers)) },
						title = getString(R.string.category_more_bestsellers)),
				SpacerItem(R.dimen.offset_large)
		))
	}

	private fun populateSelectedFilters(filter: MultiSelectFilterDataItem) {
		// Each available filter value becomes a toggle, and any toggle change triggers
		// filtersChanged.
		val groups = filter.availableValues.map { item ->
			MultiSelectFilterItem(data = item) { filtersChanged() }
		}
		sectionSelectedFilters.update(groups)
	}

	internal fun populateSelectedData(data: List<FeedItemWrapper>) {
		// Non-product wrappers are dropped; product wrappers are assumed to carry a feedProduct,
		// otherwise !! throws.
		val groups = data
			.filter { item -> item.itemType == FeedItemType.PRODUCT }
			.map { wrapper ->
				ProductItem(
						feedProduct = wrapper.feedProduct!!,
						imageWidth = desiredFeedProductImageWidth,
						clickAction = { product: FeedProduct -> onProductClick(product) })
			}

		sectionSelectedItems.update(groups + arrayOf(
				ButtonItem(
						onClickListener = { showFamilyCategory(getString(R.string.category_selected)) },
						title = getString(R.string.category_more_selected)),
				SpacerItem(R.dimen.offset_large)
		))

		// Index 0 of sectionSelected is the header, and the payload lets that item refresh just
		// its loader instead of a full rebind.
		selectedLoadingHeader.setLoading(false)
		sectionSelected.notifyItemChanged(0, "payload-loading-changed")
	}

	private fun populateCategories(data: List<CategoryDataItem>) {
		val categoryItems = data.map { item -> CategoryItem(item) { id: Long, name: String -> showFamilyCategory(id, name) } }

		// An odd count leaves the last category alone on its row
		if (categoryItems.size % 2 == 1) {
			// With 5 categories, 5 % 2 == 1, so the fifth spans the row; with 4, every item keeps
			// its normal width.
			categoryItems.last().fullWidth = true
		}

		sectionCategories.update(categoryItems + arrayOf(
				ButtonItem(
						onClickListener = { showFamilyCategory(getString(R.string.category_categories)) },
						title = getString(R.string.category_more_categories)),
				SpacerItem(R.dimen.offset_large)
		))
	}

	private fun populateOtherSections(data: List<SectionDataItem>) {
		val sections = data.map { item ->
			val header = TextStyleItem.create(item.title)
			val groups = item.posts.map { post ->
				PostItem(post = post, showChevron = false) { clickedPost: PostDataItem -> showBlogPost(clickedPost) }
			}
			// Each remaining section becomes its own nested Section, with its title as the header
			// and its posts, button and spacer as the body.
			Section(header, groups + arrayOf<Group>(
					ButtonItem(
							onClickListener = TitleUpdater(item, this),
							title = getString(R.string.category_more_blog_posts)),
					SpacerItem(R.dimen.offset_large)
			))
		}
		sectionOtherSections.update(sections)
	}

	internal fun filtersChanged() {
		// Requests products for the current filter state; the header shows loading at once, and
		// populateSelectedData clears it when the results arrive.
		model.getSelectedData().observe(this, Observer(::populateSelectedData))

		selectedLoadingHeader.setLoading(true)
		sectionSelected.notifyItemChanged(0, "payload-loading-changed")
	}

	internal fun onProductClick(product: FeedProduct) {
		// The source screen and category name go along with the click so the product view model
		// can handle it.
		productViewModel.onProductClick(context, product, SourceScreen.CATEGORY_FAMILY, model.category.name)
	}

	// Opens the tapped subcategory with the filters the model returns for that id; unlike the
	// title overload, it logs nothing.
	internal fun showFamilyCategory(categoryId: Long, categoryName: String) {
		// Without an attached context the click is ignored.
		context?.let {
			CategoryFeedActivity.start(it, categoryId, categoryName, model.getFilters(categoryId))
		}
	}

	internal fun showBlogPost(post: PostDataItem) {
		context?.let {
			IntentLauncher.startWebIntent(it, post.url)
		}
	}

	internal fun showBlog(title: String) {
		// Logs a MAGAZINE event with the given title, then opens the fixed blog URL whatever the
		// title is.
		model.logButton(title, FamilyButtonEvent.FamilyButtonType.MAGAZINE)
		context?.let {
			IntentLauncher.startWebIntent(it, getString(R.string.category_family_blog_url))
		}
	}

	internal fun showFamilyCategory(title: String) {
		// Logs a PRODUCTS event, then opens the family category itself with the main filters
		// passed at creation.
		model.logButton(title, FamilyButtonEvent.FamilyButtonType.PRODUCTS)
		context?.let {
			CategoryFeedActivity.start(it, model.category.id, model.category.name, model.mainFilters)
		}
	}
}
