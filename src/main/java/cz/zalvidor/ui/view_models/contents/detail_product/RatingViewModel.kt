/*
 * Reads a product's rating screen data from the local Room database off the main thread and
 * exposes it to the UI as LiveData.
 */
package cz.zalvidor.ui.view_models.contents.detail_product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductRatingData
import cz.zalvidor.ui.view_models.base.ABaseViewModel

class RatingViewModel : ABaseViewModel() {

    fun getData(productId: Long) : LiveData<DetailProductRatingData> {
        val liveData = MutableLiveData<DetailProductRatingData>()

        // Results are observed on mainThreadScheduler because assigning LiveData.value is only
        // allowed on the main thread.
        subscribe(
                dbRoom.detailProductDao().getRatingScreenData(productId).toObservable()
                        .observeOn(mainThreadScheduler)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                { liveData.value = it },
                ::onError
        )

        return liveData
    }
}
