package cz.zalvidor.domain.db_room.results.vouchers

import android.content.Context
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import app.res.StringIds2
import app.time.DateHelper
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSharingDB
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryStatusDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDeliveryStatus
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherGoods3rdDelivery
import cz.zalvidor.domain.db_room.results.vouchers.detail.VoucherDetail
import cz.zalvidor.domain.db_room.results.vouchers.gift_wrapping.VoucherGiftWrapping
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationDataItem
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A voucher of the user (`vouchers`) with its embedded detail, code, reservation, goods delivery, sharing and gift
 * wrapping, its images and the steps of its goods delivery. [type] and [typeIgnoreHidden] are stored from
 * [getActualType] whenever vouchers are saved.
 */
data class Voucher(
    val hash: String,
    val deliveryId: Long?,
    val productId: Long,
    val variantId: Long,
    val orderId: Long,
    val title: String,
    val variantName: String,
    val url: String,
    val pdfUrl: String,
    val startTime: DateWrapper,
    val expirationTime: DateWrapper,
    val purchaseTime: DateWrapper,
    val usedTime: DateWrapper?,
    val canceledTime: DateWrapper?,
    val refundedTime: DateWrapper?,
    val modifiedTime: DateWrapper,
    val customerApply: String,
    val partnerProfileId: Long,
    val isGift: Boolean,
    val isHidden: Boolean,
    val rating: Int?,
    val isRatingAllowed: Boolean,
    @Embedded val detail: VoucherDetail?,
    @Embedded val code: VoucherCode?,
    @Embedded val reservation: VoucherReservation?,
    @Embedded val goods3rdDelivery: VoucherGoods3rdDelivery?,
    val imageId: String,
    val type: VoucherType,
    val typeIgnoreHidden: VoucherType,
    @Relation(parentColumn = "imageId", entityColumn = "parentId", entity = ImageDB::class)
    val images: List<Image>,
    @Relation(parentColumn = "deliveryId", entityColumn = "deliveryId", entity = VoucherDeliveryStatusDB::class)
    val deliveryStatus: List<VoucherDeliveryStatus>,
    @Embedded val sharing: VoucherSharingDB?,
    @Embedded val giftWrapping: VoucherGiftWrapping?,
    val isOwner: Boolean
) {

    // what the API says about getting the money back for an expired voucher (loaded on the expired list)
    @Ignore
    var refundation: VoucherRefundationDataItem? = null

    /**
     * This is never null, unlike the other mainImage getters. With no images it falls back to an
     * empty image.
     */
    val mainImage: Image
        get() = images.firstOrNull { it.isMain } ?: images.firstOrNull() ?: Image.createEmptyImage()

    /**
     * This is checked against the current time on every call. The stored type was computed at save
     * time, so it can still say UNUSED or RESERVED after the voucher has expired.
     */
    val isExpired: Boolean
        get() = expirationTime.isPast()

    // a goods voucher: its state comes from the delivery of the goods
    val isUsedGoodsType: Boolean
        get() = goods3rdDelivery != null

    // a gift with a reservation already made
    val isGiftedReservationType: Boolean
        get() = reservation != null

    // when the goods delivery reached its latest step
    val lastStatusTime: DateWrapper?
        get() = deliveryStatus.maxByOrNull { it.time.millis }?.time

    /**
     * The list the voucher belongs to: canceled, refunded, hidden (unless [ignoreHidden]), used, goods on their way,
     * expired, reserved, gifted, else unused.
     */
    fun getActualType(ignoreHidden: Boolean): VoucherType = when {
        // The order is a priority. Canceled and refunded beat everything, hidden included. A used
        // voucher past its expiry stays USED. A goods voucher never becomes EXPIRED. An expired
        // reservation counts as EXPIRED, not RESERVED.
        canceledTime != null -> VoucherType.CANCELED
        refundedTime != null -> VoucherType.REFUNDED
        // With ignoreHidden a hidden voucher falls to the list it would be in otherwise; that is
        // what typeIgnoreHidden stores.
        !ignoreHidden && isHidden -> VoucherType.HIDDEN
        usedTime != null -> VoucherType.USED
        goods3rdDelivery != null -> VoucherType.GOODS
        isExpired -> VoucherType.EXPIRED
        reservation != null -> VoucherType.RESERVED
        isGift -> VoucherType.GIFTED
        else -> VoucherType.UNUSED
    }

    // "Platnost voucheru: <till when>" or, before it starts, "Voucher bude platit: <from - till>"
    fun getExpirationWholeText(context: Context): String {
        // This is the same title choice as ProductVariant.expirationTitleRes.
        val title = context.getString(
            if (startTime.isPast()) StringIds2.detail_variant_header_voucher_expiry
            else StringIds2.detail_variant_header_voucher_expiry_in_future
        )
        // The false flag always gives the non-goods form of the date or range, even for a goods
        // voucher.
        return "$title: ${DateHelper.formatDateOrRange(context, false, startTime, expirationTime)}"
    }
}
