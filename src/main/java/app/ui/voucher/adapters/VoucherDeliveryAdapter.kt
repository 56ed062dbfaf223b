/*
 * Shows voucher deliveries in rows. Clicks meant to mark a delivery are routed into a
 * `PublishSubject` that observers read as a `Flowable` from `observeMarkAsDeliveryClicks`.
 */
package app.ui.voucher.adapters

import android.view.View
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDelivery
import cz.zalvidor.domain.models.OnClickHolder
import app.ui.adapters.ABaseAdapter
import cz.zalvidor.ui.adapters.view_holders.contents.feed.VoucherDeliveryViewHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

class VoucherDeliveryAdapter : ABaseAdapter<VoucherDeliveryViewHolder, VoucherDelivery>() {

    /**
     * Sends click holders only to observers subscribed at that moment.
     */
    private val onMarkAsDeliveryClickSubject: PublishSubject<OnClickHolder<VoucherDelivery>> = PublishSubject.create()

    override val layoutId: Int = R.layout.item_voucher_delivery

    fun observeMarkAsDeliveryClicks(): Flowable<OnClickHolder<VoucherDelivery>> {
        // With `LATEST`, a slow subscriber gets only the most recent pending click; older ones are
        // dropped.
        return onMarkAsDeliveryClickSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun onCreateNewViewHolder(view: View): VoucherDeliveryViewHolder {
        return VoucherDeliveryViewHolder(view)
    }

    override fun bindViewHolder(holder: VoucherDeliveryViewHolder, delivery: VoucherDelivery) {
        super.bindViewHolder(holder, delivery)
        // Runs after the base binding, using the holder's adapter position at bind time as the
        // click position.
        emitClick(onMarkAsDeliveryClickSubject, holder, holder.adapterPosition, delivery)
    }
}
