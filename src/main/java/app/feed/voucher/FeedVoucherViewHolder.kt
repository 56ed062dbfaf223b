/*
 * Fills one voucher card in a feed list from a Voucher record. The section it shows is chosen by
 * the VoucherType fixed when the holder is built, not by the record itself. onBind sets the title,
 * the variant line and the image, then hides every state container. It then shows the
 * gift-wrapping block if present and hands off to the one onBind method matching the type. Each of
 * those reveals its own container and fills its texts, and the used, gifted and expired variants
 * share setShared for the sharing banner. Many views are set in both directions on every bind, so
 * values from a previously bound item are overwritten.
 */
package app.feed.voucher

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.StringIds2
import app.res.ViewIds
import app.ui.image.ImageLoader
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSharingDB
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.db_room.results.vouchers.VoucherReservation
import cz.zalvidor.domain.enums.product.ProductType
import cz.zalvidor.domain.enums.voucher.VoucherSharingRelation
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.ui.activities.contents.voucher.VoucherRatingActivity
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.ui.views.rating.StarRatingView
import cz.zalvidor.ui.views.voucher.VoucherReservationView
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.MessageFormatter
import cz.zalvidor.utils.wrappers.DateWrapper
import org.koin.core.inject

/**
 * voucherType is fixed per holder, so one holder instance only ever draws one state's layout,
 * whatever the bound item looks like.
 */
class FeedVoucherViewHolder(itemView: View,
                            private val voucherType: VoucherType
) : ABaseViewHolder<Voucher>(itemView) {

    /**
     * Resolved through Koin's lazy inject delegate on first access; it is only read by the rate
     * button's click handler.
     */
    val analytics: IAnalyticsInteractor by inject()

    override fun onBind(item: Voucher, position: Int) {

        itemView.findViewById<TextView>(ViewIds.txtTitle).text = item.title

        // The variant line appears only when it differs from the title; for example, title "Spa
        // day" with variant "Spa day" hides it.
        if (item.title != item.variantName) {
            itemView.findViewById<TextView>(ViewIds.txtVariant).setupWithValue(item.variantName)
        } else {
            itemView.findViewById<TextView>(ViewIds.txtVariant).visibility = View.GONE
        }

        setVoucherImage(item)

        // All five state containers are hidden first because a reused holder may still show one
        // from a previous item; the when below then reveals exactly one, or none.
        itemView.findViewById<LinearLayout>(ViewIds.containerUnused).visibility = View.GONE
        itemView.findViewById<LinearLayout>(ViewIds.containerUsed).visibility = View.GONE
        itemView.findViewById<LinearLayout>(ViewIds.containerGifted).visibility = View.GONE
        itemView.findViewById<LinearLayout>(ViewIds.containerExpired).visibility = View.GONE
        itemView.findViewById<LinearLayout>(ViewIds.containerReserved).visibility = View.GONE
        // Gift wrapping is independent of the voucher type and can appear alongside any state
        // section.
        itemView.findViewById<LinearLayout>(ViewIds.containerGiftWrapping).visibility =
                if (item.giftWrapping != null) View.VISIBLE else View.GONE

        // Any type outside these five only logs an error, leaving every state container hidden.
        when (voucherType) {
            VoucherType.UNUSED -> onBindUnused(item)
            VoucherType.USED -> onBindUsed(item)
            VoucherType.GIFTED -> onBindGifted(item)
            VoucherType.EXPIRED -> onBindExpired(item)
            VoucherType.RESERVED -> onBindReserved(item)
            else -> logError("Unexpected voucher type: $voucherType")
        }
    }

    private fun onBindUnused(voucher: Voucher) {
        itemView.findViewById<LinearLayout>(ViewIds.containerUnused).visibility = View.VISIBLE
        itemView.findViewById<AppCompatTextView>(ViewIds.txtUnusedExpiration).text = voucher.getExpirationWholeText(context)
        // Gift cards hide the expiration text
        val isGiftCard = voucher.detail?.variant?.let { ProductType.isType(it.productType, ProductType.GIFT_CARD) } ?: false
        // A null detail or variant counts as not a gift card, so the expiration text stays visible
        // in that case.
        itemView.findViewById<AppCompatTextView>(ViewIds.txtUnusedExpiration).visibility =
                if (isGiftCard) View.GONE else View.VISIBLE
    }

    private fun onBindUsed(voucher: Voucher) {
        itemView.findViewById<LinearLayout>(ViewIds.containerUsed).visibility = View.VISIBLE
        // A voucher with goods3rdDelivery set is treated as goods: it uses the goods string and
        // lastStatusTime instead of usedTime.
        val isGoodsVoucher = voucher.goods3rdDelivery != null
        val usedByText = if (isGoodsVoucher) StringIds2.voucher_used_date_goods else StringIds2.voucher_used_date
        val timestamp = if (isGoodsVoucher) voucher.lastStatusTime else voucher.usedTime
        // With no timestamp the text is cleared rather than left alone, so a reused row doesn't
        // keep an older date.
        if (timestamp != null) {
            val usedByTime = timestamp.format()
            itemView.findViewById<AppCompatTextView>(ViewIds.txtUsedPurchasedTime).text = itemView.context.getString(usedByText, usedByTime)
        } else{
            itemView.findViewById<AppCompatTextView>(ViewIds.txtUsedPurchasedTime).text = ""
        }

        when {
            // Case order matters: an allowed but missing rating shows the button; any existing
            // rating shows the stars even when rating is not allowed; otherwise both are hidden.
            voucher.isRatingAllowed && voucher.rating == null -> {
                itemView.findViewById<AppCompatTextView>(ViewIds.btnUsedRate).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(ViewIds.containerUsedRating).visibility = View.GONE
                // The listener captures this voucher's hash and is replaced on each bind, so a
                // reused button opens the rating screen for the current item.
                itemView.findViewById<AppCompatTextView>(ViewIds.btnUsedRate).setOnClickListener {
                    analytics.onButtonAction(ButtonActions.VOUCHER_RATING_FROM_FEED)
                    VoucherRatingActivity.Launcher.start(context, voucher.hash)
                }
            }
            voucher.rating != null -> {
                itemView.findViewById<AppCompatTextView>(ViewIds.btnUsedRate).visibility = View.GONE
                itemView.findViewById<LinearLayout>(ViewIds.containerUsedRating).visibility = View.VISIBLE
                // The !! is backed by this branch's condition that rating is not null.
                itemView.findViewById<StarRatingView>(ViewIds.srvRating).setRating(voucher.rating!!)
            }
            else -> {
                itemView.findViewById<AppCompatTextView>(ViewIds.btnUsedRate).visibility = View.GONE
                itemView.findViewById<LinearLayout>(ViewIds.containerUsedRating).visibility = View.GONE
            }
        }

        setShared(itemView.findViewById<TextView>(ViewIds.txtSharedUsed), voucher.sharing)
    }

    private fun onBindGifted(voucher: Voucher) {
        itemView.findViewById<LinearLayout>(ViewIds.containerGifted).visibility = View.VISIBLE

        // Without a reservation the expiration date is shown; with one, the date is hidden and the
        // reservation view below carries the details instead.
        if (voucher.reservation == null) {
            itemView.findViewById<AppCompatTextView>(ViewIds.txtGiftedExpirationDate).visibility = View.VISIBLE
            itemView.findViewById<AppCompatTextView>(ViewIds.txtGiftedExpirationDate).text = voucher.getExpirationWholeText(context)
        } else {
            itemView.findViewById<AppCompatTextView>(ViewIds.txtGiftedExpirationDate).visibility = View.GONE
        }

        setShared(itemView.findViewById<TextView>(ViewIds.txtSharedGifted), voucher.sharing)
        // The reservation is passed even when null, on every gifted bind.
        itemView.findViewById<VoucherReservationView>(ViewIds.viewGiftedReservation).setData(voucher.reservation)
    }

    private fun onBindReserved(voucher: Voucher) {
        itemView.findViewById<LinearLayout>(ViewIds.containerReserved).visibility = View.VISIBLE
        // Reserved vouchers use their own reservation view, separate from the one inside the
        // gifted section.
        setReservation(voucher.reservation)
    }

    private fun onBindExpired(voucher: Voucher) {
        itemView.findViewById<LinearLayout>(ViewIds.containerExpired).visibility = View.VISIBLE

        itemView.findViewById<AppCompatTextView>(ViewIds.txtExpiredExpirationDate).text = voucher.getExpirationWholeText(context)

        // Both refund texts are hidden before the refundation checks so that only the parts
        // present on this voucher reappear.
        itemView.findViewById<AppCompatTextView>(ViewIds.txtExpiredRefundReason).visibility = View.GONE
        itemView.findViewById<AppCompatTextView>(ViewIds.txtExpiredRefundDate).visibility = View.GONE

        voucher.refundation?.let {
            // The refund date shows only when a refundable period exists; its from value goes
            // through DateWrapper.create before formatting.
            it.refundablePeriod?.let { refundablePeriod ->
                itemView.findViewById<AppCompatTextView>(ViewIds.txtExpiredRefundDate).visibility = View.VISIBLE
                val fromDateText = DateWrapper.create(refundablePeriod.from).format()
                itemView.findViewById<AppCompatTextView>(ViewIds.txtExpiredRefundDate).text = itemView.context.getString(StringIds2.voucher_expired_refundation_from, fromDateText)
            }

            val refundReason = it.notRefundableReasonText
            // An empty reason keeps the reason text hidden.
            if (refundReason.isNotEmpty()) {
                itemView.findViewById<AppCompatTextView>(ViewIds.txtExpiredRefundReason).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(ViewIds.txtExpiredRefundReason).text = refundReason
            }
        }

        setShared(itemView.findViewById<TextView>(ViewIds.txtSharedExpired), voucher.sharing)
    }

    private fun setVoucherImage(voucher: Voucher) {
        ImageLoader.create(voucher.mainImage)
                .defaultInto(itemView.findViewById<ImageView>(ViewIds.imgMainImage))

        // The filter is applied on every bind, and the choice depends only on the holder's fixed
        // type, so images in an expired holder are always gray.
        if (voucherType == VoucherType.EXPIRED) {
            MessageFormatter.applyGrayscale(itemView.findViewById<ImageView>(ViewIds.imgMainImage))
        } else {
            MessageFormatter.applyNormal(itemView.findViewById<ImageView>(ViewIds.imgMainImage))
        }
    }

    private fun setShared(view: TextView, db: VoucherSharingDB?) {
        // SHARED_WITH shows who shared the voucher (sharedBy) and SHARED_BY shows the recipient
        // (sharedWith), each with its own background color. A null record, another relation, or a
        // blank name for the matching relation hides the banner.
        if (db != null && db.relationEnum == VoucherSharingRelation.SHARED_WITH && db.sharedBy.isNotBlank()) {
            view.visibility = View.VISIBLE
            view.text = itemView.context.getString(StringIds2.voucher_shared_by, db.sharedBy)
            view.setBackgroundColor(ContextCompat.getColor(itemView.context, ColorIds.voucher_shared_by))
        } else if (db != null && db.relationEnum == VoucherSharingRelation.SHARED_BY && db.sharedWith.isNotBlank()) {
            view.visibility = View.VISIBLE
            view.text = itemView.context.getString(StringIds2.voucher_shared_with, db.sharedWith)
            view.setBackgroundColor(ContextCompat.getColor(itemView.context, ColorIds.voucher_shared_with))
        } else {
            view.visibility = View.GONE
        }
    }

    private fun setReservation(reservation: VoucherReservation?) {
        // The reserved section's view receives the reservation as is, including null.
        itemView.findViewById<VoucherReservationView>(ViewIds.viewReservedReservation).setData(reservation)
    }
}
