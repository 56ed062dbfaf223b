/*
 * Maps one voucher from the feed or detail answer into database rows. createVoucherDB builds the
 * main VoucherDB row from values it converts itself and from the objects the nested data items
 * build. The image, the premises and the delivery addresses are not stored in it; it only gets
 * parent ids derived from the voucher hash and a type. The matching rows come from separate calls:
 * createImageDB, createDeliveryAddressDB, createAddressDB, createStatusLogsDB and the premises
 * getters. A caller stores those rows next to the voucher so that the ids resolve.
 */
package cz.zalvidor.domain.network.responses.vouchers.feed

import cz.zalvidor.domain.db_room.entities.common.AddressDB
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherCodeDB
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherDB
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherGiftWrappingDB
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherReservationDB
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryStatusDB
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherGoods3rdDeliveryDB
import cz.zalvidor.domain.enums.db.AddressTypeDb
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.domain.network.responses.vouchers.detail.VoucherDetailDataItem
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A voucher of the user as the feed and the detail send it; [hash] identifies it, [customerApply] is the key
 * of a CustomerApply. Its type is computed by VouchersDao once it is stored.
 */
class VoucherDataItem(
    val hash: String,
    private val productId: Long,
    private val variantId: Long,
    private val orderId: Long,
    private val title: String,
    private val variantName: String?,
    private val url: String?,
    private val pdfUrl: String?,
    private val startTime: DateWrapper,
    private val expirationTime: DateWrapper,
    val purchaseTime: DateWrapper,
    private val usedTime: DateWrapper?,
    private val canceledTime: DateWrapper?,
    private val refundedTime: DateWrapper?,
    private val modifiedTime: DateWrapper?,
    private val customerApply: String?,
    private val partnerProfileId: Long,
    private val isGift: Boolean?,
    private val isHidden: Boolean?,
    private val rating: Int?,
    private val isRatingAllowed: Boolean?,
    private val isOwner: Boolean?,
    private val image: ImageDataItem?,
    private val code: CodeDataItem?,
    private val detail: VoucherDetailDataItem?,
    private val reservation: ReservationDataItem?,
    private val sharing: SharingDataItem?,
    val delivery: DeliveryDataItem?,
    val goods3rdDelivery: Goods3rdDeliveryDataItem?,
    val giftWrapping: GiftWrappingDataItem?
) {

    // the premises of the voucher's variant (from its detail)
    val detailVariantPremises: List<PremiseDataItem>?
        get() = detail?.variant?.premises

    /**
     * Wraps the single reservation premise in a one-element list so it can be handled like the
     * variant premises. The result is null when there is no reservation or the reservation has no
     * premise.
     */
    val reservationPremises: List<PremiseDataItem>?
        get() = reservation?.premise?.let { listOf(it) }

    /**
     * Missing flags default to false, except isOwner, which defaults to true. A missing
     * modifiedTime falls back to purchaseTime. deliveryId is null when no delivery was sent.
     * imageId is derived from the hash whether or not an image is present. type and
     * typeIgnoreHidden start as UNKNOWN. Example: isGift null and isOwner null are stored as false
     * and true.
     */
    fun createVoucherDB() = VoucherDB(
        hash = hash,
        deliveryId = delivery?.id,
        productId = productId,
        variantId = variantId,
        orderId = orderId,
        title = title,
        variantName = variantName.orEmpty(),
        url = url.orEmpty(),
        pdfUrl = pdfUrl.orEmpty(),
        startTime = startTime,
        expirationTime = expirationTime,
        purchaseTime = purchaseTime,
        usedTime = usedTime,
        canceledTime = canceledTime,
        refundedTime = refundedTime,
        modifiedTime = modifiedTime ?: purchaseTime,
        customerApply = customerApply.orEmpty(),
        partnerProfileId = partnerProfileId,
        isGift = isGift ?: false,
        isHidden = isHidden ?: false,
        rating = rating,
        isRatingAllowed = isRatingAllowed ?: false,
        detail = detail?.createDetailDB(hash),
        code = code?.let { VoucherCodeDB(it.humanReadable.orEmpty(), it.machineReadable.orEmpty()) },
        reservation = reservation?.createReservationDB(hash),
        goods3rdDelivery = goods3rdDelivery?.createGoods3rdDeliveryDB(hash),
        imageId = ImageDB.createParentId(ImageTypeDb.VOUCHER, hash),
        type = VoucherType.UNKNOWN,
        typeIgnoreHidden = VoucherType.UNKNOWN,
        sharing = sharing?.createSharingDB(),
        giftWrapping = giftWrapping?.createGiftWrappingDB(hash),
        isOwner = isOwner ?: true
    )

    /**
     * Builds the main image row under the same VOUCHER type and hash that createVoucherDB uses for
     * imageId. Returns null when the answer has no image.
     */
    fun createImageDB(): ImageDB? = image?.createImageDb(ImageTypeDb.VOUCHER, hash, isMain = true)

    /** the code of the voucher, readable and for the scanner */
    class CodeDataItem(val humanReadable: String?, val machineReadable: String?)

    /** the reservation made with the voucher, at [premise] */
    class ReservationDataItem(
        private val start: DateWrapper,
        private val end: DateWrapper?,
        private val isWithTime: Boolean?,
        private val isWithChildren: Boolean?,
        private val isWithAnimals: Boolean?,
        private val note: String?,
        val premise: PremiseDataItem?
    ) {
        // The premise parent id uses the VOUCHER_RESERVATION type and the voucher hash, and only
        // when a premise was sent. Missing flags become false and a missing note becomes an empty
        // string.
        fun createReservationDB(hash: String) = VoucherReservationDB(
            start,
            end,
            isWithTime ?: false,
            isWithChildren ?: false,
            isWithAnimals ?: false,
            note.orEmpty(),
            premise?.let { PremiseDB.createParentId(PremiseTypeDb.VOUCHER_RESERVATION, hash) }
        )
    }

    /** the third-party delivery of a goods voucher with the states it reached */
    class Goods3rdDeliveryDataItem(
        private val expectedDeliveryDate: DateWrapper?,
        private val deliveryAddress: AddressDataItem?,
        private val statusLogs: List<StatusLogDataItem>?
    ) {
        /**
         * The address parent id is built from VOUCHER_GOODS_3RD_DELIVERY and the voucher hash, the
         * same key createDeliveryAddressDB gives the address row. It is null when no address was
         * sent.
         */
        fun createGoods3rdDeliveryDB(hash: String) = VoucherGoods3rdDeliveryDB(
            expectedDeliveryDate,
            deliveryAddress?.let { AddressDB.createParentId(AddressTypeDb.VOUCHER_GOODS_3RD_DELIVERY, hash) }
        )

        /**
         * Builds the address row that the delivery's parent id refers to. Returns null without an
         * address.
         */
        fun createDeliveryAddressDB(hash: String): AddressDB? =
            deliveryAddress?.createAddressDb(AddressTypeDb.VOUCHER_GOODS_3RD_DELIVERY, hash)

        /**
         * deliveryId ties every status row to its delivery. A null statusLogs yields null rather
         * than an empty list, while an empty list yields an empty list.
         */
        fun createStatusLogsDB(deliveryId: Long): List<VoucherDeliveryStatusDB>? =
            statusLogs?.map { VoucherDeliveryStatusDB(deliveryId, it.status, it.time) }
    }

    /** a state a delivery reached and when */
    class StatusLogDataItem(val status: String, val time: DateWrapper)

    /** the gift wrapping ordered with the voucher; [type] is the key of a GiftWrappingType */
    class GiftWrappingDataItem(
        private val type: Int,
        private val deliveryLabel: String?,
        private val deliveryDate: DateWrapper?,
        private val deliveryType: String?,
        private val deliveryAddress: AddressDataItem?
    ) {
        /**
         * Follows the pattern of the third-party delivery but uses VOUCHER_GIFT_WRAPPING_DELIVERY.
         * The two addresses of one voucher therefore share its hash and differ by type.
         */
        fun createGiftWrappingDB(hash: String) = VoucherGiftWrappingDB(
            type,
            deliveryLabel.orEmpty(),
            deliveryDate,
            deliveryType.orEmpty(),
            deliveryAddress?.let { AddressDB.createParentId(AddressTypeDb.VOUCHER_GIFT_WRAPPING_DELIVERY, hash) }
        )

        /**
         * Builds the gift wrapping delivery address under the same type and hash as
         * createGiftWrappingDB's parent id. Returns null without an address.
         */
        fun createAddressDB(hash: String): AddressDB? =
            deliveryAddress?.createAddressDb(AddressTypeDb.VOUCHER_GIFT_WRAPPING_DELIVERY, hash)
    }
}
