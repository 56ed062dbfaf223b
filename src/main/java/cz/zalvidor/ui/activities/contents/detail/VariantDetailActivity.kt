/*
 * Shows one variant of a product and lets the user buy it or pick a term for it. onCreate puts
 * five Groupie sections into one adapter in a fixed order, then observes the view model's variant
 * data for the product id from the intent. On each emission it finds the variant matching the
 * intent's variant id, and populateData refills the sections and binds the buy box. The buy box's
 * two callbacks lead to buyVariantAction and buyTermAction, which open another screen depending on
 * anonymity, special type, dynamic options or online term type. The plain purchase path first
 * fetches supply data, then opens the shopping screen when that data arrives.
 */
package cz.zalvidor.ui.activities.contents.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.analytics_events.shopping.PurchaseEvent
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant
import cz.zalvidor.domain.enums.product.OnlineTermType
import cz.zalvidor.domain.enums.product.ProductSpecialType
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.activities.contents.shopping.DynamicTermActivity
import cz.zalvidor.ui.activities.contents.shopping.LocalTermActivity
import cz.zalvidor.ui.activities.contents.shopping.ShoppingActivity
import cz.zalvidor.ui.activities.contents.shopping.TravelAgencyActivity
import cz.zalvidor.ui.fragments.dialogs.AnonymousDialogHelper
import app.ui.groupie.base.DividerItem
import cz.zalvidor.ui.groupie.items.HeaderItem
import app.product.mapping.VariantSelectedTitleItem
import cz.zalvidor.ui.view_models.contents.detail_product.VariantsViewModel
import app.filters.errors.getSupplyVariant
import app.filters.errors.logAddToCart
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.VariantDetailHelper
import cz.zalvidor.utils.ui.variantdetail.ProductVariantDetailLoader
import kotlinx.android.synthetic.main.activity_variant_detail.*

class VariantDetailActivity : ABaseActivityVM<VariantsViewModel>() {
    // Intent extra keys: start writes them and the getters below read them back.
    companion object {
        private const val ARG_PRODUCT_ID = "arg-product-id"
        private const val ARG_VARIANT_ID = "arg-variant-id"
        private const val ARG_FROM_SCREEN = "arg-from-screen"
        private const val ARG_LOCAL_TERM_FILTER = "arg-local-term-filter"

        /**
         * localTermFilter defaults to null, so the extra is stored as null and the localTermFilter
         * getter later reads back null.
         */
        fun start(context: Context, productId: Long, variantId: Long, fromScreen: SourceScreen,
                  localTermFilter: CompositeFilterDataItem? = null) {
            val intent = Intent(context, VariantDetailActivity::class.java)
                .apply {
                    putExtra(ARG_PRODUCT_ID, productId)
                    putExtra(ARG_VARIANT_ID, variantId)
                    putExtra(ARG_FROM_SCREEN, fromScreen)
                    putExtra(ARG_LOCAL_TERM_FILTER, localTermFilter)
                }
            context.startActivity(intent)
        }
    }

    // Read from the intent on every access, giving -1 when the extra is absent.
    private val productId
        get() = intent.getLongExtra(ARG_PRODUCT_ID, -1)

    private val variantId
        get() = intent.getLongExtra(ARG_VARIANT_ID, -1)

    // Used only when opening LocalTermActivity for DATE_TIME terms.
    private val localTermFilter
        get() = intent?.getParcelableExtra<CompositeFilterDataItem>(ARG_LOCAL_TERM_FILTER)

    override val contentLayoutResId: Int
        get() = R.layout.activity_variant_detail

    // Falls back to UNKNOWN when the extra is missing or is not a SourceScreen.
    private val fromScreen: SourceScreen
        get() = intent?.getSerializableExtra(ARG_FROM_SCREEN) as? SourceScreen
            ?: SourceScreen.UNKNOWN

    private val sectionInfoFields: Section = Section()
    private val sectionPremises: Section = Section()

    private val sectionHeader: Section = Section()
    // Last header given to sectionHeader, kept so that setHeader runs only when the header text
    // changes.
    private var premiseHeaderItem: HeaderItem? = null

    // Lazy, but onCreate touches it at once, so it is created during onCreate.
    private val sectionTravelAgencies: Section by lazy {
        Section(HeaderItem(headerRes = R.string.detail_variant_header_travel_agencies))
    }

    private val sectionPickupPremises: Section by lazy {
        Section(HeaderItem(headerRes = R.string.detail_variant_header_pickup_premises))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        // A hidden empty section takes no rows, so its header does not appear until premises are
        // added.
        sectionHeader.setHideWhenEmpty(true)

        sectionTravelAgencies.setHideWhenEmpty(true)
        sectionPickupPremises.setHideWhenEmpty(true)

        VariantDetailHelper.prepareRecyclerView(this, recyclerView)

        // The order of this list is the on-screen order: info fields, premises, premise header,
        // travel agencies, pickup premises.
        recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            update(listOf(sectionInfoFields, sectionPremises, sectionHeader, sectionTravelAgencies,
                sectionPickupPremises))
        }

        // The observer may run more than once, and each run rebuilds the sections through their
        // update calls. It throws IllegalArgumentException when no loaded variant has the id from
        // the intent.
        model.loadVariants(productId).observe(this, Observer {
            val variant = it.variants.firstOrNull { item ->
                item.id == variantId
            } ?: throw IllegalArgumentException("Variant $variantId not found in product variant")

            populateData(it, variant)
        })
    }

    // The home button, shown with the close icon, behaves like back.
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun provideUpNavigationByActivity(): Boolean = true

    private fun populateData(data: DetailProductVariantsData, variant: ProductVariant) {

        // Replaces the section's contents with the title item plus a divider.
        sectionInfoFields.update(listOf(VariantSelectedTitleItem(variant.title, variant.texts),
            DividerItem(DividerItem.ViewMode.ALL)))

        // The loader fills sectionPremises, and its callback runs updatePremises with the
        // variant's id.
        ProductVariantDetailLoader(sectionPremises, this, data, variant) {
            updatePremises(data, variant.id)
        }.load()

        // The buy box gets the buy-variant and buy-term callbacks, together with the ended flag
        // and special type.
        viewBuyBox.bind(variant, { buyVariantAction(data, variant) }, { buyTermAction(data, variant) },
            data.hasEnded(), data.specialTypeEnum)
        viewBuyBox.isVisible = true
    }

    // Only a ResponseException with the app error code "fictional-product" shows a dialog with the
    // server's user message, after loading is cleared. Every other error goes to the base handler.
    override fun onError(throwable: Throwable) {
        val errorResponse = (throwable as? ResponseException)?.response
        if (errorResponse != null && errorResponse.isAppErrorCode("fictional-product")) {
            setLoading(false)
            MaterialDialog(this).show {
                message(text = errorResponse.userMessage)
                positiveButton(android.R.string.ok)
            }
        } else {
            super.onError(throwable)
        }
    }

    private fun updatePremises(data: DetailProductVariantsData, variantId: Long) {
        // Travel tour products get the destination header, and all others get the where-to-use
        // header.
        val headerStringRes = if (data.isTypeTravelTour()) R.string.detail_variant_header_premises_destination else
            R.string.detail_variant_header_premises_where_to_use
        val newHeader = HeaderItem(getString(headerStringRes))
        // Compared with !=, so a header equal to the stored one is not set again.
        if (premiseHeaderItem == null || newHeader != premiseHeaderItem) {
            premiseHeaderItem = newHeader
            sectionHeader.setHeader(newHeader)
        }

        // Fills the header section and the two lazy sections for this variant.
        VariantDetailHelper.addPremises(variantId, data, sectionHeader, sectionTravelAgencies,
            sectionPickupPremises)
    }

    private fun buyVariantAction(data: DetailProductVariantsData, variant: ProductVariant) {
        // The first matching branch wins. For example, an anonymous user gets the dialog even for
        // a TRAVEL_REQUEST product. The dynamic branch applies when dynamicPeople is set, when
        // maxAdditionalNights is above 0 (missing nights count as 0), or when room types are
        // enabled. If isConnectedOrShowDialog returns false, no branch runs.
        when {
            userManager.userInfo.isAnonymous -> {
                AnonymousDialogHelper.showDialog(this)
            }
            data.specialTypeEnum == ProductSpecialType.TRAVEL_REQUEST -> {
                TravelAgencyActivity.start(this, VariantDetailHelper.createProductDetailBundle(data, variant,
                    fromScreen)
                )
            }
            data.specialTypeEnum == ProductSpecialType.UNKNOWN -> {
                VariantDetailHelper.showUnknownSpecialTypeDialog(this)
            }
            variant.dynamicPeople != null
                    || (variant.dynamicNights?.maxAdditionalNights ?: 0) > 0
                    || variant.dynamicRoomTypesEnabled -> {
                DynamicTermActivity.startActivity(this, VariantDetailHelper.createProductDetailBundle(data, variant,
                    fromScreen), true)
            }
            NetworkUtils.isConnectedOrShowDialog(this) -> {
                setLoading(true)
                // Loading stays on until the supply data arrives, and showShoppingScreen then
                // clears it.
                model.getSupplyVariant(variant.id).observe(this, Observer {
                    showShoppingScreen(it, data, variant)
                })
            }
        }
    }

    private fun buyTermAction(data: DetailProductVariantsData, variant: ProductVariant) {
        // Anonymous users get the dialog and nothing else, whatever the term type.
        if (userManager.userInfo.isAnonymous) {
            AnonymousDialogHelper.showDialog(this)
            return
        }

        // DATE opens DynamicTermActivity with false, unlike the true passed from buyVariantAction.
        // DATE_TIME opens LocalTermActivity with the filter. UNKNOWN only logs.
        when (variant.term.onlineTermTypeEnum) {
            OnlineTermType.DATE -> DynamicTermActivity.startActivity(this, VariantDetailHelper.createProductDetailBundle(data,
                variant, fromScreen), false)
            OnlineTermType.DATE_TIME -> LocalTermActivity.start(this, VariantDetailHelper.createProductDetailBundle(
                data, variant, fromScreen), localTermFilter)
            OnlineTermType.UNKNOWN -> logError("Unknown OnlineTermType ${variant.term.onlineTermType}")
        }
    }

    private fun showShoppingScreen(supplyData: SupplyVariantData, data: DetailProductVariantsData,
                                   variant: ProductVariant) {
        setLoading(false)

        // Logs the add-to-cart event before the shopping screen opens.
        model.logAddToCart(supplyData.variantSupply, data)

        val productDetails = VariantDetailHelper.createProductDetailBundle(data, variant, fromScreen)
        val dynamicShoppingData = VariantDetailHelper.createDynamicShoppingData(variant)
        // A null partnerName is passed on as an empty string.
        ShoppingActivity.start(this, supplyData, productDetails, dynamicShoppingData, data.partnerName
            ?: "", PurchaseEvent.PurchaseSpecialType.DEFAULT)
    }
}
