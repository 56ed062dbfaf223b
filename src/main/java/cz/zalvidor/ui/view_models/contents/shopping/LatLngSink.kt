/*
 * Writes each coordinate to the LiveData through its value setter, which only works when called on
 * the main thread.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

internal class LatLngSink(private val liveData: MutableLiveData<LatLng>) : (LatLng) -> Unit {
    private fun postLatLng(it: LatLng) {
        liveData.value = it
    }

    override fun invoke(latLng: LatLng) {
        postLatLng(latLng)
    }
}
