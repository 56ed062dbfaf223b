/*
 * Shows a gift count stepper for one product next to a list of gift wrappings, and keeps the two
 * consistent. setData supplies the product name, count and wrapping options and fills in the price
 * and delivery texts. The add, edit and showcase actions read the fields setData assigns. Changes
 * from the stepper, from the adapter and from receiveGiftWrappingData all end in resetState, which
 * trims the list toward giftCount and shows or hides the buttons. Wrapping counts from the adapter
 * callback and from addGiftWrapping are published on giftWrappingChangeObservable.
 */
package cz.zalvidor.ui.views.shopping

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import cz.zalvidor.R
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.models.OnClickHolder
import cz.zalvidor.domain.network.requests.payment.GiftWrappingDeliveryDataItem
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingTypeDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyDeliveryDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.VariantSupplyGiftWrappingDataItem
import cz.zalvidor.ui.activities.contents.shopping.GiftWrappingActivity
import cz.zalvidor.ui.activities.contents.shopping.GiftWrappingShowcaseActivity
import app.ui.adapters.shopping.GiftWrappingAdapter
import cz.zalvidor.ui.fragments.contents.shopping.ShoppingFragment
import cz.zalvidor.ui.views.DividerDecoration
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.wrappers.MoneyWrapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.view_shopping_gifts.view.*

class GiftsView(context: Context, attrs: AttributeSet) : BaseLinearLayout(
    context,
    attrs
) {

    private lateinit var productName: String
    // Number of gifts chosen on the stepper; resetState compares the wrapping count against it to
    // trim the list and set visibility.
    var giftCount = 0
        internal set
    private lateinit var giftWrappingAdapter: GiftWrappingAdapter
    private lateinit var types: List<GiftWrappingTypeDataItem>
    private lateinit var deliveries: List<SupplyDeliveryDataItem>
    private lateinit var recentPremises: List<PremiseDataItem>
    // A BehaviorSubject keeps the latest wrapping count, so a new subscriber gets it at once; the
    // Flowable keeps only the newest value under backpressure.
    private val giftWrappingChangeSubject = BehaviorSubject.create<Int>()

    val giftWrappingChangeObservable: Flowable<Int>
        get() = giftWrappingChangeSubject.toFlowable(BackpressureStrategy.LATEST)

    // Collects every wrapping handed to receiveGiftWrappingData, whether added or edited, and
    // passes the whole set to GiftWrappingActivity each time it starts.
    private val newGiftWrappings = HashSet<GiftWrappingDeliveryDataItem>()

    val giftWrappingData: List<GiftWrappingDeliveryDataItem>
        get() = giftWrappingAdapter.items

    init {
        // Inflation must come first because the synthetic references below look up children of
        // this layout.
        inflate(context, R.layout.view_shopping_gifts, this)

        // The count cannot drop below the number of wrappings already added
        gvCountStepperView.onCountChangeListener =
                TwoIntPredicate { _, itemCount ->
                    val adapterItemCount = giftWrappingAdapter.itemCount
                    // Returning false vetoes the new value; with 3 wrappings listed, an attempt to
                    // set 2 shows the warning dialog and the stepper stays at 3.
                    if (itemCount < adapterItemCount) {
                        ShoppingFragment.showLoweringCountWarningDialog(
                            context,
                            gvCountStepperView,
                            R.string.shopping_dialog_lowering_count_message
                        )
                        return@TwoIntPredicate false
                    }
                    true
                }

        gvBtnExpand.setOnClickListener { toggleInfoContainer() }

        gvBtnAddGiftWrapping.setOnClickListener {
            // The position passed equals the current item count, which receiveGiftWrappingData
            // treats as a new wrapping. The cast requires this view to live in an Activity
            // context.
            GiftWrappingActivity.start(
                context as Activity,
                giftWrappingAdapter.itemCount,
                productName,
                newGiftWrappings,
                types,
                deliveries,
                recentPremises
            )
        }

        // The listeners above read giftWrappingAdapter only when they fire, so assigning it at the
        // end of init is enough.
        initAdapter()
    }

    // Example: with giftCount 5 and maxCount 3, giftCount becomes 3, and resetState then removes
    // the last wrapping if more than 3 are listed.
    fun setMaxCount(maxCount: Int) {
        gvCountStepperView.maxValue = maxCount
        if (giftCount > maxCount) {
            giftCount = maxCount
        }
        resetState()
    }

    private fun updateGiftWrapping(position: Int, data: GiftWrappingDeliveryDataItem) {
        giftWrappingAdapter.updateItem(data, position)
    }

    private fun resetState() {
        val itemCount = giftWrappingAdapter.itemCount

        // Each call removes only the last wrapping and leaves visibility as it was, so 4 wrappings
        // with giftCount 2 leave 3 after this call.
        if (itemCount > giftCount) {
            giftWrappingAdapter.removeItem(itemCount - 1)
        } else if (giftCount == 0) {
            gvBtnAddGiftWrapping.visibility = View.GONE
            gvBtnExpand.visibility = View.GONE
            gvContainerExpand.visibility = View.GONE
            gvBtnExpand.isSelected = false
        } else {
            gvBtnExpand.visibility = View.VISIBLE
            // The hint shows only while some wrappings exist but fewer than giftCount, for example
            // 1 of 3.
            if (itemCount == 0 || itemCount == giftCount) {
                gvTxtAddAnotherWrapping.visibility = View.GONE
            } else {
                gvTxtAddAnotherWrapping.visibility = View.VISIBLE
            }

            if (itemCount < giftCount) {
                gvBtnAddGiftWrapping.visibility = View.VISIBLE
            } else {
                gvBtnAddGiftWrapping.visibility = View.GONE
            }
        }
    }

    private fun toggleInfoContainer() {
        analytics.trackAction(ButtonActions.SHOPPING_GIFTS_WRAPPING_MORE)
        val visible = gvContainerExpand.visibility == View.VISIBLE
        gvBtnExpand.isSelected = !visible
        // The transition begins before the visibility flips, so the flip is the change it covers;
        // the selected state mirrors the container's new visibility.
        ShoppingFragment.beginDelayedTransition(gvContainerExpand.context, null)
        gvContainerExpand.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun initAdapter() {
        giftWrappingAdapter =
            GiftWrappingAdapter(ArrayList()) { items ->
                resetState()
                giftWrappingChangeSubject.onNext(items.size)
            }

        gvRvGiftWrapping.addItemDecoration(
            DividerDecoration(
                context,
                drawLastDivider = true
            )
        )

        // With no item animator, updateItem changes are redrawn in place without the default
        // change animation.
        gvRvGiftWrapping.itemAnimator = null

        gvRvGiftWrapping.adapter = giftWrappingAdapter
    }

    // Each subscription goes through addDisposable, so all of them are released together with the
    // view's other disposables.
    override fun initSubscriptions() {
        super.initSubscriptions()

        addDisposable(giftWrappingAdapter.onDeleteClickedDisposable)

        addDisposable(gvCountStepperView.valueChangeObservable.subscribe(
            Consumer { integer ->
                giftCount = integer
                // An accepted stepper value replaces giftCount, and resetState then applies it to
                // the list and buttons.
                resetState()
            },
            ConsumerFunctionWrapper { onError(it) }
        )
        )

        addDisposable(giftWrappingAdapter.itemClickObservable
            .subscribe(
                ConsumerFunctionWrapper { onGiftItemClicked(it) },
                ConsumerFunctionWrapper { onError(it) }
            )
        )

        addDisposable(gvBtnGiftsShowcase.clicks()
            .compose(GiftsTransformer)
            .subscribe(
                {
                    // The showcase receives only the enum of each wrapping type taken from
                    // setData.
                    GiftWrappingShowcaseActivity.start(
                        context,
                        types.map { it.typeEnum })
                },
                ConsumerFunctionWrapper { onError(it) }
            ))
    }

    // Example: with 2 wrappings listed, position 2 appends a third, while position 0 replaces the
    // first.
    fun receiveGiftWrappingData(wrappingPosition: Int, data: GiftWrappingDeliveryDataItem) {
        newGiftWrappings.add(data)

        // A position right after the last item means a new wrapping
        if (wrappingPosition == giftWrappingAdapter.itemCount) {
            addGiftWrapping(data)
        } else {
            // An update keeps the count the same, so this path calls neither resetState nor the
            // change subject.
            updateGiftWrapping(wrappingPosition, data)
        }
    }

    private fun addGiftWrapping(item: GiftWrappingDeliveryDataItem) {
        giftWrappingAdapter.addItems(listOf(item))
        resetState()
        // Publishes the count after the append, so subscribers see the list size including the new
        // wrapping.
        giftWrappingChangeSubject.onNext(giftWrappingAdapter.itemCount)
    }

    fun setData(
        productName: String,
        giftCount: Int,
        data: VariantSupplyGiftWrappingDataItem?,
        recentPremises: List<PremiseDataItem>
    ) {
        this.productName = productName
        this.giftCount = giftCount
        // With no wrapping data, the inner container is hidden and the method returns before
        // types, deliveries, recentPremises and the stepper value are assigned and before
        // resetState runs.
        if (data == null) {
            log("setData null")
            gvContainerGiftWrappingInner.visibility = View.GONE
            return
        }

        log("setData count $giftCount: $data")

        types = data.types
        deliveries = data.deliveries
        this.recentPremises = recentPremises

        // Adds the cheapest type price to the cheapest delivery price, using zero when a list is
        // empty. Types of 50 and 80 with deliveries of 30 and 20 give 50 + 20 = 70.
        val lowestPrice = data.types.minByOrNull { it.price.amount }?.price ?: MoneyWrapper.zero()
        val deliveryPrice = data.deliveries.minByOrNull { it.price.amount }?.price ?: MoneyWrapper.zero()

        val priceFormatted =
            MoneyWrapper(lowestPrice.amount + deliveryPrice.amount).format()

        gvBtnAddGiftWrapping.text = context.getString(R.string.shopping_gifts_add_gift_wrapping_button, priceFormatted)
        // Picks the delivery with the lowest date millis; if there are no deliveries, the date
        // text is empty.
        val firstDelivery = data.deliveries.minByOrNull { it.deliveryDate.millis }
        val earliestDeliveryFormatted = firstDelivery?.deliveryDate?.formattedDate ?: ""
        gvTxtGiftWrappingInfo.text = context.getString(
            R.string.shopping_gifts_gift_wrapping_text,
            priceFormatted,
            earliestDeliveryFormatted
        )

        gvCountStepperView.currentValue = giftCount
        resetState()
    }

    private fun onGiftItemClicked(holder: OnClickHolder<GiftWrappingDeliveryDataItem>) {
        // Passes the clicked wrapping's position and data so it can be edited; that position is
        // below itemCount, so receiveGiftWrappingData treats it as an update.
        GiftWrappingActivity.start(
            context as Activity,
            holder.position,
            productName,
            holder.data,
            newGiftWrappings,
            types,
            deliveries,
            recentPremises
        )
    }
}
