/*
 * Posts each error to the given LiveData with postValue, behaving exactly like ErrorPostFunction.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.MutableLiveData

internal class ErrorPostFunctionTwo(private val liveData: MutableLiveData<Throwable>) : (Throwable) -> Unit {
    private fun postError(it: Throwable) {
        liveData.postValue(it)
    }

    override fun invoke(error: Throwable) {
        postError(error)
    }
}
