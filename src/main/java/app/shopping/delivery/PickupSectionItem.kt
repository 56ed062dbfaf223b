/*
 * Builds an expandable pickup block for one supply variant: the header item toggles a body of
 * active provider premises, an optional location search, a paged list of nearest premises with a
 * load-more button, and a list of recent premises. The current choice lives in selectedData, and
 * every premise row reports clicks to premiseSelected, which unchecks the rows in the other lists.
 * Nearest premises arrive later through updateNearestDeliveries, which restarts paging.
 * preselectPremise can also push a premise to the top of the recent list already checked.
 */
package app.shopping.delivery

import app.feed.items.ButtonItem
import app.feed.items.TextStyleItem
import app.res.DimenIds
import app.res.StringIds2
import app.res.Styles
import app.ui.groupie.base.SpacerItem
import app.util.LocationUtils
import com.google.android.gms.maps.model.LatLng
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Section
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.enums.premise.PremiseProviderType
import cz.zalvidor.domain.models.AddressParts
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyDeliveryDataItem

class PickupSectionItem(
    val data: SupplyDeliveryDataItem,
    firstExpanded: Boolean,
    headerItem: DeliveryTypeHeaderItem,
    recentPremises: List<PremiseDataItem>,
    currentLocationClickListener: () -> Unit,
    locationFromAddressListener: (AddressParts) -> Unit
) : ExpandableGroup(headerItem, firstExpanded) {

    /**
     * Rows shown in the recent section; null until addRecentPremises runs in init, and replaced
     * whenever preselectPremise runs.
     */
    private var premiseItems: List<DeliveryPremiseItem>? = null
    var selectedData: Premise? = null
        private set

    var locationSearchItem: LocationSearchItem? = null
        private set

    /**
     * Index of the next page of three nearest premises to reveal; updateNearestDeliveries resets
     * it to 0.
     */
    private var nearestDeliveryPage = 0
    private var nearestPremiseItems = mutableListOf<DeliveryPremiseItem>()
    private var nearestDeliveryPremises = listOf<Premise>()

    private val sectionNearestDeliveries = Section(
        TextStyleItem(
            stringRes = StringIds2.shopping_delivery_choose_premise,
            textSizeResId = DimenIds.shopping_delivery_switch_size,
            paddingBottomStyleResId = DimenIds.offset_small,
            styleResId = Styles.TextContent_Bold
        )
    )

    private val sectionRecentPremises = Section(
        TextStyleItem(
            stringRes = StringIds2.shopping_delivery_recent_premises,
            textSizeResId = DimenIds.shopping_delivery_switch_size,
            paddingBottomStyleResId = DimenIds.offset_small,
            styleResId = Styles.TextContent_Bold
        )
    )
    /**
     * Holds either nothing or the single load-more button, placed between the nearest and recent
     * sections.
     */
    private val sectionLoadMoreNearest = Section()
    /**
     * Initialising this also sets selectedData to the first active premise; selectedData is
     * declared above, so its null initialiser runs first and does not overwrite that choice.
     */
    private val recentPremiseItems = createPickupAtProviderPremises()

    val selectedPremiseId: Long?
        get() = selectedData?.premiseId

    /**
     * The order of these calls fixes the display order: provider premises, location search,
     * nearest section, load-more, recent section, spacer. Hide-when-empty keeps the two bold
     * titles hidden until their sections get rows.
     */
    init {
        addAll(recentPremiseItems)
        if (isDeliveryProviderType()) {
            addLocationSearchItem(currentLocationClickListener, locationFromAddressListener)
        }
        sectionNearestDeliveries.setHideWhenEmpty(true)
        sectionRecentPremises.setHideWhenEmpty(true)
        add(sectionNearestDeliveries)
        add(sectionLoadMoreNearest)
        add(sectionRecentPremises)
        addRecentPremises(recentPremises)

        add(SpacerItem())
    }

    private fun addRecentPremises(recentPremises: List<PremiseDataItem>) {
        val items = recentPremises.map { premiseDataItem ->
            val premise = premiseDataItem.createPremise(PremiseTypeDb.DELIVERY)
            // The distance stays null when no last known location exists.
            premise.distance = getDistanceFromPremise(premise.position)
            DeliveryPremiseItem(premise, false, this::premiseSelected)
        }
        premiseItems = items
        sectionRecentPremises.addAll(items)
    }

    private fun createLoadMoreButton(): ButtonItem {
        return ButtonItem(
            label = App.getString(StringIds2.shopping_delivery_load_more_nearest_premises),
            onClickListener = this::loadMoreNearestPremises
        )
    }

    private fun createPickupAtProviderPremises(): List<DeliveryPremiseItem> {
        // Inactive premises are dropped, and a null list gives no rows, so nothing is preselected.
        val pickupPremises = data.premises?.filter { it.isActive } ?: listOf()
        return pickupPremises.map { dataItem -> dataItem.createPremise(PremiseTypeDb.DELIVERY) }
            .mapIndexed { index, premise ->
                val isSelected = index == 0
                if (isSelected) selectedData = premise
                DeliveryPremiseItem(premise, isSelected, this::premiseSelected)
            }
    }

    private fun isDeliveryProviderType() =
        data.pickupProviderEnum == PremiseProviderType.BALIK_NA_POSTU
                || data.pickupProviderEnum == PremiseProviderType.ULOZENKA
                || data.pickupProviderEnum == PremiseProviderType.ZASILKOVNA
                || data.pickupProviderEnum == PremiseProviderType.BALIKOVNA
                || data.pickupProviderEnum == PremiseProviderType.PPL_PARCEL_SHOP
                || data.pickupProviderEnum == PremiseProviderType.DPD_PICKUP

    private fun loadMoreNearestPremises() {
        // Post-increment: currentPage is the page revealed by this call, and the counter already
        // points at the next one.
        val currentPage = nearestDeliveryPage++
        val nearestPremisesSubList = nearestDeliveryPremises.subList(
            currentPage * 3,
            minOf(currentPage * 3 + 3, nearestDeliveryPremises.size)
        )
        // Rows are appended to what earlier pages showed. With 7 premises, page 0 shows indices
        // 0–2, page 1 shows 3–5 and page 2 shows 6; then 7 <= 9 removes the button.
        val nearestPremiseItems = nearestPremisesSubList.map { premiseData ->
            val isSelected = selectedPremiseId == premiseData.premiseId
            DeliveryPremiseItem(premiseData, isSelected) { selectedPremiseData ->
                premiseSelected(
                    selectedPremiseData
                )
            }
        }
        this.nearestPremiseItems.addAll(nearestPremiseItems)
        sectionNearestDeliveries.update(this.nearestPremiseItems)
        // With exactly 3 premises, page 0 gives 3 <= 3, so the button never appears. An empty list
        // gives subList(0, 0) and also removes it.
        if (nearestDeliveryPremises.size <= (currentPage * 3 + 3)) {
            sectionLoadMoreNearest.update(emptyList())
        } else if (sectionLoadMoreNearest.itemCount == 0) {
            sectionLoadMoreNearest.update(listOf(createLoadMoreButton()))
        }
    }

    fun updateNearestDeliveries(deliveries: List<Premise>) {
        nearestPremiseItems.clear()
        nearestDeliveryPremises = deliveries
        nearestDeliveryPage = 0
        loadMoreNearestPremises()

        // Checks the nearest, recent and provider premises by id. The selection is dropped only
        // when none of them still holds it.
        val isSelectedPremiseInList = (nearestDeliveryPremises + ((premiseItems ?: listOf()) + recentPremiseItems).map { it.premise })
            .any { premise -> premise.premiseId == selectedPremiseId }
        if (isSelectedPremiseInList.not()) selectedData = null
    }

    fun preselectPremise(premise: Premise) {
        val item = DeliveryPremiseItem(premise, true, this::premiseSelected)
        selectedData = premise
        // Any existing row with the same id is removed, so the premise appears once, first.
        val items = listOf(item) + (premiseItems?.filter { it.premise.premiseId != premise.premiseId }
            ?: listOf())
        premiseItems = items
        sectionRecentPremises.update(items)
    }

    private fun premiseSelected(item: Premise) {
        // Rows are compared by Premise equality rather than by id. Every row whose premise differs
        // from the clicked one is unchecked in all three lists.
        premiseItems?.filter { it.premise != item }?.forEach { it.uncheck() }
        nearestPremiseItems.filter { it.premise != item }.forEach { it.uncheck() }
        recentPremiseItems.filter { it.premise != item }.forEach { it.uncheck() }
        selectedData = item
    }

    fun updateAddressParts(addressParts: AddressParts) {
        locationSearchItem?.updateAddressParts(addressParts)
    }

    private fun addLocationSearchItem(
        currentLocationClickListener: () -> Unit,
        locationFromAddressListener: (AddressParts) -> Unit
    ) {
        LocationSearchItem(
            currentLocationClickListener,
            locationFromAddressListener
        ).let {
            add(it)
            locationSearchItem = it
        }
    }

    /**
     * Measures from the last known location, and returns null when none is known.
     */
    private fun getDistanceFromPremise(premisePosition: LatLng): Int? {
        LocationUtils.lastKnownLocation?.let {
            return LocationUtils.distanceBetween(premisePosition, it)
        }
        return null
    }

    companion object
}
