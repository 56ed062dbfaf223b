/*
 * Sets each coordinate on a LiveData by assigning value, which must happen on the main thread,
 * unlike postValue.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

internal class LatLngPoster(private val liveData: MutableLiveData<LatLng>) : (LatLng) -> Unit {
    private fun postLatLng(latLng: LatLng) {
        liveData.value = latLng
    }

    override fun invoke(latLng: LatLng) {
        postLatLng(latLng)
    }
}
