/*
 * Fetches the user's credits from the API, saves the count to preferences and the history to the
 * Room database, and gives both back to the UI from those local stores. Creating the view model
 * starts the API refresh. getData separately combines the stored count with the database history
 * into CreditsSetupData. The UI therefore reads cached values, and sees refreshed ones once the
 * refresh has written them, if the history query emits again.
 */
package cz.zalvidor.ui.view_models.contents.credits_feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.credits.CreditsHistory
import cz.zalvidor.domain.network.responses.user.credits.UserCreditsResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class CreditsViewModel : ABaseViewModel() {

    data class CreditsSetupData(
        val creditsCount: Int,
        val creditsHistory: List<CreditsHistory>
    )

    init {
        loadApiData()
    }

    /**
     * Unwraps the response, failing the stream with ResponseException when it is unsuccessful. It
     * stores the data on the io thread before the result is passed to the main thread.
     */
    private fun loadApiObservable() = getApiWithLoading(
        api.userCredits
    )
        .map {
            extractCreditsData(it)
        }
        .doOnNext {
            storeData(it)
        }
        .subscribeOn(
            Schedulers.io()
        )
        .observeOn(
            mainThreadScheduler
        )

    /**
     * combineLatest emits only after both sources have emitted; the count source emits one value,
     * read from preferences when this method runs.
     */
    private fun combineCreditsObservable(): Observable<CreditsSetupData> = Observable
        .combineLatest(
            Observable
                .just(preferences.userInfo.creditsCount)
                .doOnNext {
                    log(this@CreditsViewModel, "credits count from SP")
                },
            database
                .creditsHistoryDao()
                .getAll()
                .toObservable()
                .doOnNext {
                    log(this@CreditsViewModel, "Credits history from DB")
                },
            BiFunction<Int, List<CreditsHistory>, CreditsSetupData> { creditsCount, creditsHistory ->
                CreditsSetupData(
                    preferences.userInfo.creditsCount,
                    creditsHistory
                )
            }
        )
        .observeOn(
            mainThreadScheduler
        )
        .subscribeOn(
            Schedulers.io()
        )

    private fun loadApiData() {
        subscribe(
            loadApiObservable(),
            { setLoading(false) },
            { onError(it) }
        )
    }

    /**
     * Each call creates a new LiveData backed by its own subscription.
     */
    fun getData(): LiveData<CreditsSetupData> {
        return MutableLiveData<CreditsSetupData>().apply {
            subscribe(
                combineCreditsObservable()
                    .subscribeOn(
                        Schedulers.io()
                    ),
                {
                    // Setting value directly relies on the main-thread observeOn in
                    // combineCreditsObservable.
                    value = it
                },
                { onError(it) }
            )
        }
    }

    private fun extractCreditsData(response: ResponseWrapper<UserCreditsResponse>): UserCreditsResponse.Data {
        if (!response.isSuccessful) {
            throw ResponseException(
                response
            )
        }
        return response.body.data
    }

    private fun storeData(data: UserCreditsResponse.Data) {
        log(this, "data loaded from api")

        // Saving runs in doOnNext, so both stores are updated before loadApiData's success
        // callback clears the loading flag.
        preferences.saveCreditsCount(data.creditsCount)

        database.creditsHistoryDao()
            .insertWithDeleteAll(
                data.creditsHistory
            )
    }

}
