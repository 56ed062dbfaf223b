/*
 * Shared helpers for a product variant detail screen. They fill three Groupie sections with
 * premises, turn a selected variant into shopping or bundle data, and set up the list. addPremises
 * narrows only the main premises to those the chosen variant lists, then renders each list through
 * one layout rule. createProductDetailBundle and createProductInfoData copy fields from the
 * product data and a variant, preferring the variant's values.
 */
package cz.zalvidor.utils.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.groupie.premise.PremiseExpandableGroup
import app.groupie.premise.PremiseHeaderItem
import app.groupie.premise.PremiseItem
import app.res.DimenIds
import app.res.StringIds2
import app.ui.groupie.base.DividerItem
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant
import cz.zalvidor.domain.enums.product.ProductSpecialType
import cz.zalvidor.domain.models.DynamicShoppingData
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.ui.views.PaddingDecoration
import cz.zalvidor.ui.views.shopping.ProductInfoView

object VariantDetailHelper {

    fun prepareRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
    ) {
        // Each call adds another PaddingDecoration, so calling twice on one RecyclerView doubles
        // the padding.
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        val paddingDecoration = PaddingDecoration(context.resources.getDimensionPixelSize(DimenIds.offset_base).toFloat())
        recyclerView.addItemDecoration(paddingDecoration)
    }

    fun addPremises(
        variantId: Long?,
        data: DetailProductVariantsData,
        sectionPremises: Section,
        sectionTravelAgencies: Section,
        sectionPickupPremises: Section,
    ) {
        // With a null variantId nothing matches and selectedVariant is null; with duplicate ids
        // the last match wins.
        val selectedVariant = data.variants.findLast {
            variantId != null && it.id == variantId
        }
        val premisesFilter = selectedVariant?.premises ?: emptyList()
        // An empty filter, from no variant or from a variant without premises, keeps all premises;
        // e.g. filter [3, 7] over premise ids 1, 3, 7 keeps 3 and 7.
        val premises =
            if (premisesFilter.isEmpty()) data.premises else data.premises.filter {
                premisesFilter.contains(it.premiseId)
            }
        // Accommodation is hidden only for TRAVEL_REQUEST products.
        val showAccommodation = when (data.specialTypeEnum) {
            ProductSpecialType.TRAVEL_REQUEST -> false
            else -> true
        }
        addPremises(premises, sectionPremises, showAccommodation)
        // Travel agencies and pickup premises are not narrowed by the selected variant.
        addPremises(data.travelAgencies, sectionTravelAgencies, showAccommodation)
        addPremises(data.pickupPremises, sectionPickupPremises, showAccommodation)
    }

    private fun addPremises(premises: List<Premise>, targetSection: Section, showAccommodation: Boolean) {
        // A single premise is shown expanded, as a header plus its item.
        if (premises.size == 1) {
            val premise = premises.first()
            targetSection.update(
                listOf(
                    PremiseHeaderItem(premise.name, premise.address.basicAddress, false),
                    PremiseItem(premise, showAccommodation)
                )
            )
        } else {
            // Any other count, including zero, becomes collapsible groups, each followed by a
            // divider; three premises give six groups and none clears the section.
            val items = mutableListOf<Group>()
            premises.forEach {
                items.addAll(
                    listOf(
                        PremiseExpandableGroup(it, showAccommodation),
                        DividerItem()
                    )
                )
            }
            targetSection.update(
                items
            )
        }
    }

    /**
     * Term duration takes precedence: travel data is used only when termDurationFrom is null, and
     * null comes back when neither is set.
     */
    fun createDynamicShoppingData(variant: ProductVariant): DynamicShoppingData? =
        if (variant.term.termDurationFrom != null) {
            DynamicShoppingData.SimpleTermData(
                variant.term.termDurationFrom!!,
                variant.term.termDurationTo,
            )
        } else if (variant.travel != null) {
            DynamicShoppingData.TermDurationsData(
                variant.travel!!.days, variant.travel!!.nights, variant.termDurations
            )
        } else {
            null
        }

    fun showUnknownSpecialTypeDialog(context: Context) {
        with(MaterialDialog(context)) {
            message(StringIds2.shopping_unknown_special_type_dialog_text)
            // Back only cancels the dialog, while the positive button opens the main web URL from
            // resources.
            negativeButton(StringIds2.back) { dialog ->
                dialog.cancel()
            }
            positiveButton(StringIds2.shopping_unknown_special_type_dialog_ok) {
                val url = context.getString(StringIds2.web_main)
                IntentLauncher.startWebIntent(context, url)
            }
            show()
        }
    }

    fun createProductDetailBundle(
        data: DetailProductVariantsData,
        variant: ProductVariant,
        fromScreen: SourceScreen,
    ): ProductDetailBundle {
        // Without dynamic nights, both the maximum additional nights and the unit price in the
        // bundle are null.
        val nightsInfo = variant.dynamicNights

        // Arguments are positional, so their order must match the ProductDetailBundle constructor
        // exactly.
        return ProductDetailBundle(
            data.id,
            variant.id,
            data.type,
            data.category,
            variant.term.termDurationFrom,
            variant.term.onlineTermDuration,
            variant.travel?.days,
            variant.travelRequestStart,
            variant.term.checkIn,
            variant.term.checkOut,
            variant.voucherEndTime,
            fromScreen,
            nightsInfo?.maxAdditionalNights,
            nightsInfo?.unitPrice,
            createProductInfoData(data, variant),
            variant.termDurations,
            variant.dynamicPeople,
            variant.dynamicRoomTypesEnabled,
            variant.people,
            data.childrenDiscount
        )
    }

    /**
     * The variant's main image is used when present, otherwise the product's; the other fields
     * come from the variant, apart from name and type.
     */
    private fun createProductInfoData(data: DetailProductVariantsData, variant: ProductVariant) =
        ProductInfoView.ProductInfoData(
            data.name,
            variant.title,
            variant.name.subtitle,
            data.type,
            variant.price,
            variant.mainImage ?: data.mainImage,
            variant.people,
            variant.voucherStartTime,
            variant.voucherEndTime,
            variant.term.checkIn,
            variant.term.checkOut,
            variant.goods,
        )
}
