package cz.zalvidor.domain.db_room.results.detail_product

import android.content.Context
import androidx.room.Embedded
import androidx.room.Relation
import app.res.StringIds2
import app.time.DateHelper
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.common.VariantNameDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicNightsDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicPeopleDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantGoodsDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantTravelDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoods3rdDeliveryDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoodsDeliveryDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDurationDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.enums.common.AllergenType
import cz.zalvidor.domain.enums.product.ProductType
import cz.zalvidor.domain.enums.product.VariantNamePolicy
import cz.zalvidor.domain.enums.product.VariantStatus
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A variant of a product (`product_variants`) as the detail screens show it: price, what it contains and its
 * terms, the goods/travel/term/dynamic parts embedded in the row, and its term durations, images and deliveries.
 * [premises] are the API ids of the product's premises the variant can be used at (all of them when empty).
 */
data class ProductVariant(
    val id: Long,
    val productId: Long,
    val price: MoneyWrapper,
    val originalPrice: MoneyWrapper,
    val showOriginalPrice: Boolean,
    val contains: String,
    val people: Int?,
    val amountMax: Int,
    val maxForUser: Int?,
    val transport: String,
    val boardingPlaces: String,
    val meal: String,
    val restrictionText: String,
    val restrictionEndDate: DateWrapper?,
    val contraindication: String,
    val contractsAndDocuments: String,
    val position: Int,
    val variantAvailability: String,
    val travelRequestStart: DateWrapper?,
    val voucherStartTime: DateWrapper,
    val voucherEndTime: DateWrapper,
    val allergens: List<Int>,
    val premises: List<Long>,
    val imageId: String,
    val dynamicRoomTypesEnabled: Boolean,
    val surcharge: String,
    @Embedded val goods: ProductVariantGoodsDB?,
    @Embedded val name: VariantNameDB,
    @Embedded val travel: ProductVariantTravelDB?,
    @Embedded val term: ProductVariantTerm,
    @Embedded(prefix = "dynamic_nights_") val dynamicNights: DynamicNightsDB?,
    @Embedded(prefix = "dynamic_people_") val dynamicPeople: DynamicPeopleDB?,
    @Relation(parentColumn = "id", entityColumn = "variantId", entity = ProductVariantTermDurationDB::class)
    val termDurations: List<ProductVariantTermDurationDB>,
    @Relation(parentColumn = "imageId", entityColumn = "parentId", entity = ImageDB::class)
    val images: List<Image>,
    @Relation(parentColumn = "id", entityColumn = "variantId", entity = ProductVariantGoodsDeliveryDB::class)
    val goodsDelivery: List<ProductVariantGoodsDeliveryDB>,
    @Relation(parentColumn = "id", entityColumn = "variantId", entity = ProductVariantGoods3rdDeliveryDB::class)
    val goods3rdDelivery: List<ProductVariantGoods3rdDeliveryDB>
) {

    // The variant's title comes from the embedded name row.
    val title: String
        get() = name.title

    // The image flagged as main, else the first; null for a variant without images.
    val mainImage: Image?
        get() = images.firstOrNull { it.isMain } ?: images.firstOrNull()

    // A status key the app does not know gives UNKNOWN rather than null, and availabilityLabel
    // shows nothing for it.
    val availabilityEnum: VariantStatus
        get() = VariantStatus.values().firstOrNull { it.key == variantAvailability } ?: VariantStatus.UNKNOWN

    // what a variant that can't be bought shows beside its name; empty while it is on sale
    val availabilityLabel: String
        get() = when (availabilityEnum) {
            // Only these three statuses get a label; every other status, UNKNOWN included, falls
            // to "".
            VariantStatus.SOLD_OUT -> App.getString(StringIds2.detail_action_sold_out_short)
            VariantStatus.BOOKED -> App.getString(StringIds2.detail_action_booked_short)
            VariantStatus.ENDED -> App.getString(StringIds2.detail_action_ended_short)
            else -> ""
        }

    // Each key is mapped on its own. Unknown keys become UNKNOWN and stay in place, so the result
    // has the same size and order as allergens, duplicates included.
    val allergensEnum: List<AllergenType>
        get() = allergens.map { key -> AllergenType.values().firstOrNull { it.key == key } ?: AllergenType.UNKNOWN }

    // when the variant takes place: the fixed start, the range a term can be chosen in, or its term durations
    val fullTermText: String?
        get() = when {
            // The order is a priority: a fixed start wins even when a range or term durations are
            // also set.
            term.eventStartTime != null -> term.eventStartTime.formatDateTime()
            // Both ends are needed. A range with only one end falls through to the term durations.
            term.termDurationFrom != null && term.termDurationTo != null ->
                ProductVariantTerm.formatRange(term.termDurationFrom, term.termDurationTo)
            // For example, two durations give "1. – 8. 3. 2020, 15. – 22. 3. 2020"; null when
            // there are none.
            termDurations.isNotEmpty() ->
                termDurations.joinToString(", ") { ProductVariantTerm.formatRange(it.durationFrom, it.durationTo) }
            else -> null
        }

    /**
     * The second and third line under the variant's title ("" where none): a travel variant shows its term first
     * (the calendar icon goes with it) and then its subtitle, other variants their subtitle only.
     */
    val texts: Pair<String, String>
        get() = if (name.variantNamePolicy == VariantNamePolicy.TRAVEL.key) {
            // A travel variant without any term still gets "" as its second line, so its subtitle
            // stays on the third line.
            fullTermText.orEmpty() to name.subtitle
        } else {
            // The subtitle moves up to the second line, and the third line stays empty.
            name.subtitle to ""
        }

    // the title of the voucher validity section: "valid" once it started, "will be valid" before
    val expirationTitleRes: Int
        get() = if (voucherStartTime.isPast()) StringIds2.detail_variant_header_voucher_expiry
        else StringIds2.detail_variant_header_voucher_expiry_in_future

    // how long vouchers of the variant are valid; none for goods (they are delivered, not used at a date)
    fun getExpirationText(context: Context, productType: Long): String =
        DateHelper.formatDateOrRange(context, ProductType.isType(productType, ProductType.GOODS_3RD), voucherStartTime, voucherEndTime)
}
