/*
 * Shows the variants of one product in a RecyclerView built from Groupie sections, and sends the
 * chosen variant to the matching purchase screen. onCreate asks the view model for the product's
 * variants, and setupData fills the header, variant, footer, premises and info sections from the
 * result. Selecting a variant reloads its footer fields, binds the host activity's BuyBoxView and
 * switches the row backgrounds through AvailabilityDecoration. The buy actions pick a destination
 * from the user's anonymity, the product's special type, the variant's flexible fields and its
 * term type. Most handlers read the lateinit data field, so they depend on setupData having run
 * first.
 */
package cz.zalvidor.ui.fragments.contents.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.analytics_events.shopping.PurchaseEvent
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant
import cz.zalvidor.domain.enums.product.OnlineTermType
import cz.zalvidor.domain.enums.product.ProductSpecialType
import cz.zalvidor.domain.enums.product.VariantStatus
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.activities.contents.detail.QuestionsActivity
import cz.zalvidor.ui.activities.contents.detail.VariantDetailActivity
import cz.zalvidor.ui.activities.contents.shopping.DynamicTermActivity
import cz.zalvidor.ui.activities.contents.shopping.LocalTermActivity
import cz.zalvidor.ui.activities.contents.shopping.ShoppingActivity
import cz.zalvidor.ui.activities.contents.shopping.TravelAgencyActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.fragments.ITopScrollable
import cz.zalvidor.ui.fragments.dialogs.AnonymousDialogHelper
import cz.zalvidor.ui.groupie.items.HeaderItem
import cz.zalvidor.ui.groupie.items.product.variants.AvailabilityDecoration
import cz.zalvidor.ui.groupie.items.product.variants.BuyersCountdownFavouriteViewItem
import cz.zalvidor.ui.groupie.items.product.variants.FooterItem
import app.product.mapping.ProductHeaderItem
import app.product.mapping.VariantSection
import cz.zalvidor.ui.view_models.contents.detail_product.VariantsViewModel
import app.filters.errors.getSupplyVariant
import app.filters.errors.logAddToCart
import cz.zalvidor.ui.views.shopping.BuyBoxView
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.VariantDetailHelper
import cz.zalvidor.utils.ui.variantdetail.ProductVariantDetailLoader

class VariantsFragment : ABaseFragmentVM<VariantsViewModel>(), ITopScrollable {

    /**
     * Assigned only in setupData. The action lambdas, updatePremisesAndFooter and the footer
     * builder all read it without checking, so they must not run before the first load delivers
     * data. Only getAverageRatingString checks isInitialized.
     */
    private lateinit var data: DetailProductVariantsData
    /**
     * Remembers the header last given to sectionPremises, so updatePremisesAndFooter replaces it
     * only on the first call or when a newly built header is not equal to it.
     */
    private var premiseHeaderItem: HeaderItem? = null
    private val sectionHeader = Section()
    /**
     * Lazy because it captures the action properties and matchingVariants, and matchingVariants
     * reads the fragment arguments. It is first touched in populateAdapter from onViewCreated,
     * after newInstance has set those arguments.
     */
    private val sectionVariants by lazy { VariantSection(goodsVariantSelectedAction, variantSelectedAction, favouriteAction, matchingVariants) }
    private val sectionFooter = Section()

    private val sectionPremises = Section()
    private val sectionTravelAgencies by lazy { Section() }
    private val sectionPickupPremises by lazy { Section() }
    private val sectionInfoFields = Section()
    /**
     * Attached to the RecyclerView only when the product has a variant count other than one.
     * setAlternate switches its drawing between the available and unavailable look.
     */
    private val availabilityDecoration = AvailabilityDecoration()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    companion object {

        // The bundle keys here must match the strings read in onCreate and in the argument getters
        // below, or those lookups fall back to their defaults.
        fun newInstance(productId: Long, fromScreen: SourceScreen, matchingVariants: LongArray, localServiceFilter: CompositeFilterDataItem?) =
            VariantsFragment().apply {
                arguments = bundleOf(
                    "arg_product_id" to productId,
                    "arg_product_matching_variants" to matchingVariants,
                    "arg_analytics_from_screen" to fromScreen,
                    "arg-local-term-filter" to localServiceFilter
                )
            }
    }

    /**
     * The getter builds a new lambda on every access. Branch order matters: anonymous users only
     * get the login dialog, then travel requests, unknown special types and open-flexi variants
     * each go to their own screen. Only the remaining variants reach the network check, and when
     * it returns false nothing more happens.
     */
    private val buyVariantAction: (ProductVariant) -> Unit
        get() {
            return { variant ->
                context?.let { ctx ->
                    when {
                        userPreferences.userInfo.isAnonymous -> AnonymousDialogHelper.showDialog(ctx)
                        isTravelAgencyRequestType() -> startTravelAgencyRequestActivity(ctx, variant)
                        isUnknownType() -> VariantDetailHelper.showUnknownSpecialTypeDialog(ctx)
                        isOpenFlexiType(variant) -> startOpenFlexiActivity(ctx, variant)
                        NetworkUtils.isConnectedOrShowDialog(ctx) -> loadSupplyVariant(variant)
                        else -> Unit
                    }
                }
            }
        }

    /**
     * Used for term-based purchases. A DATE term opens DynamicTermActivity with the flag false,
     * while the open-flexi path passes true. A DATE_TIME term opens LocalTermActivity with the
     * filter taken from the arguments. UNKNOWN is only logged, and any other value does nothing.
     */
    private val buyVariantTermAction: (ProductVariant) -> Unit
        get() {
            return { variant ->
                context?.let { ctx ->
                    when {
                        userPreferences.userInfo.isAnonymous -> AnonymousDialogHelper.showDialog(ctx)

                        else -> {
                            when (variant.term.onlineTermTypeEnum) {
                                OnlineTermType.DATE -> {
                                    DynamicTermActivity.startActivity(ctx, VariantDetailHelper.createProductDetailBundle(data, variant, fromScreen), false)
                                }
                                OnlineTermType.DATE_TIME -> {
                                    LocalTermActivity.start(ctx, VariantDetailHelper.createProductDetailBundle(data, variant, fromScreen), localTermFilter)
                                }
                                OnlineTermType.UNKNOWN -> {
                                    logError("Unknown OnlineTermType ${variant.term.onlineTermType}")
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
        }

    /**
     * Toggles the favourite state at once, without waiting for the view model call to finish. For
     * example, when data.favourite is false, addFavourite is called and both data.favourite and
     * item.data.favourite become true. The "FAVOURITE" event is sent afterwards, so the item
     * already sees the new value.
     */
    private val favouriteAction: (BuyersCountdownFavouriteViewItem) -> Unit
        get() {
            return { item ->
                if (userPreferences.userInfo.isAnonymous) {
                    context?.let { ctx -> AnonymousDialogHelper.showDialog(ctx) }
                } else {
                    if (data.favourite) {
                        model.removeFavourite(data.id)
                    } else {
                        model.addFavourite(data.id)
                    }
                    data.favourite = !data.favourite
                    item.data.favourite = data.favourite
                    item.sendEvent("FAVOURITE")
                }
            }
        }

    /**
     * Goods variants are not bought here; selecting one opens its own VariantDetailActivity.
     */
    private val goodsVariantSelectedAction: (ProductVariant) -> Unit
        get() {
            return { variant ->
                context?.let { ctx ->
                    VariantDetailActivity.start(ctx, variant.productId, variant.id, fromScreen)
                }
            }
        }

    /**
     * Handles a non-goods selection. It reloads the footer for the variant, rebinds the buy box
     * the same way updateBuyBox does, and marks rows available only when the variant is RUNNING
     * and the product has not ended. For example, a RUNNING variant on an ended product gives
     * false.
     */
    private val variantSelectedAction: (ProductVariant) -> Unit
        get() {
            return { variant ->
                updateVariantFields(variant)
                // The buy box is part of the host activity's layout, not this fragment's, so the
                // lookup goes through the activity. If the view is absent, binding is skipped.
                activity?.findViewById<BuyBoxView>(R.id.viewBuyBox)?.let { buyBox ->
                    buyBox.setup(
                        variant = variant,
                        buyVariantAction = { buyVariantAction(variant) },
                        buyVariantAndTermAction = { buyVariantTermAction(variant) },
                        isEnded = data.hasEnded(),
                        type = data.specialTypeEnum
                    )
                    buyBox.visibility = View.VISIBLE
                }
                updateAvailabilityBackgrounds(variant.availabilityEnum == VariantStatus.RUNNING && !data.hasEnded())
            }
        }

    /**
     * Gives an empty array when the argument is missing.
     */
    private val matchingVariants: LongArray
        get() = arguments?.getLongArray("arg_product_matching_variants") ?: longArrayOf()

    /**
     * Falls back to SourceScreen.UNKNOWN when the argument is missing or has a different type.
     */
    private val fromScreen: SourceScreen
        get() = arguments?.getSerializable("arg_analytics_from_screen") as? SourceScreen ?: SourceScreen.UNKNOWN

    private val localTermFilter: CompositeFilterDataItem?
        get() = arguments?.getParcelable("arg-local-term-filter")

    private fun isTravelAgencyRequestType() = data.specialTypeEnum == ProductSpecialType.TRAVEL_REQUEST
    private fun isUnknownType() = data.specialTypeEnum == ProductSpecialType.UNKNOWN
    /**
     * A variant counts as open-flexi if any one of three holds: dynamicPeople is set, more than
     * zero extra nights are allowed (null counts as 0), or room types are enabled. For example,
     * maxAdditionalNights = 2 alone makes it true.
     */
    private fun isOpenFlexiType(variant: ProductVariant): Boolean =
        (variant.dynamicPeople != null || (variant.dynamicNights?.maxAdditionalNights ?: 0) > 0 || variant.dynamicRoomTypesEnabled)

    private fun populateAdapter() {
        groupAdapter.apply {
            // The three premise sections hide themselves while empty, so products without premises
            // show no stray headers.
            sectionPremises.setHideWhenEmpty(true)
            sectionTravelAgencies.setHideWhenEmpty(true)
            sectionPickupPremises.setHideWhenEmpty(true)
            // Sets the fixed top-to-bottom order of the seven sections. Later updates change only
            // the contents of these sections.
            update(
                listOf(
                    sectionHeader,
                    sectionVariants,
                    sectionFooter,
                    sectionPremises,
                    sectionTravelAgencies,
                    sectionPickupPremises,
                    sectionInfoFields
                )
            )
        }
    }

    override fun logScreenAutomatically(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle throws. If the product id key is absent, Bundle.getLong
        // returns 0.
        arguments?.let { args ->
            val productId: Long = args.getLong("arg_product_id")
            // LiveData delivers values only once the fragment is started, which is after
            // onViewCreated. That is why setupData can call requireView safely.
            model.loadVariants(productId).observe(this, Observer(::setupData))
        } ?: throw IllegalArgumentException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail_variants, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = groupAdapter
            // prepareRecyclerView looks the same RecyclerView up again rather than using the
            // receiver of apply.
            VariantDetailHelper.prepareRecyclerView(requireContext(), requireView().findViewById(R.id.recyclerView))
        }
        // Sections are attached only after the adapter is set on the RecyclerView.
        populateAdapter()
    }

    private fun updateAvailabilityBackgrounds(available: Boolean) {
        availabilityDecoration.setAlternate(available)
        // Item decorations are not redrawn on their own, so invalidation is needed for the new
        // availability flag to show.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).invalidateItemDecorations()
    }

    override fun scrollToTop() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    override fun setLoading(isLoading: Boolean) {
        baseActivity?.setLoading(isLoading)
    }

    private fun loadSupplyVariant(params: ProductVariant) {
        // Loading stays on until showShoppingScreen receives the supply data.
        setLoading(true)
        model.getSupplyVariant(params.id).observe(this, Observer { data -> showShoppingScreen(params, data) })
    }

    /**
     * params is the chosen variant, sectionData is the loaded supply, and the data field is the
     * product. All three are combined into the ShoppingActivity extras.
     */
    private fun showShoppingScreen(params: ProductVariant, sectionData: SupplyVariantData) {
        setLoading(false)

        // Logs the add-to-cart event with the returned supply before the shopping screen opens.
        model.logAddToCart(sectionData.variantSupply, data)
        model.removeObservers(this)

        context?.let { ctx ->
            val productDetailBundle = VariantDetailHelper.createProductDetailBundle(data, params, fromScreen)
            val dynamicShoppingData = VariantDetailHelper.createDynamicShoppingData(params)
            ShoppingActivity.start(
                context = ctx,
                supplyVariantData = sectionData,
                productDetailBundle = productDetailBundle,
                shoppingDynamicData = dynamicShoppingData,
                merchantName = data.partnerName.orEmpty(),
                specialType = PurchaseEvent.PurchaseSpecialType.DEFAULT
            )
        }
    }

    /**
     * Only a ResponseException whose response has the app error code "fictional-product" is
     * handled here. It turns loading off, shows the server's user message in a dialog and returns
     * without calling the base handler. Every other error goes to super.onError.
     */
    override fun onError(throwable: Throwable) {
        (throwable as? ResponseException)?.response.also {
            if (it != null && it.isAppErrorCode("fictional-product")) {
                setLoading(false)
                context?.let { ctx ->
                    MaterialDialog(ctx).apply {
                        message(text = it.userMessage)
                        positiveButton(android.R.string.ok)
                    }.show()
                }
                return
            }
        }
        super.onError(throwable)
    }

    private fun startOpenFlexiActivity(context: Context, variant: ProductVariant) {
        DynamicTermActivity.startActivity(context, VariantDetailHelper.createProductDetailBundle(data, variant, fromScreen), true)
    }

    private fun startTravelAgencyRequestActivity(context: Context, variant: ProductVariant) {
        TravelAgencyActivity.start(context, VariantDetailHelper.createProductDetailBundle(data, variant, fromScreen))
    }

    private fun updateVariantFields(variant: ProductVariant?) {
        context?.let { ctx ->
            if (variant == null) {
                // A null variant just empties the footer section.
                sectionFooter.update(listOf())
            } else {
                // The loader fills the footer for this variant. Its callback refreshes the
                // premises and info sections for the same variant id.
                ProductVariantDetailLoader(sectionFooter, ctx, data, variant) { updatePremisesAndFooter(variant.id) }.load()
            }
        }
    }

    private fun getAverageRatingString(): String {
        // Returns an empty string before data is set or when there are no ratings. Otherwise it
        // formats averageRating with the detail_ratings string.
        return if (!::data.isInitialized || data.ratingsCount <= 0) ""
        else getString(R.string.detail_ratings, data.averageRating)
    }

    /**
     * Runs on every emission from the variants LiveData, so it rebuilds all sections each time.
     */
    fun setupData(data: DetailProductVariantsData) {
        this.data = data

        ProductHeaderItem(data.name, getAverageRatingString(), data.partnerId, data.partnerName, data.labels).let {
            sectionHeader.update(listOf(it))
        }
        // Removing the decoration first stops repeated emissions from adding it twice. Only the
        // multi-variant branch adds it back.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).removeItemDecoration(availabilityDecoration)
        data.variants.let {
            // Exactly one variant is selected directly. Any other size, including zero, goes
            // through the list path.
            when (it.size) {
                1 -> {
                    it.first().let { variant ->
                        sectionVariants.setSingleVariant(data, variant)
                        updateVariantFields(variant)
                        updateBuyBox(variant)
                    }
                }
                else -> {
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(availabilityDecoration)
                    sectionVariants.setVariants(data)
                    // For goods, the section's selected variant binds the buy box, and
                    // availability comes from its status alone. Unlike variantSelectedAction, the
                    // product's end state is not checked here.
                    if (sectionVariants.isGoods()) {
                        sectionVariants.selectedVariant.let { variant ->
                            updateBuyBox(variant)
                            updateAvailabilityBackgrounds(variant.availabilityEnum == VariantStatus.RUNNING)
                        }
                    } else {
                        // For non-goods, the buy box stays hidden until the user picks a variant,
                        // and the rows look available while the product has not ended.
                        hideBuyBox()
                        updateAvailabilityBackgrounds(!data.hasEnded())
                    }
                    // A null id fills the premises for the product as a whole rather than for one
                    // variant.
                    updatePremisesAndFooter(null)
                }
            }
        }
    }

    private fun hideBuyBox() {
        activity?.findViewById<BuyBoxView>(R.id.viewBuyBox)?.isVisible = false
    }

    private fun updateBuyBox(variant: ProductVariant) {
        activity?.findViewById<BuyBoxView>(R.id.viewBuyBox)?.let { buyBox ->
            buyBox.setup(
                variant = variant,
                buyVariantAction = { buyVariantAction(variant) },
                buyVariantAndTermAction = { buyVariantTermAction(variant) },
                isEnded = data.hasEnded(),
                type = data.specialTypeEnum
            )
            buyBox.visibility = View.VISIBLE
        }
    }

    private fun updatePremisesAndFooter(variantId: Long?) {
        // Travel tours get the destination header text; all other products get the where-to-use
        // text.
        val newHeaderItem = HeaderItem(getString(if (data.isTypeTravelTour()) R.string.detail_variant_header_premises_destination else R.string.detail_variant_header_premises_where_to_use))

        if (premiseHeaderItem == null || newHeaderItem != premiseHeaderItem) {
            premiseHeaderItem = newHeaderItem
            sectionPremises.setHeader(newHeaderItem)
        }

        // Distributes the premises for the given variant id, or for the whole product when the id
        // is null, across the three premise sections.
        VariantDetailHelper.addPremises(variantId, data, sectionPremises, sectionTravelAgencies, sectionPickupPremises)
        createFooterItem(data, getAverageRatingString()).let { items ->
            sectionInfoFields.update(items)
        }
    }

    private fun getFirstRatingValues(data: DetailProductVariantsData): Pair<String, String> {
        // Picks the newest rating by date in milliseconds. With no ratings, the result is a pair
        // of empty strings.
        val latestRating = data.ratings.maxByOrNull { it.ratingDate.millis }

        return latestRating?.let { rating ->
            val ratingText = if (rating.positiveText.isNotEmpty()) rating.positiveText else rating.negativeText
            val ratingUser = "${rating.name} ${rating.ratingDate.toDisplayDate()}"
            ratingText to ratingUser
        } ?: "" to ""
    }

    private fun createFooterItem(data: DetailProductVariantsData, averageRatingString: String): List<FooterItem> {
        // Only the newest rating's text and author line appear in the footer; the counts and
        // average come from the product data.
        val (textRaw, dateUser) = getFirstRatingValues(data)

        FooterItem.Data(
            questionCount = data.questionsCount,
            averageRatingString = averageRatingString,
            averageRatingNumber = data.averageRating.toFloat(),
            ratingCount = data.ratingsCount,
            textRaw = textRaw,
            dateUser = dateUser,
            image = data.mainImage
        ).let {
            // Builds a single footer item. Its questions link opens QuestionsActivity for this
            // product. Its ratings link logs the button action and then asks the host
            // DetailProductActivity to show the ratings.
            return listOf(FooterItem(
                data = it,
                questionsListener = {
                    context?.let { ctx ->
                        QuestionsActivity.start(ctx, data.id, data.name, data.serviceInformation)
                    }
                }, goToRatingsListener = {
                    (activity as DetailProductActivity).apply {
                        analytics.log(ButtonActions.DEAL_DETAIL_SHOW_MORE_RATINGS)
                        showRatings()
                    }
                }
            ))
        }
    }
}
