/*
 * Lists order items, with count, actions and price shown according to the constructor flags. Taps
 * on a row's payment confirmation button become a stream of the tapped items. Clicks are wired per
 * row in setOnClickListener and read through onPaymentConfirmationClickObservable.
 */
package app.order.item

import android.view.View
import app.res.LayoutIds
import app.ui.adapters.ABaseAdapter
import app.ui.profile.actions.OrderItemViewHolder
import cz.zalvidor.domain.db_room.results.orders.OrderItem
import cz.zalvidor.domain.models.OnClickHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OrderItemAdapter(
    dataset: List<OrderItem>,
    private val showCountValue: Boolean,
    private val showActions: Boolean,
    private val showPrice: Boolean
) : ABaseAdapter<OrderItemViewHolder, OrderItem>(dataset) {

  private val paymentConfirmationClickSubject = PublishSubject.create<OnClickHolder<OrderItem>>()

  override val layoutId: Int = LayoutIds.item_order_item

  override fun onCreateNewViewHolder(view: View) =
      OrderItemViewHolder(view, showCountValue, showActions, showPrice)

  /**
   * Keeps the base click handling, then sends the payment button's clicks into the subject,
   * wrapped with this row's item.
   */
  override fun setOnClickListener(holder: OrderItemViewHolder, orderItem: OrderItem) {
    super.setOnClickListener(holder, orderItem)

    setOnClickListener(paymentConfirmationClickSubject, holder, holder.paymentConfirmationButton,
        orderItem)
  }

  /**
   * Each access builds a new chain that unwraps the item from each click wrapper. The subject only
   * delivers clicks made after subscribing.
   */
  val onPaymentConfirmationClickObservable: Observable<OrderItem>
    get() = paymentConfirmationClickSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .map { onClickHolder -> onClickHolder.data }
        .toObservable()
}
