/*
 * Lists gift-wrapping delivery items, each with a delete button. A delete click removes that row
 * and passes the remaining list to changeListener. Delete clicks go from each holder's
 * deleteButton into onDeleteClickedSubject, through a flowable that keeps only the latest event,
 * and reach removeItem by position.
 */
package app.ui.adapters.shopping

import android.view.View
import app.giftwrap.mapping.GiftWrappingViewHolder
import app.res.LayoutIds
import app.ui.adapters.ABaseAdapter
import cz.zalvidor.domain.models.OnClickHolder
import cz.zalvidor.domain.network.requests.payment.GiftWrappingDeliveryDataItem
import cz.zalvidor.utils.debug.logError
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class GiftWrappingAdapter(
    dataset: MutableList<GiftWrappingDeliveryDataItem>,
    private val changeListener: (List<GiftWrappingDeliveryDataItem>) -> Unit
) : ABaseAdapter<GiftWrappingViewHolder, GiftWrappingDeliveryDataItem>(dataset) {

    override val layoutId = LayoutIds.item_shopping_gift_wrapping

    override fun onCreateNewViewHolder(view: View): GiftWrappingViewHolder {
        return GiftWrappingViewHolder(view)
    }

    private val onDeleteClickedSubject = PublishSubject.create<OnClickHolder<GiftWrappingDeliveryDataItem>>()
    /**
     * The subscription starts as soon as the adapter is built, and its Disposable is public for
     * whoever holds the adapter.
     */
    val onDeleteClickedDisposable: Disposable = onDeleteClickedSubject.toFlowable(BackpressureStrategy.LATEST)
        .map { it.position }
        .subscribe({ removeItem(it) },
            { logError("removeItem", it) })

    override fun setOnClickListener(holder: GiftWrappingViewHolder, item: GiftWrappingDeliveryDataItem) {
        // Calling super keeps the normal row click, and the delete button is bound in addition to
        // it.
        super.setOnClickListener(holder, item)
        bindOnClickSubject(onDeleteClickedSubject, holder, holder.deleteButton, item)
    }

    fun removeItem(position: Int) {
        // A position of -1 is ignored, so nothing is removed and the listener is not called.
        if (position == -1) {
            return
        }
        removeItemAt(position)
        // The whole list is redrawn after the removal.
        notifyDataSetChanged()
        // Listener exceptions are caught and logged here. If one reached the subscriber, RxJava
        // would end the subscription and later delete clicks would stop working.
        try {
            changeListener(dataSet)
        } catch (e: Exception) {
            logError("removeItem failed ", e)
        }
    }
}
