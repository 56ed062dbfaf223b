/*
 * Shows a map of premises as clustered markers beside a horizontal strip of nearby products, and
 * keeps the camera, the selected marker and the strip position in step. The view model's LiveData
 * streams push filter counts, titles, locations, premises and products into the fragment. The map
 * arrives asynchronously, so premises and a pending location are held in fields and applied in
 * onMapReady. Tapping a marker scrolls the strip to the matching product, and snapping the strip
 * selects and centers that product's marker. Filter and location-search screens are started for a
 * result; on success the strip falls back to a placeholder and the view model is told.
 */
package cz.zalvidor.uiNearby

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import cz.zalvidor.app.constants.DefaultMapLocation
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.analytics_events.content.map.MapProductClickedEvent
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.results.map.MapPremise
import cz.zalvidor.domain.db_room.results.map.MapProductPremise
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.screens.contents.bottom_menu.INearbyScreen
import cz.zalvidor.ui.view_models.contents.categories.NearbyViewModel
import cz.zalvidor.uiNearby.adapters.NearbyPlaceholderAdapter
import cz.zalvidor.uiNearby.adapter.ProductStripAdapter
import cz.zalvidor.uiNearby.categoryswitch.ClusterItemWrapper
import cz.zalvidor.uiNearby.categoryswitch.NearbyClusterManager
import cz.zalvidor.uiNearby.categoryswitch.NearbyClusterRenderer
import app.util.PermissionHelper
import cz.zalvidor.utils.analytics.AnalyticsUtils
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.rx.Optional
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.wrappers.BuildConfigWrapper

/**
 * Acts as its own map-ready callback and as the cluster and cluster-item click listener, so the
 * cluster manager built in setupClusterManager reports clicks straight back here.
 */
class NearbyFragment : ABaseFragmentVM<NearbyViewModel>(), OnMapReadyCallback,
        INearbyScreen, ClusterManager.OnClusterItemClickListener<ClusterItemWrapper>,
        ClusterManager.OnClusterClickListener<ClusterItemWrapper> {

    companion object {
        /**
         * Request codes matched in onActivityResult; each one selects a different follow-up there.
         */
        private const val REQUEST_CODE_FILTER: Int = 4
        private const val REQUEST_CODE_SEARCH_LOCATION: Int = 5
        private const val REQUEST_CODE_CLOSE_ON_LOCATION_CHOOSE: Int = 101

        /**
         * Zoom used in selectFromProductStrip when the product's marker is not rendered on its
         * own: the camera goes to 15, or to 16 if the current zoom is already 15 or more.
         */
        private const val menuLocationZoomLevelMinimum = 15f
    }

    /**
     * Null until onMapReady; while null, premises and locations are buffered instead of drawn.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Released and rebuilt on every premises update once the map exists.
     */
    private var clusterManager: NearbyClusterManager? = null
    /* Premises can arrive before the map is ready, so they are kept for setting up the cluster manager later */
    private var clusterItems: List<ClusterItemWrapper>? = null

    /**
     * Products in strip order; an index into this list is what the strip, selectedStripPosition
     * and the directions button share.
     */
    private var sortedProducts: List<MapProductPremise>? = null
    /**
     * Last title given to setupTitle, reapplied when the fragment is shown again after being
     * hidden.
     */
    private var addressName: String? = null

    /**
     * Index of the last snapped or selected strip item; it can point past a newer, shorter list,
     * so readers bound-check it.
     */
    private var selectedStripPosition: Int = 0

    // Product Strip
    private val productStripAdapter: ProductStripAdapter by lazy { ProductStripAdapter() }
    private val productStripLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }

    /**
     * A location that arrived before the map was ready; onMapReady replays it once and clears it.
     */
    private var delayedLatLng: Optional<LatLng> = Optional(null)
    /* -2 hides the filter count textView */
    private var filterCount: Int = -2
        set(value) {
            field = value
            // Invalidating the menu makes onCreateOptionsMenu run again, which redraws the filter
            // badge from the new count.
            activity?.invalidateOptionsMenu()
        }
    /**
     * When true, the next non-empty setMapLocation on a ready map animates the camera and then
     * clears the flag; the location button and a location-search result set it again.
     */
    override var isForceMapLocation: Boolean = true
    /**
     * Lets setupClusterManager preselect the first product only once per load; a successful
     * location choice resets it.
     */
    private var firstLoad = true

    override fun onResume() {
        super.onResume()
        // Passes the fragment as the screen so the view model can call back into it, for example
        // through setupTitle.
        model.onResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The debug stub holds the location and count text views; their getters are nullable, so
        // the debug writes are skipped when the stub was never inflated.
        if (BuildConfigWrapper.isEnabled())
            requireView().findViewById<ViewStub>(R.id.vsDebugNearby).inflate()

        super.onViewCreated(view, savedInstanceState)

        // The map starts at the default location at zoom 12, with the compass, map toolbar and
        // rotate gestures turned off.
        val googleMapOptions = GoogleMapOptions().apply {
            compassEnabled(false)
            mapToolbarEnabled(false)
            rotateGesturesEnabled(false)
            camera(CameraPosition.fromLatLngZoom(DefaultMapLocation.defaultLocation, 12f))
        }
        val mapFragment = SupportMapFragment.newInstance(googleMapOptions)
        // Replacing the container's content means a recreated view gets a fresh map fragment, not
        // a second one on top.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentMap, mapFragment)
            commit()
        }

        // Cleared before requesting the new map so that data arriving before the callback is
        // buffered rather than drawn on a map from an earlier view.
        googleMap = null
        mapFragment.getMapAsync(this)

        rvProductStrip.layoutManager = productStripLayoutManager

        // The placeholder adapter stays until setProductStripProducts installs the real one.
        setProductStripPlaceholder()

        // Each snap reports the snapped position to selectFromProductStrip; a fling fraction of 1
        // caps one fling at about the strip's own width.
        GravitySnapHelper(Gravity.START, false, GravitySnapHelper.SnapListener(::selectFromProductStrip)).apply {
            setMaxFlingSizeFraction(1f)
            attachToRecyclerView(rvProductStrip)
        }

        // Product taps in the strip open the detail screen; stream errors go to onError.
        subscribe(productStripAdapter.productClicks, ::startDetailProductActivity, ::onError)

        // Makes the toolbar title open the location search.
        setToolbarTextClickListener()

        fabLocation.setOnClickListener { onFabLocationClick() }
    }

    override fun logScreen() {
        AnalyticsUtils.logScreen(activity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home re-attaches the toolbar title listener and, like the other handled items,
            // returns true.
            android.R.id.home -> setToolbarTextClickListener()

            R.id.menu_location -> startSearchLocationActivity(ButtonActions.NEARBY_SEARCH_LOCATION_FROM_ICON)
            R.id.menu_filter -> startFilterActivity()

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Shows the directions button and lifts the location button above it only when there is at
     * least one product and the directions view exists; otherwise the directions button is hidden
     * and its listener removed.
     */
    private fun setupFabs() {
        log("setupFabs()")

        val products = sortedProducts
        if (products != null && fabDirections != null && products.isNotEmpty()) {
            (fabLocation.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.map_fab_location_margin_bottom)

            fabDirections!!.visibility = View.VISIBLE
            fabDirections!!.setOnClickListener {
                analytics.log(ButtonActions.MAP_NAVIGATE)

                // The check guards against a stale index: with 3 products and
                // selectedStripPosition 5, the tap logs the event and does nothing else.
                if (selectedStripPosition >= 0 && selectedStripPosition < products.size) {
                    val context = context ?: return@setOnClickListener
                    val productPremise = products[selectedStripPosition]
                    IntentLauncher.startMapIntent(context, productPremise.position, productPremise.premise.name)
                }
            }
        } else {
            fabDirections?.setOnClickListener(null)
            fabDirections?.visibility = View.GONE
        }
    }

    /**
     * Finishes setup for anything that arrived before the map: clusters, a location request and a
     * buffered camera position, in that order.
     */
    override fun onMapReady(map: GoogleMap) {
        log("onMapReady() - map = $map")

        map.uiSettings.isMyLocationButtonEnabled = false
        googleMap = map

        // Premises loaded before the map get their cluster manager now.
        if (clusterItems != null)
            setupClusterManager()

        // A location request starts here only when the view model reports location disabled and
        // the fine-location check in PermissionHelper passes.
        if (!model.isLocationEnabled && PermissionHelper.checkLocationPermission(this, PermissionHelper.Permission.FINE)) {
            startLocationRequest()
        }

        if (!delayedLatLng.isEmpty) {
            setMapLocation(delayedLatLng)
            delayedLatLng = Optional(null)
        }
    }

    /**
     * Returns true only when the tapped premise has a product in the strip.
     */
    override fun onClusterItemClick(premise: ClusterItemWrapper) = selectFromMap(premise)

    override fun onClusterClick(cluster: Cluster<ClusterItemWrapper>): Boolean {
        val latLng = cluster.position

        // Zooms one level in, centered on the cluster: at zoom 12 the camera moves to 13.
        // Returning true marks the click as handled.
        val update = CameraUpdateFactory.newLatLngZoom(latLng, googleMap!!.cameraPosition.zoom + 1)
        googleMap?.animateCamera(update)
        return true
    }

    /**
     * Needs a non-null context, map and clusterItems; both callers call it only when the map and
     * the items exist. The old manager is released and the map cleared, so markers are never
     * duplicated.
     */
    private fun setupClusterManager() {
        log("setupClusterManager()")

        clusterManager?.release()
        googleMap?.clear()
        clusterManager = NearbyClusterManager(context!!, googleMap!!, clusterItems!!).apply {
            setOnClusterItemClickListener(this@NearbyFragment)
            setOnClusterClickListener(this@NearbyFragment)
        }

        // If products have not arrived yet, firstLoad stays true and the preselection waits for
        // the next rebuild.
        if (firstLoad) {
            sortedProducts?.takeIf { it.isNotEmpty() }?.let { products ->
                clusterManager?.select(ClusterItemWrapper(products[0].premise))

                firstLoad = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Two streams feed setMapLocation and two feed setupTitle, so the latest emission of
        // either wins.
        model.filterCountLiveData.observe(this, Observer { filterCount = it })
        model.titleLiveData.observe(this, Observer(::setupTitle))
        model.mapLocationLiveData.observe(this, Observer(::setMapLocation))
        model.mapPremisesLiveData.observe(this, Observer(::setMapPremises))
        model.productStripLiveData.observe(this, Observer(::setProductStripProducts))
        model.selectedLocationLiveData.observe(this, Observer(::setMapLocation))
        model.addressTitleLiveData.observe(this, Observer(::setupTitle))

        // Starts the device-location stream; each fix goes to setMyLocation.
        baseActivity?.let { baseActivity ->
            model.getMyLocation(baseActivity).observe(this, Observer(::setMyLocation))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_nearby, menu)

        // The filter item uses a custom action view, so clicks and the count badge are wired up by
        // hand; a count of -2 hides the badge.
        menu.findItem(R.id.menu_filter).actionView.apply {
            setOnClickListener { startFilterActivity() }
            findViewById<TextView>(R.id.txt_title).let { textView ->
                if (filterCount == -2) {
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.VISIBLE
                    textView.text = "$filterCount"
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.fragment_nearby, container, false)
    }

    /**
     * When hidden, the shared toolbar title stops opening the search; when shown, listener and
     * title come back only if an address is known.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            clearToolbarTextClickListener()
        } else {
            if (!addressName.isNullOrEmpty()) {
                setToolbarTextClickListener()
                setupTitle(addressName)
            }
        }

        super.onHiddenChanged(hidden)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A changed filter shows the placeholder until the view model delivers new products.
            REQUEST_CODE_FILTER -> if (resultCode == Activity.RESULT_OK) {
                setProductStripPlaceholder()
                model.onFilterResult()
            }
            REQUEST_CODE_SEARCH_LOCATION -> if (resultCode == Activity.RESULT_OK) {
                setProductStripPlaceholder()
                isForceMapLocation = true

                // A successful search result must carry extras; the double assertion throws if it
                // does not.
                model.setExtras(data!!.extras!!)

                // With location enabled, the my-location dot is hidden so the searched place
                // stands alone; otherwise permission is requested.
                if (model.isLocationEnabled) {
                    setDisplayMyLocationOnMap(false)
                } else {
                    requestPermission()
                }
            }
            // OK re-enables first-product preselection and asks for a location again; a cancel is
            // reported to the view model.
            REQUEST_CODE_CLOSE_ON_LOCATION_CHOOSE -> if (resultCode == Activity.RESULT_OK) {
                firstLoad = true
                startLocationRequest()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                model.onCancel()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A denial shows a dialog that cannot be cancelled: Back asks for permission again, while OK
     * or dismissal calls model.onCancel.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (PermissionHelper.checkLocationResult(requestCode, permissions, grantResults)) {
            startLocationRequest()
        } else context?.let { context ->
            MaterialDialog(context).show {
                message(R.string.location_permission_disabled_dialog_description)
                setOnDismissListener { model.onCancel() }
                negativeButton(R.string.back) {
                    requestPermission()
                }
                positiveButton(android.R.string.ok) {
                    model.onCancel()
                }
                cancelable(false)
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Setting the adapter here replaces the placeholder; an empty list hides the strip and shows
     * the empty text, and setupFabs then hides the directions button.
     */
    private fun setProductStripProducts(products: List<MapProductPremise>) {
        log("onMapProductsLoaded() - items.size = ${products.size}")

        sortedProducts = products

        if (BuildConfigWrapper.isEnabled()) {
            txtProductCount?.text = getString(R.string.nearby_debug_products_count, sortedProducts!!.size)
        }

        productStripAdapter.setProducts(products)

        rvProductStrip.adapter = productStripAdapter

        val current = sortedProducts
        if (current?.isNotEmpty() == true) {
            rvProductStrip.visibility = View.VISIBLE
            txtNearbyEmpty.visibility = View.GONE
        } else {
            rvProductStrip.visibility = View.GONE
            txtNearbyEmpty.visibility = View.VISIBLE
        }

        setupFabs()
    }

    /**
     * Each premise is wrapped for clustering; without a map, onMapReady builds the clusters later
     * from the stored list.
     */
    private fun setMapPremises(premises: List<MapPremise>) {
        log("onPremisesLoaded() - premises.size = ${premises.size}")

        clusterItems = premises.map { ClusterItemWrapper(it) }

        if (BuildConfigWrapper.isEnabled()) {
            txtPremiseCount?.text = getString(R.string.nearby_debug_premises_count, clusterItems!!.size)
        }

        if (googleMap != null) {
            setupClusterManager()
        }
    }

    /**
     * Before the map exists even an empty value is stored, replacing any earlier pending one;
     * afterwards an empty value is ignored. A present location goes to the strip adapter, and the
     * camera moves only when isForceMapLocation is set.
     */
    private fun setMapLocation(latLng: Optional<LatLng>) {
        if (googleMap == null) {
            delayedLatLng = latLng
        } else {
            if (latLng.isEmpty) return

            productStripAdapter.setUserLocation(latLng.get())

            if (isForceMapLocation) {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng.get()))

                isForceMapLocation = false
            }
        }
    }

    /**
     * Every fix turns on the map's my-location layer. The camera follows only when forced, or when
     * the view model reports location disabled.
     */
    private fun setMyLocation(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)

        log("setMyLocation() - location = $latLng")

        setDisplayMyLocationOnMap(true)

        if (BuildConfigWrapper.isEnabled()) {
            txtLocation?.text = getString(R.string.nearby_debug_location, latLng.latitude, latLng.longitude)
        }

        if (isForceMapLocation || !model.isLocationEnabled)
            setMapLocation(Optional(latLng))
    }

    /**
     * Setting the my-location layer throws SecurityException without location permission; the
     * error is logged and the map is left as is.
     */
    private fun setDisplayMyLocationOnMap(showMyLocation: Boolean) {
        try {
            googleMap?.isMyLocationEnabled = showMyLocation
        } catch (e: SecurityException) {
            logError("set my location $showMyLocation", e)
        }
    }

    /**
     * Maps a tapped premise to its strip index by premise id, taking the first match: with premise
     * ids [7, 3, 3], premise 3 gives index 1.
     */
    private fun selectFromMap(premise: ClusterItemWrapper): Boolean {
        val products = sortedProducts
        if (products == null) {
            logWarning("calling selectFromMap with null sortedProducts")
            return false
        }

        val itemKey = products
                .mapIndexed { index, mapProductPremise -> Pair(index, mapProductPremise) }
                .firstOrNull { it.second.premise.id == premise.mapPremise.id }
                ?.first

        if (itemKey != null) {
            // Scrolls the item to the strip's start edge, then selects it just as a snap would.
            productStripLayoutManager.scrollToPositionWithOffset(itemKey, 0)
            selectFromProductStrip(itemKey)
            return true
        }

        return false
    }

    /**
     * Any missing piece or an out-of-range position ends the call without changing
     * selectedStripPosition.
     */
    private fun selectFromProductStrip(position: Int) {
        val products = sortedProducts ?: return
        val manager = clusterManager ?: return
        val map = googleMap ?: return
        if (position !in products.indices) return

        selectedStripPosition = position

        val product = products[position]
        // No marker for the product means it is hidden inside a cluster, so the camera also zooms:
        // from zoom 12 to 15, from 17 to 16. With a marker it only pans.
        val update = if ((manager.renderer as NearbyClusterRenderer).getMarker(ClusterItemWrapper(product.premise)) == null) {
            val zoomLevel: Float = if (map.cameraPosition.zoom >= menuLocationZoomLevelMinimum) {
                menuLocationZoomLevelMinimum + 1
            } else {
                menuLocationZoomLevelMinimum
            }
            CameraUpdateFactory.newLatLngZoom(product.position, zoomLevel)
        } else {
            CameraUpdateFactory.newLatLng(product.position)
        }
        map.animateCamera(update)

        // A new wrapper is built from the premise, so the manager must match it by value, not by
        // identity.
        manager.select(ClusterItemWrapper(product.premise))
    }

    /**
     * The title is always stored; the post runs it after the view's pending layout, and only when
     * the fragment is visible. A null or empty title falls back to the default nearby string.
     */
    override fun setupTitle(title: String?) {
        this.addressName = title

        view?.post {
            if (isVisible) {
                if (title.isNullOrEmpty()) setTitle(R.string.nearby) else setTitle(title)
            }
        }
    }

    private fun setToolbarTextClickListener() {
        updateToolbarClickListener(true)
    }

    private fun clearToolbarTextClickListener() {
        updateToolbarClickListener(false)
    }

    /**
     * Acts on the first TextView child of the activity's toolbar, used as the title; a true flag
     * adds the search-opening listener and false removes it.
     */
    private fun updateToolbarClickListener(listenToClicks: Boolean) {
        activity?.findViewById<Toolbar>(R.id.view_toolbar)?.let { toolbar ->
            toolbar.children
                    .firstOrNull { it is TextView }
                    ?.let {
                        val listener = if (listenToClicks) View.OnClickListener {
                            startSearchLocationActivity(ButtonActions.NEARBY_SEARCH_LOCATION_FROM_TITLE)
                        } else null

                        it.setOnClickListener(listener)
                    }
        }
    }

    private fun setProductStripPlaceholder() {
        rvProductStrip.adapter = NearbyPlaceholderAdapter()
    }

    /**
     * Starts a location request only when the fine-location check passes.
     */
    private fun requestPermission() {
        log("requestPermission()")

        if (PermissionHelper.checkLocationPermission(this, PermissionHelper.Permission.FINE)) {
            startLocationRequest()
        }
    }

    /**
     * The analytics event gets an empty category when the premise has none.
     */
    private fun startDetailProductActivity(productPremise: MapProductPremise) {
        val event = MapProductClickedEvent(
                productPremise.product.id,
                productPremise.product.name,
                productPremise.premise.categoryIdent ?: ""
        )
        analytics.log(event)

        context?.let { context ->
            DetailProductActivity.start(
                    context,
                    productPremise.product.id,
                    sourceScreen = SourceScreen.NEARBY
            )
        }
    }

    private fun startFilterActivity() {
        startActivityForResult(Intent(context, NearbyFilterActivity::class.java), REQUEST_CODE_FILTER)
    }

    /**
     * Forces the next location to move the camera, then asks the view model for a fix, or asks for
     * permission first if location is off.
     */
    private fun onFabLocationClick() {
        analytics.log(ButtonActions.MAP_MY_LOCATION)
        isForceMapLocation = true

        if (model.isLocationEnabled) {
            model.requestLocation()
        } else {
            requestPermission()
        }
    }

    private fun startSearchLocationActivity(buttonAction: ButtonActions) {
        analytics.log(buttonAction)

        startActivityForResult(Intent(context, NearbySearchActivity::class.java), REQUEST_CODE_SEARCH_LOCATION)
    }

    /**
     * Called for its effect; the returned value is not observed here.
     */
    private fun startLocationRequest() {
        baseActivity?.let { baseActivity ->
            model.getMyLocation(baseActivity)
        }
    }

    /**
     * View getters look the view up on every access: the requireView ones throw when there is no
     * view, and the nullable ones return null.
     */
    private val rvProductStrip: RecyclerView
        get() = requireView().findViewById(R.id.rvProductStrip)

    private val fabLocation: FloatingActionButton
        get() = requireView().findViewById(R.id.fabLocation)

    private val fabDirections: FloatingActionButton?
        get() = view?.findViewById(R.id.fabDirections)

    private val txtLocation: TextView?
        get() = view?.findViewById(R.id.txtLocation)

    private val txtPremiseCount: TextView?
        get() = view?.findViewById(R.id.txtPremiseCount)

    private val txtProductCount: TextView?
        get() = view?.findViewById(R.id.txtProductCount)

    private val txtNearbyEmpty: TextView
        get() = requireView().findViewById(R.id.txtNearbyEmpty)
}
