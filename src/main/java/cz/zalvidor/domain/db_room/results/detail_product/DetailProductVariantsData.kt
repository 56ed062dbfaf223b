/*
 * Holds what one Room query over products returns: the row's own columns fill the scalar fields,
 * and Room fills each @Relation list by matching a parent column (id, imageId, premiseId,
 * travelAgencyId or pickupPremiseId) to the child's productId or parentId. premises,
 * travelAgencies and pickupPremises all come from PremiseDB and differ only in the parent id
 * column they match. childrenAge comes from columns named with the ChildrenAgeDB.PREFIX prefix.
 * The getters below derive display values from these fields on every read and store nothing;
 * favourite is the only field that can be reassigned.
 */
package cz.zalvidor.domain.db_room.results.detail_product

import androidx.room.Embedded
import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.entities.detail_product.ProductLabelDB
import cz.zalvidor.domain.db_room.entities.detail_product.ProductRatingDB
import cz.zalvidor.domain.db_room.entities.detail_product.children_age.ChildrenAgeDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.domain.enums.product.ProductSpecialType
import cz.zalvidor.domain.enums.product.ProductType
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * What the variants screen of a product reads (`products`): the product's terms and partner (`partner_id as
 * partnerId`, `partner_name as partnerName`), its variants, images, labels, premises, travel agencies, pickup
 * premises and ratings. [type] is a bit mask of [ProductType]; [specialType] the ordinal of [ProductSpecialType].
 */
data class DetailProductVariantsData(
    val id: Long,
    val name: String,
    val type: Long,
    val category: String,
    val partnerId: Long?,
    val partnerName: String?,
    val reservedCount: Int,
    val specialType: Int,
    val conditions: String,
    val cancellationPolicy: String,
    val childrenDiscount: String,
    val endTime: DateWrapper,
    val questionsCount: Int,
    var favourite: Boolean,
    val averageRating: Double,
    val ratingsCount: Int,
    val productUrl: String,
    val mainVariantId: Long?,
    val imageId: String,
    val premiseId: String,
    val travelAgencyId: String,
    val serviceInformation: String,
    val pickupPremiseId: String,
    @Relation(parentColumn = "id", entityColumn = "productId", entity = ProductVariantDB::class)
    val variants: List<ProductVariant>,
    @Relation(parentColumn = "imageId", entityColumn = "parentId", entity = ImageDB::class)
    val images: List<Image>,
    @Relation(parentColumn = "id", entityColumn = "productId", entity = ProductLabelDB::class)
    val labels: List<DetailProductLabel>,
    @Relation(parentColumn = "premiseId", entityColumn = "parentId", entity = PremiseDB::class)
    val premises: List<Premise>,
    @Relation(parentColumn = "travelAgencyId", entityColumn = "parentId", entity = PremiseDB::class)
    val travelAgencies: List<Premise>,
    @Relation(parentColumn = "pickupPremiseId", entityColumn = "parentId", entity = PremiseDB::class)
    val pickupPremises: List<Premise>,
    @Relation(parentColumn = "id", entityColumn = "productId")
    val ratings: List<ProductRatingDB>,
    @Embedded(prefix = ChildrenAgeDB.PREFIX) val childrenAge: ChildrenAgeDB?
) {

    // Takes the first image flagged isMain, else the first image in list order, else null when
    // there are no images; for images [a, b(main), c(main)] it gives b.
    val mainImage: Image?
        get() = images.firstOrNull { it.isMain } ?: images.firstOrNull()

    // in the order the API listed them
    val sortedVariants: List<ProductVariant>
        get() = variants.sortedBy { it.position }

    // specialType is used as an index into the enum's declaration order; a negative value or one
    // past the last entry makes getOrNull return null, which falls back to UNKNOWN.
    val specialTypeEnum: ProductSpecialType
        get() = ProductSpecialType.values().getOrNull(specialType) ?: ProductSpecialType.UNKNOWN

    // Evaluated on each call rather than stored, so the answer follows endTime.isPast() at the
    // moment of the call.
    fun hasEnded(): Boolean = endTime.isPast()

    // a travel, stay or tour product (its premises are destinations)
    fun isTypeTravelTour(): Boolean =
        (type and (ProductType.TOUR.key or ProductType.STAY.key or ProductType.GENERAL_TRAVEL.key)) != 0L
}
