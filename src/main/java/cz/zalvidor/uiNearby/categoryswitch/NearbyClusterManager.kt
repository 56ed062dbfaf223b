/*
 * Clusters a fixed list of premises on a map and installs its own renderer. Construction adds and
 * clusters every premise. After that, each camera-idle event pushes the visible bounds into a
 * subject. The stream throttles those bounds and, once zoomed in past 10, narrows the premises to
 * an enlarged area around the view. It then replaces the cluster items with the result. clear()
 * stops the stream and drops the renderer, after which selection calls do nothing.
 */
package cz.zalvidor.uiNearby.categoryswitch

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import cz.zalvidor.utils.debug.logError
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class NearbyClusterManager(
  context: Context,
  private val googleMap: GoogleMap,
  private val premises: List<ClusterItemWrapper>
) : ClusterManager<ClusterItemWrapper>(
  context,
  googleMap
) {

  private val subject: PublishSubject<LatLngBounds>
  private val disposable: Disposable
  private var renderer: NearbyClusterRenderer?

  init {
    renderer = NearbyClusterRenderer(context, googleMap, this)
    setRenderer(renderer)

    subject = PublishSubject.create<LatLngBounds>()

    googleMap.setOnCameraIdleListener(this)
    googleMap.setOnMarkerClickListener(this)

    // Every time the camera settles, the current visible bounds are emitted.
    googleMap.setOnCameraIdleListener {
      subject.onNext(googleMap.projection.visibleRegion.latLngBounds)
    }

    // LATEST keeps only the newest bounds if the stream falls behind. throttleFirst passes one
    // event and drops any that arrive in the following 300 ms. Because of observeOn,
    // handleCameraMove runs on the main thread, where it reads googleMap.cameraPosition.
    disposable = subject.toFlowable(BackpressureStrategy.LATEST)
      .throttleFirst(300, TimeUnit.MILLISECONDS, Schedulers.io())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map(
        FunctionMapper(::handleCameraMove)
      ).subscribe(
        FunctionConsumer(::update),
        { logError("camera idle listener", it) }
      )
    addItems(premises)
    cluster()
  }

  //premises are filtered to the visible area only if we zoom in enough
  private fun handleCameraMove(latLngBounds: LatLngBounds): List<ClusterItemWrapper> {
    // At zoom 10 or below, every premise is kept.
    return if (googleMap.cameraPosition.zoom > 10) {
      //all visible markers plus markers which are up to half a bounds size outside of visible area
      val latOffset = abs((latLngBounds.northeast.latitude - latLngBounds.southwest.latitude) / 2)
      val lngOffset = abs((latLngBounds.northeast.longitude - latLngBounds.southwest.longitude) / 2)

      val biggerBounds = LatLngBounds(
        LatLng(latLngBounds.southwest.latitude - latOffset, latLngBounds.southwest.longitude - lngOffset),
        LatLng(latLngBounds.northeast.latitude + latOffset, latLngBounds.northeast.longitude + lngOffset)
      )

      premises.filter { biggerBounds.contains(it.position) }
    } else {
      premises
    }
  }

  private fun update(premises: List<ClusterItemWrapper>) {
    // Items from the previous bounds are removed first so only the new set gets clustered.
    clearItems()
    // Animation stays on only while the set has 400 items or fewer.
    setAnimation(premises.size <= 400)
    addItems(premises)
    cluster()
  }

  /**
   * Disposal is permanent because the subscription is never recreated, and a null renderer turns
   * updateMarkerSelection into a no-op.
   */
  fun clear() {
    disposable.dispose()
    renderer = null
    clearItems()
  }

  companion object

  fun updateMarkerSelection(premise: ClusterItemWrapper) {
    renderer?.selectPremise(premise)
  }

  // the names the nearby map calls them by
  fun release() = clear()

  fun select(premise: ClusterItemWrapper) = updateMarkerSelection(premise)
}
