/*
 * Lists saved location searches, one row per entry with its name and a delete button. While each
 * row is bound, its delete button is wired to a shared subject. Callers subscribe to that subject
 * through `getDeleteItemFlow` and receive the tapped entries themselves.
 */
package cz.zalvidor.uiNearby.adapters

import android.view.View
import app.core.res.R
import app.ui.adapters.ABaseAdapter
import cz.zalvidor.domain.db_room.entities.map.MapLocationSearchDB
import cz.zalvidor.domain.models.OnClickHolder
import cz.zalvidor.uiNearby.adapters.viewholders.LocationSearchViewHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class MapLocationSearchAdapter : ABaseAdapter<LocationSearchViewHolder, MapLocationSearchDB>() {

    override val layoutId = R.layout.item_locality
    /**
     * Collects delete taps from every bound row. A PublishSubject keeps no history, so a
     * subscriber only sees taps made after it subscribes.
     */
    private val deleteSubject = PublishSubject.create<OnClickHolder<MapLocationSearchDB>>()

    fun getDeleteItemFlow(): Flowable<MapLocationSearchDB> {
        // If the consumer falls behind, LATEST keeps only the newest pending tap. The mapper then
        // unwraps each click holder to the entry it carries.
        return deleteSubject.toFlowable(BackpressureStrategy.LATEST).map(OnClickHolderDataMapper)
    }

    override fun createViewHolder(view: View) = LocationSearchViewHolder(view)

    override fun bindItem(holder: LocationSearchViewHolder, item: MapLocationSearchDB) {
        super.bindItem(holder, item)

        // Hooks this row's delete button to `deleteSubject` together with the entry bound here.
        setOnClickListener(deleteSubject, holder, holder.deleteButton, item)
    }

    /**
     * Turns an `OnClickHolder` into its `data`, so delete subscribers get the plain entry.
     */
    private object OnClickHolderDataMapper : Function<OnClickHolder<MapLocationSearchDB>, MapLocationSearchDB> {
        override fun apply(holder: OnClickHolder<MapLocationSearchDB>): MapLocationSearchDB {
            return holder.data
        }
    }
}
