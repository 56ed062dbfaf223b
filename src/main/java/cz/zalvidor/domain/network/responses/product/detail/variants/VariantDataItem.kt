/*
 * Maps one product variant of the detail response to its Room entities: the variant row with its
 * embedded name, goods, travel, term and dynamic parts, plus separate rows for the main image, the
 * open-voucher term durations and the two kinds of deliveries. Every separate row is keyed by the
 * variant id, and the caller supplies the variant row's position within the product. Nullable API
 * values become empty strings, false or 0 where the row needs a value, and stay null where the row
 * accepts one.
 */
package cz.zalvidor.domain.network.responses.product.detail.variants

import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicNightsDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicPeopleDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantTravelDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoods3rdDeliveryDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoodsDeliveryDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDurationDB
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem
import cz.zalvidor.domain.network.responses.product.detail.variants.delivery.DeliveryDataItem
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A variant of a product in its detail; [premises] are the ids of the product's premises it can be used at,
 * [allergens] the keys of its AllergenTypes.
 */
class VariantDataItem(
    val id: Long,
    private val name: VariantNameDataItem,
    private val price: MoneyWrapper,
    private val originalPrice: MoneyWrapper?,
    private val showOriginalPrice: Boolean?,
    private val contains: String?,
    private val people: Int?,
    private val amountMax: Int,
    private val maxForUser: Int?,
    private val transport: String?,
    private val boardingPlaces: String?,
    private val meal: String?,
    private val restrictionText: String?,
    private val restrictionEndDate: DateWrapper?,
    private val contraindication: String?,
    private val contractsAndDocuments: String?,
    private val variantAvailability: String?,
    private val travelRequestStart: DateWrapper?,
    private val voucherStartTime: DateWrapper,
    private val voucherEndTime: DateWrapper,
    private val allergens: List<Int>?,
    private val premises: List<Long>?,
    private val image: ImageDataItem?,
    private val dynamicRoomTypesEnabled: Boolean?,
    private val surcharge: String?,
    private val goods: GoodsDataItem?,
    private val travel: TravelDataItem?,
    private val term: TermDataItem?,
    private val termDurations: List<TermDurationDataItem>?,
    private val dynamicNights: DynamicNightsDataItem?,
    private val dynamicPeople: DynamicPeopleDataItem?,
    private val delivery: DeliveryDataItem?
) {

    /**
     * originalPrice falls back to price, so a variant without an original price stores equal
     * prices, e.g. price 500 and no original gives 500 and 500. imageId is always built from
     * DETAIL_PRODUCT_VARIANT and the id, even when image is null and createImageDb returns null. A
     * missing term becomes an all-null TermDataItem, so the row always has a term, with false
     * flags and empty strings.
     */
    fun createVariantDb(productId: Long, position: Int) = ProductVariantDB(
        id = id,
        productId = productId,
        price = price,
        originalPrice = originalPrice ?: price,
        showOriginalPrice = showOriginalPrice ?: false,
        contains = contains.orEmpty(),
        people = people,
        amountMax = amountMax,
        maxForUser = maxForUser,
        transport = transport.orEmpty(),
        boardingPlaces = boardingPlaces.orEmpty(),
        meal = meal.orEmpty(),
        restrictionText = restrictionText.orEmpty(),
        restrictionEndDate = restrictionEndDate,
        contraindication = contraindication.orEmpty(),
        contractsAndDocuments = contractsAndDocuments.orEmpty(),
        position = position,
        variantAvailability = variantAvailability.orEmpty(),
        travelRequestStart = travelRequestStart,
        voucherStartTime = voucherStartTime,
        voucherEndTime = voucherEndTime,
        allergens = allergens.orEmpty(),
        premises = premises.orEmpty(),
        imageId = ImageDB.createParentId(ImageTypeDb.DETAIL_PRODUCT_VARIANT, id),
        dynamicRoomTypesEnabled = dynamicRoomTypesEnabled ?: false,
        surcharge = surcharge.orEmpty(),
        goods = goods?.createGoodsDb(),
        name = name.createNameDb(),
        travel = travel?.let { ProductVariantTravelDB(it.days, it.nights) },
        term = (term ?: TermDataItem()).createTermDb(),
        dynamicNights = dynamicNights?.let { DynamicNightsDB(it.maxAdditionalNights, it.unitPrice) },
        dynamicPeople = dynamicPeople?.let {
            // Missing extra beds and missing children without a bed count as 0, and missing
            // suitability as false, e.g. beds 2 with nothing else gives (2, 0, false, 0).
            DynamicPeopleDB(it.beds, it.extraBeds ?: 0, it.suitableForChildren ?: false, it.maxChildrenWithoutBed ?: 0)
        }
    )

    /**
     * The variant image is stored as the main one; the result is null when the variant has no
     * image.
     */
    fun createImageDb(): ImageDB? = image?.createImageDb(ImageTypeDb.DETAIL_PRODUCT_VARIANT, id, isMain = true)

    /**
     * One row per duration, each keyed by the variant id; a missing list gives no rows.
     */
    fun createTermDurationsDb(): List<ProductVariantTermDurationDB> =
        termDurations.orEmpty().map { ProductVariantTermDurationDB(id, it.durationFrom, it.durationTo) }

    /**
     * A missing delivery block gives an empty list rather than null.
     */
    fun createGoodsDeliveriesDb(): List<ProductVariantGoodsDeliveryDB> = delivery?.createGoodsDeliveriesDb(id).orEmpty()

    /**
     * Same as for goods deliveries, but for the third-party carriers.
     */
    fun createGoods3rdDeliveriesDb(): List<ProductVariantGoods3rdDeliveryDB> = delivery?.createGoods3rdDeliveriesDb(id).orEmpty()

    /** length of a travel variant */
    class TravelDataItem(val days: Int, val nights: Int)

    /** the terms of the variant; [saleTypes] is a bit mask of sale types, check-in and check-out "HH:mm" */
    class TermDataItem(
        private val eventStartTime: DateWrapper? = null,
        private val termDurationFrom: DateWrapper? = null,
        private val termDurationTo: DateWrapper? = null,
        private val automaticReservationText: Boolean? = null,
        private val hasOnlineTerms: Boolean? = null,
        private val saleTypes: Long? = null,
        private val onlineTermType: String? = null,
        private val onlineTermDuration: Int? = null,
        private val checkIn: String? = null,
        private val checkOut: String? = null
    ) {
        // Flags default to false and texts to empty strings, while times, saleTypes and
        // onlineTermDuration stay null; the all-null instance built for a missing term produces
        // exactly these defaults.
        fun createTermDb() = ProductVariantTermDB(
            eventStartTime,
            termDurationFrom,
            termDurationTo,
            automaticReservationText ?: false,
            hasOnlineTerms ?: false,
            saleTypes,
            onlineTermType.orEmpty(),
            onlineTermDuration,
            checkIn.orEmpty(),
            checkOut.orEmpty()
        )
    }

    /** a term an open voucher of the variant can be used in */
    class TermDurationDataItem(val durationFrom: DateWrapper, val durationTo: DateWrapper)

    /** nights that can be bought on top of the variant and the price of one */
    class DynamicNightsDataItem(val maxAdditionalNights: Int, val unitPrice: MoneyWrapper)

    /** beds of a variant sold for a chosen number of people */
    class DynamicPeopleDataItem(
        val beds: Int,
        val extraBeds: Int?,
        val suitableForChildren: Boolean?,
        val maxChildrenWithoutBed: Int?
    )
}
