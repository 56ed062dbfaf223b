/*
 * Feeds product-at-premise pairs into the map pager. On each bind it computes two values and
 * stores them on the holder before the base binding runs. The first is the distance from the last
 * known user location. The second is an "n of m" label for runs of neighbouring items that share a
 * premise. Setting a new user location rebinds every row. Item clicks are exposed as a stream of
 * the clicked pairs.
 */
package cz.zalvidor.uiNearby.adapters

import android.view.View
import app.ui.adapters.ABaseAdapter
import app.util.LocationUtils
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.map.MapPremise
import cz.zalvidor.domain.db_room.results.map.MapProductPremise
import cz.zalvidor.uiNearby.R
import cz.zalvidor.uiNearby.adapters.viewholders.ProductPremiseViewHolder
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable

class NearbyProductAdapter : ABaseAdapter<ProductPremiseViewHolder, MapProductPremise>() {

    override val layoutId: Int = R.layout.item_map_item

    /**
     * Null until `setUserLocation` is called, and passed as-is to `LocationUtils.distanceBetween`.
     */
    private var userLocation: LatLng? = null

    override fun createViewHolder(view: View) = ProductPremiseViewHolder(view)

    override fun onBindViewHolder(holder: ProductPremiseViewHolder, position: Int) {
        val premiseLocation = dataset[position].position
        val distanceMeters = LocationUtils.distanceBetween(premiseLocation, userLocation)

        // Runs before `super.onBindViewHolder` because the holder's `bind` reads the stored label
        // and distance instead of computing them.
        holder.setPositionInPremise(positionInPremise = buildPositionLabel(position), distance = distanceMeters)
        super.onBindViewHolder(holder, position)
    }

    val productClicks: Observable<MapProductPremise>
        get() = itemClickObservable.toObservable().map { it.data }

    fun setProducts(products: List<MapProductPremise>) = updateData(products)

    fun setUserLocation(userLocation: LatLng) {
        this.userLocation = userLocation
        // Every row's distance depends on this location, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    // Position of the item among its neighbours with the same premise; empty when it is the only one.
    private fun buildPositionLabel(position: Int): String {
        val premise = dataset[position].premise

        // Index 0 has no predecessors, so it starts the run. Otherwise the start is found by
        // scanning backwards.
        val firstIndex: Int = if (position == 0) position else {
            getFirstIdenticalPremiseIndex(premise, position).coerceAtMost(position)
        }

        val lastIndex: Int = if (position == itemCount - 1) position else {
            getLastIdenticalPremiseIndex(premise, position).coerceAtLeast(position)
        }

        // Example: premises [A, B, B, B, C] at position 2 give firstIndex 1 and lastIndex 3. The
        // run length is 3, so the label receives 2 and 3.
        val totalItemsInPremise = lastIndex - firstIndex + 1
        // Only adjacent equal premises count, so in [A, B, A] each A stands alone and gets "". The
        // string receives the 1-based place within the run and the run length.
        return if (totalItemsInPremise <= 1) "" else App.getString(
            R.string.nearby_product_in_premise_position,
            position - firstIndex + 1,
            totalItemsInPremise
        )
    }

    private fun getFirstIdenticalPremiseIndex(premise: MapPremise, fromIndex: Int): Int {
        var result = fromIndex
        // Walks back from `fromIndex` and stops at the first different premise, using `==`
        // (equals). The item at `fromIndex` always matches itself.
        for (i in fromIndex downTo 0) {
            if (dataset[i].premise == premise) {
                result = i
            } else {
                break
            }
        }

        return result
    }

    private fun getLastIdenticalPremiseIndex(premise: MapPremise, fromIndex: Int): Int {
        var result = fromIndex
        // Mirrors the backward scan, walking forward up to `itemCount - 1`.
        for (i in fromIndex until itemCount) {
            if (dataset[i].premise == premise) {
                result = i
            } else {
                break
            }
        }

        return result
    }
}
