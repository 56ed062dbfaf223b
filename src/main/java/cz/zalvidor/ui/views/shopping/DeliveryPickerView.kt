/*
 * Builds the delivery list as Groupie rows in one RecyclerView and tracks which delivery is
 * chosen. setupDeliveries must run first: it makes a header per delivery and, for pickup
 * deliveries, a PickupSectionItem keyed by deliveryId. selectDelivery or a header click then sets
 * selectedDelivery and calls selectAction. The "current location" path checks the fine-location
 * permission, asks for location settings, reads the last known location and loads the nearest
 * premises into the section. The host activity must pass errors, activity results and permission
 * results to handleError, handleActivityResult and handlePermissionsResult.
 */
package cz.zalvidor.ui.views.shopping

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shopping.delivery.DeliveryTypeHeaderItem
import app.shopping.delivery.PickupSectionItem
import app.util.LocationUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.zalvidor.domain.enums.premise.PremiseProviderType
import cz.zalvidor.domain.enums.shopping.DeliveryType
import cz.zalvidor.domain.models.AddressParts
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyDeliveryDataItem
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.ui.view_models.contents.shopping.DeliveryPickerViewModel
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.debug.logError

/**
 * The deliveries to choose from (viewDeliveryPicker of activity_shopping_gift_wrapping): a radio header per delivery;
 * a pickup delivery expands to its premises, the nearest ones found from the user's location or a searched address.
 */
class DeliveryPickerView(context: Context, attrs: AttributeSet) : BaseLinearLayout(context, attrs) {

    /**
     * setupDeliveries only appends rows here, in the order of the deliveries it is given.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var headerItems = listOf<DeliveryTypeHeaderItem>()
    /**
     * Holds entries for pickup deliveries only, so a lookup by the id of any other delivery gives
     * null.
     */
    private var pickupSections = mapOf<Long, PickupSectionItem>()
    /**
     * A no-op until setupDeliveries replaces it.
     */
    private var selectAction: (DeliveryTypeHeaderItem) -> Unit = {}

    /**
     * It is set only by selectDelivery or a header click; reading it earlier (through
     * selectedPickupSectionItem or loadNearestFromLocation) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedDelivery: SupplyDeliveryDataItem
        private set

    /** The premises of the selected delivery, when it is a pickup. */
    val selectedPickupSectionItem: PickupSectionItem?
        get() = pickupSections[selectedDelivery.deliveryId]

    /**
     * The cast throws ClassCastException when the view is inflated with any context that is not a
     * FragmentActivity.
     */
    private val activity: FragmentActivity
        get() = context as FragmentActivity

    /**
     * Scoped to the activity, so any other view or fragment of the same activity asking for this
     * class gets the same instance; it is created on first use.
     */
    private val viewModel: DeliveryPickerViewModel by lazy {
        ViewModelProviders.of(activity).get(DeliveryPickerViewModel::class.java)
    }

    init {
        orientation = VERTICAL
        // With nested scrolling off, the list scrolls with the surrounding screen. With no item
        // animator, checks and expansions show without animation.
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            itemAnimator = null
            adapter = groupAdapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setupDeliveries(
        deliveries: List<SupplyDeliveryDataItem>,
        recentPremises: List<PremiseDataItem>,
        selectAction: (DeliveryTypeHeaderItem) -> Unit
    ) {
        this.selectAction = selectAction
        val sections = mutableMapOf<Long, PickupSectionItem>()
        // A pickup header goes into the adapter inside its PickupSectionItem, and any other header
        // goes inside a plain ExpandableGroup. Both kinds also stay in headerItems for the radio
        // behaviour.
        headerItems = deliveries.map { delivery ->
            val header = DeliveryTypeHeaderItem(delivery, false) { onDeliverySelected(it) }
            if (delivery.typeEnum == DeliveryType.PICKUP) {
                val section = PickupSectionItem(
                    delivery, false, header, recentPremises,
                    { onCurrentLocationClick() },
                    { onLocationFromAddress(delivery, it) }
                )
                sections[delivery.deliveryId] = section
                groupAdapter.add(section)
            } else {
                groupAdapter.add(ExpandableGroup(header))
            }
            header
        }
        pickupSections = sections

        // The observers are bound to the activity's lifecycle, and each call of setupDeliveries
        // adds another one. A new address goes to every pickup section.
        viewModel.addressUpdate.observe(activity, Observer { parts ->
            pickupSections.values.forEach { it.updateAddressParts(parts) }
        })
        viewModel.errorsLocationFromAddress.observe(activity, Observer(::postError))
        viewModel.error().observe(activity, Observer(::postError))
    }

    /** Checks the delivery of [deliveryId] (the first one if none) and preselects the premise of [premiseId]. */
    fun selectDelivery(deliveryId: Long?, premiseId: Long?) {
        // An unknown or null id falls back to the first delivery. With no deliveries it returns
        // without setting selectedDelivery.
        val header = headerItems.firstOrNull { it.data.deliveryId == deliveryId } ?: headerItems.firstOrNull() ?: return
        headerItems.filter { it != header }.forEach { it.setCheck(false) }
        header.setCheck(true)
        selectedDelivery = header.data
        selectAction(header)

        val section = pickupSections[header.data.deliveryId]
        val providerType = header.data.pickupProviderEnum
        // A premise is only looked up for a pickup delivery that has a defined provider and a
        // premise id.
        if (section != null && premiseId != null && providerType != PremiseProviderType.NOT_DEFINED) {
            viewModel.getPremise(providerType, premiseId).observe(activity, Observer { section.preselectPremise(it) })
        }
    }

    /**
     * Unlike selectDelivery, this does not check the clicked header itself and does not preselect
     * a premise.
     */
    private fun onDeliverySelected(header: DeliveryTypeHeaderItem) {
        headerItems.filter { it != header }.forEach { it.setCheck(false) }
        selectedDelivery = header.data
        selectAction(header)
    }

    private fun onCurrentLocationClick() {
        // When the permission is already granted, the settings are checked before loading.
        // Otherwise the request result comes back through handlePermissionsResult.
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            LocationUtils.requestLocationSettingsResolution(activity) { loadNearestFromLocation() }
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
        }
    }

    private fun onLocationFromAddress(delivery: SupplyDeliveryDataItem, addressParts: AddressParts) {
        viewModel.getLocationFromAddress(addressParts).observe(activity, Observer { loadNearest(delivery, it) })
    }

    private fun loadNearestFromLocation() {
        // The delivery is captured before the asynchronous location read, so changing the
        // selection meanwhile does not change which section is filled.
        val delivery = selectedDelivery
        viewModel.getLastKnownLocation().observe(activity, Observer { loadNearest(delivery, it) })
    }

    private fun loadNearest(delivery: SupplyDeliveryDataItem, latLng: LatLng) {
        // A delivery without a pickup section loads nothing.
        val section = pickupSections[delivery.deliveryId] ?: return
        viewModel.getNearestPremises(delivery.pickupProviderEnum, latLng)
            .observe(activity, Observer { section.updateNearestDeliveries(it) })
    }

    /**
     * Errors go to the host ABaseActivity when there is one, and otherwise to this view's own
     * onError.
     */
    private fun postError(throwable: Throwable) {
        (activity as? ABaseActivity)?.onError(throwable) ?: onError(throwable)
    }

    /** Handles the location errors of the picker (settings off, no permission); true when handled. */
    fun handleError(throwable: Throwable): Boolean = when (throwable) {
        is ResolvableApiException -> {
            // startResolutionForResult can throw; the failure is only logged, and the error still
            // counts as handled.
            try {
                throwable.startResolutionForResult(activity, REQUEST_LOCATION_SETTINGS)
            } catch (e: Exception) {
                logError(this, "location settings resolution failed", e)
            }
            true
        }
        is SecurityException -> {
            // A SecurityException runs the permission check again, which asks for the permission
            // when it is missing.
            onCurrentLocationClick()
            true
        }
        else -> false
    }

    /** The result of the location settings resolution (request 101). */
    fun handleActivityResult(resultCode: Int) {
        // No request code is checked here, so the caller must route only the result of request 101
        // to this method.
        if (resultCode == Activity.RESULT_OK) {
            loadNearestFromLocation()
        }
    }

    fun handlePermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty result means the request was interrupted, and it is treated like a denial.
        if (requestCode == REQUEST_LOCATION_PERMISSION &&
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            LocationUtils.requestLocationSettingsResolution(activity) { loadNearestFromLocation() }
        }
    }

    /**
     * The two codes differ so that the host can tell a settings result (101) from a permission
     * result (102).
     */
    companion object {
        private const val REQUEST_LOCATION_SETTINGS = 101
        private const val REQUEST_LOCATION_PERMISSION = 102
    }
}
