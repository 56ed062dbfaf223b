/*
 * Same as LatLngPoster: sets each coordinate directly on the LiveData, so it must be invoked on
 * the main thread.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

internal class LatLngPublisher(private val liveData: MutableLiveData<LatLng>) : (LatLng) -> Unit {
    private fun publishLatLng(latLng: LatLng) {
        liveData.value = latLng
    }

    override fun invoke(latLng: LatLng) {
        publishLatLng(latLng)
    }
}
