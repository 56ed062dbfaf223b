/*
 * Fetches a one-off device location from the Awareness snapshot client on an IO thread and
 * delivers it through a LiveData on mainThreadScheduler. Empty results are dropped. Each non-empty
 * location first passes through handleLocationUpdate, which stores it and forwards its coordinates
 * to locationUpdater. getLocation waits for LocationUtils to handle location settings with the
 * activity before it subscribes, while startLocationRequest subscribes straight away.
 */
package app.campaign

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.feed.pagination.BaseViewModel
import app.util.LocationUtils
import cz.zalvidor.utils.rx.Optional
import com.google.android.gms.awareness.Awareness
import com.google.android.gms.tasks.Tasks
import cz.zalvidor.app.App
import cz.zalvidor.ui.activities.BaseActivity
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutionException

open class LocationViewModel : BaseViewModel() {

    private val locationLiveData = MutableLiveData<Location>()

    var lastKnownLocation: Location? = null

    private var snapshotClient = Awareness.getSnapshotClient(App.getAppContext())

    private object LocationFilter : Predicate<Optional<Location>> {
        // Lets only non-empty Optionals through, so LocationExtractor's get is never called on an
        // empty value.
        override fun test(location: Optional<Location>): Boolean = !location.isEmpty
    }

    @Throws(SecurityException::class)
    fun fetchLocationSnapshot(): Optional<Location> {
        // Starts empty so that an interrupted or failed await still returns a value, which
        // LocationFilter then drops.
        var locationValue = Optional<Location>(null)
        try {
            // Tasks.await blocks the calling thread until the snapshot task completes;
            // buildLocationObservable calls this on Schedulers.io().
            val locationResponse = Tasks.await(snapshotClient.location)
            locationValue = Optional(locationResponse.location)
        } catch (e: InterruptedException) {
            // falls back to an empty location
        } catch (e: ExecutionException) {
            // falls back to an empty location
        }
        return locationValue
    }

    private object LocationExtractor : (Optional<Location>) -> Location {
        override fun invoke(location: Optional<Location>): Location = location.get()
    }

    /**
     * Runs on the IO thread, before observeOn, so lastKnownLocation is set before the LiveData
     * receives the same location.
     */
    protected open fun handleLocationUpdate(location: Location) {
        lastKnownLocation = location

        locationUpdater.updateLocation(
            location.latitude,
            location.longitude
        )
    }

    /**
     * Builds a new cold chain on each call that emits at most one location, or none when the
     * snapshot is empty.
     */
    private fun buildLocationObservable(): Observable<Location> =
        Observable.fromCallable { fetchLocationSnapshot() }
            .subscribeOn(Schedulers.io())
            .filter(LocationFilter)
            .map(LocationExtractor)
            .doOnNext(::handleLocationUpdate)
            .observeOn(mainThreadScheduler)

    protected fun startLocationRequest() {
        subscribe(buildLocationObservable(), locationLiveData::setValue, this::onError)
    }

    fun getLocation(activity: BaseActivity): MutableLiveData<Location> {
        // The subscription only starts when the settings resolution invokes this lambda.
        LocationUtils.requestLocationSettingsResolution(activity) {
            subscribe(
                buildLocationObservable(),
                locationLiveData::setValue,
                this::onError
            )
        }

        return locationLiveData
    }
}
