/*
 * Wraps a map premise as a clustering item: its position comes from the premise's latitude and
 * longitude, and its title and snippet are empty. createIcon turns the premise's category key
 * string into a CategoryIdent constant, then picks the selected or plain pin drawable for it. It
 * returns null when the key is missing or the category has no pin.
 */
package cz.zalvidor.uiNearby.categoryswitch

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import cz.zalvidor.domain.db_room.results.map.MapPremise
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.categories.CategoryIdent
import cz.zalvidor.uiNearby.DrawableResources
import cz.zalvidor.utils.debug.logError

/**
 * As a data class, equality compares mapPremise, and the renderer relies on that to match the
 * selected item.
 */
data class ClusterItemWrapper(val mapPremise: MapPremise) : ClusterItem {
  override fun getPosition(): LatLng = LatLng(mapPremise.latitude, mapPremise.longitude)

  override fun getTitle(): String = ""
  override fun getSnippet(): String = ""
  fun createIcon(selected: Boolean): BitmapDescriptor? {
    val categoryIdent = mapPremise.categoryIdent
    // A null or empty key returns early, without logging.
    if (categoryIdent.isNullOrEmpty()) {
      return null
    }
    var ident: CategoryIdent? =
      CategoryIdent.values().firstOrNull { it is EnumKey && (it as EnumKey).key == categoryIdent }
    if (ident == null) {
      // An unmatched key is logged and then falls back to UNKNOWN, which maps to 0 and so yields a
      // null icon.
      categoryIdent.logError("enum creation error for $categoryIdent")
    }
    if (ident == null) {
      ident = CategoryIdent.UNKNOWN
    }
    val pinRes = if (selected) {
      getSelectedPinRes(ident)
    } else {
      getPinRes(ident)
    }
    // 0 marks categories with no pin (EXCLUSIVE, FOOD_AND_DRINKS, UNKNOWN), so no descriptor is
    // built for them.
    if (pinRes == 0) {
      return null
    }
    return BitmapDescriptorFactory.fromResource(pinRes)
  }

  /**
   * This is a when expression with no else branch, so adding a CategoryIdent constant fails to
   * compile until both tables list it.
   */
  private fun getSelectedPinRes(categoryIdent: CategoryIdent) = when (categoryIdent) {
    // TRAVEL reuses the stay pin.
    CategoryIdent.TRAVEL -> DrawableResources.pin_stay_selected
    CategoryIdent.STAY -> DrawableResources.pin_stay_selected
    CategoryIdent.TOUR -> DrawableResources.pin_tour_selected
    CategoryIdent.FOOD -> DrawableResources.pin_food_selected
    CategoryIdent.BEAUTY -> DrawableResources.pin_beauty_selected
    CategoryIdent.FASHION -> DrawableResources.pin_fashion_selected
    CategoryIdent.HANDY -> DrawableResources.pin_handy_selected
    CategoryIdent.KIDS -> DrawableResources.pin_kids_selected
    CategoryIdent.FUN -> DrawableResources.pin_fun_selected
    CategoryIdent.GOODS -> DrawableResources.pin_goods_selected
    CategoryIdent.EXCLUSIVE -> 0
    CategoryIdent.FOOD_AND_DRINKS -> 0
    CategoryIdent.UNKNOWN -> 0
  }

  private fun getPinRes(categoryIdent: CategoryIdent) = when (categoryIdent) {
    CategoryIdent.TRAVEL -> DrawableResources.pin_stay
    CategoryIdent.STAY -> DrawableResources.pin_stay
    CategoryIdent.TOUR -> DrawableResources.pin_tour
    CategoryIdent.FOOD -> DrawableResources.pin_food
    CategoryIdent.BEAUTY -> DrawableResources.pin_beauty
    CategoryIdent.FASHION -> DrawableResources.pin_fashion
    CategoryIdent.HANDY -> DrawableResources.pin_handy
    CategoryIdent.KIDS -> DrawableResources.pin_kids
    CategoryIdent.FUN -> DrawableResources.pin_fun
    CategoryIdent.GOODS -> DrawableResources.pin_goods
    CategoryIdent.EXCLUSIVE -> 0
    CategoryIdent.FOOD_AND_DRINKS -> 0
    CategoryIdent.UNKNOWN -> 0
  }
}
