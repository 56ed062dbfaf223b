/*
 * Renders each premise marker with its category pin and remembers one selected premise. The
 * selected premise gets the selected icon and z-index 1, and all others get 0. selectPremise
 * changes the live markers directly and then stores the selection so later re-renders keep it.
 */
package cz.zalvidor.uiNearby.categoryswitch

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class NearbyClusterRenderer(context: Context, map: GoogleMap, clusterManager: NearbyClusterManager) :
  DefaultClusterRenderer<ClusterItemWrapper>(context, map, clusterManager) {

  private var selectedPremise: ClusterItemWrapper? = null

  override fun onBeforeClusterItemRendered(item: ClusterItemWrapper?, markerOptions: MarkerOptions) {
    // The comparison uses data-class equality on mapPremise.
    val selected = selectedPremise != null && selectedPremise == item
    markerOptions
      .icon(item?.createIcon(selected))
      .zIndex(if (selected) 1f else 0f)
  }

  fun selectPremise(premise: ClusterItemWrapper) {
    // getMarker gives null when the item has no marker of its own, for example while it is inside
    // a cluster. In that case only the stored selection applies, at the next render.
    getMarker(premise)?.run {
      setIcon(premise.createIcon(true))
      zIndex = 1f
    }
    selectedPremise?.let { previous ->
      if (premise != previous) {
        getMarker(previous)?.run {
          setIcon(previous.createIcon(false))
          zIndex = 0f
        }
      }
    }
    selectedPremise = premise
  }
}
