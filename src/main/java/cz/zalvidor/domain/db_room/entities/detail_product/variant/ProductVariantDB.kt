/*
 * Room row of product_variants: one variant of a product with its price, limits, term, travel,
 * goods and dynamic pricing data, deleted together with its product. The nested value classes are
 * flattened into this one table by @Embedded. dynamicNights and dynamicPeople get prefixes, so
 * their column names stay apart. goods, name, travel and term are embedded without a prefix, so
 * their field names must not clash with each other or with this class's own columns.
 */
package cz.zalvidor.domain.db_room.entities.detail_product.variant

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.zalvidor.domain.db_room.entities.common.VariantNameDB
import cz.zalvidor.domain.db_room.entities.detail_product.ProductDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDB
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A variant of a product; [premises] holds the ids of the premises it can be used at, [imageId] the parentId of
 * its images.
 */
@Entity(
    tableName = "product_variants",
    foreignKeys = [ForeignKey(
        entity = ProductDB::class,
        parentColumns = ["id"],
        childColumns = ["productId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("productId")]
)
/**
 * goods, travel, dynamicNights and dynamicPeople are nullable; Room reads each as null when all of
 * its columns are null. A variant without dynamic nights therefore simply stores nulls in the
 * dynamic_nights_ columns.
 */
data class ProductVariantDB(
    @PrimaryKey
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
    @Embedded
    val goods: ProductVariantGoodsDB?,
    @Embedded
    val name: VariantNameDB,
    @Embedded
    val travel: ProductVariantTravelDB?,
    @Embedded
    val term: ProductVariantTermDB,
    @Embedded(prefix = "dynamic_nights_")
    val dynamicNights: DynamicNightsDB?,
    @Embedded(prefix = "dynamic_people_")
    val dynamicPeople: DynamicPeopleDB?
)
