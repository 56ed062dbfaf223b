/*
 * Lists order partners and streams the partner whose row was tapped as a receipt click. Rows are
 * wired in setOnClickListener and read through partnerReceiptClickObservable.
 */
package app.order.partner

import android.view.View
import app.res.LayoutIds
import app.ui.adapters.ABaseAdapter
import app.core.ui.adapters.view_holders.contents.order.OrderPartnerViewHolder
import cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB
import cz.zalvidor.domain.models.OnClickHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OrderPartnerAdapter(
        dataset: List<OrderPartnerDB>
) : ABaseAdapter<OrderPartnerViewHolder, OrderPartnerDB>(dataset) {

    private val partnerReceiptClickSubject = PublishSubject.create<OnClickHolder<OrderPartnerDB>>()

    override val layoutId: Int = LayoutIds.item_order_partner

    override fun onCreateNewViewHolder(view: View) = OrderPartnerViewHolder(view)

    override fun setOnClickListener(holder: OrderPartnerViewHolder, orderPartner: OrderPartnerDB) {
        super.setOnClickListener(holder, orderPartner)
        // The whole row container feeds the receipt subject, so any tap on the row emits, in
        // addition to the base handling applied first.
        setOnClickListener(partnerReceiptClickSubject, holder, holder.containerView, orderPartner)
    }

    /**
     * Each access builds a new chain that emits only the partner from each click wrapper, and only
     * for taps made after subscribing.
     */
    val partnerReceiptClickObservable: Observable<OrderPartnerDB>
        get() = partnerReceiptClickSubject
                .map { onClickHolder -> onClickHolder.data }
                .toFlowable(BackpressureStrategy.LATEST)
                .toObservable()
}
