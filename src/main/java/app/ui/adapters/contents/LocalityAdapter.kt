/*
 * Lists municipalities in item_locality rows and hands the myLocalities flag to each
 * LocalityViewHolder. Each row keeps the base click binding and also gets a second binding on its
 * delete button, which feeds a private subject. onDeleteItemClicked turns that subject into a
 * Flowable that keeps only the latest click under backpressure and maps each click holder to its
 * Municipality.
 */
package app.ui.adapters.contents

import app.res.R
import app.ui.adapters.ABaseAdapter
import app.ui.adapters.view_holders.contents.LocalityViewHolder
import android.view.View
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.models.OnClickHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

class LocalityAdapter(private val myLocalities: Boolean) : ABaseAdapter<LocalityViewHolder, Municipality>() {

    override val layoutId = R.layout.item_locality

    private val onDeleteClickedSubject: PublishSubject<OnClickHolder<Municipality>> = PublishSubject.create()
    /**
     * The getter builds a new Flowable on every read, but all of them draw from the same subject.
     */
    val onDeleteItemClicked: Flowable<Municipality>
        get() = onDeleteClickedSubject.toFlowable(BackpressureStrategy.LATEST).map(HolderDataMapper)

    override fun onCreateNewViewHolder(view: View) = LocalityViewHolder(view, myLocalities)

    override fun setOnClickListener(holder: LocalityViewHolder, municipality: Municipality) {
        // Keeps the row's own click binding before adding the delete-button one.
        super.setOnClickListener(holder, municipality)
        onDeleteClickedSubject.setOnClickListener(holder, holder.deleteButton, municipality)
    }

    private object HolderDataMapper : Function<OnClickHolder<Municipality>, Municipality> {

        override fun apply(holder: OnClickHolder<Municipality>) = holder.data
    }
}
