/*
 * Loads a product's description screen data from the Room database and exposes it as LiveData,
 * with errors passed to onError.
 */
package cz.zalvidor.ui.view_models.contents.detail_product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductDescriptionData
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.schedulers.Schedulers

class DescriptionViewModel : ABaseViewModel() {

    fun getData(productId: Long): LiveData<DetailProductDescriptionData> {
        val liveData = MutableLiveData<DetailProductDescriptionData>()
        // The query is subscribed on the io scheduler and observed on mainThreadScheduler, because
        // LiveData.setValue must run on the main thread.
        val descriptionScreenData = dbRoom.detailProductDao()
            .getDescriptionsScreenData(productId)
            .observeOn(mainThreadScheduler)
            .subscribeOn(Schedulers.io())
        subscribe(descriptionScreenData, { liveData.setValue(it) }, ::onError)
        return liveData
    }

}
