package cz.zalvidor.domain.db_room.entities.detail_product

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.zalvidor.domain.db_room.entities.common.PartnerProfileDB
import cz.zalvidor.domain.db_room.entities.detail_product.children_age.ChildrenAgeDB
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The detail of a product; [imageId], [premiseId], [travelAgencyId] and [pickupPremiseId] are the parentIds of
 * its images and premises.
 */
@Entity(tableName = "products")
data class ProductDB(
    @PrimaryKey
    val id: Long,
    val name: String,
    val type: Long,
    val category: String,
    val reservedCount: Int,
    val specialType: Int,
    val joke: String,
    val description: String,
    val conditions: String,
    val cancellationPolicy: String,
    val capacity: String,
    val childrenDiscount: String,
    val surcharge: String,
    val highlights: List<String>,
    val endTime: DateWrapper,
    val voucherStartTime: DateWrapper,
    val voucherEndTime: DateWrapper,
    val questionsCount: Int,
    val favourite: Boolean,
    val averageRating: Double,
    val ratingsCount: Int,
    val showVoucherValidity: Boolean,
    val productUrl: String,
    val mainVariantId: Long?,
    val imageId: String,
    val premiseId: String,
    val travelAgencyId: String,
    val pickupPremiseId: String,
    val serviceInformation: String,
    @Embedded(prefix = "partner_")
    val partner: PartnerProfileDB?,
    @Embedded(prefix = ChildrenAgeDB.PREFIX)
    val childrenAge: ChildrenAgeDB?
)
