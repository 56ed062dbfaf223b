/*
 * Room row of vouchers, keyed by its hash. It holds the voucher's times, ownership, rating and
 * type state, plus several nested records flattened into the same table. Only deliveryId is a
 * foreign key, so deleting a voucher_deliveries row deletes its vouchers. productId, variantId and
 * orderId are plain columns with no constraint. A null deliveryId passes the foreign key check.
 */
package cz.zalvidor.domain.db_room.entities.vouchers

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryDB
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherGoods3rdDeliveryDB
import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherDetailDB
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A voucher of the user; [imageId] is the parentId of its images, [type] and [typeIgnoreHidden] its state as
 * VouchersDao computes it after storing (the actual type without and with hidden vouchers taken into account).
 */
@Entity(
    tableName = "vouchers",
    foreignKeys = [ForeignKey(
        entity = VoucherDeliveryDB::class,
        parentColumns = ["id"],
        childColumns = ["deliveryId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [
        Index("deliveryId"),
        Index("imageId"),
        Index("reservationPremiseId"),
        Index("variantPremiseId"),
        Index("deliveryAddressId")
    ]
)
/**
 * detail, code, reservation, goods3rdDelivery, sharing and giftWrapping are embedded without a
 * prefix. Every nested field name must therefore be unique across the whole table, including the
 * indexed reservationPremiseId, variantPremiseId and deliveryAddressId. Room reads each of these
 * records as null when all of its columns are null.
 */
data class VoucherDB(
    @PrimaryKey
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
    @Embedded
    val detail: VoucherDetailDB?,
    @Embedded
    val code: VoucherCodeDB?,
    @Embedded
    val reservation: VoucherReservationDB?,
    @Embedded
    val goods3rdDelivery: VoucherGoods3rdDeliveryDB?,
    val imageId: String,
    val type: VoucherType,
    val typeIgnoreHidden: VoucherType,
    @Embedded
    val sharing: VoucherSharingDB?,
    @Embedded
    val giftWrapping: VoucherGiftWrappingDB?,
    val isOwner: Boolean
)
