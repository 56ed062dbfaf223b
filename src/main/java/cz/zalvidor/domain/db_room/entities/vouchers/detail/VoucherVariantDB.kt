package cz.zalvidor.domain.db_room.entities.vouchers.detail

import androidx.room.Embedded
import cz.zalvidor.domain.db_room.entities.common.PartnerProfileDB
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The variant a voucher was bought for, embedded in vouchers; [variantPremiseId] is the parentId of its premises.
 */
data class VoucherVariantDB(
    val productType: Long,
    val contains: String,
    val contraindication: String,
    val restrictionText: String,
    val restrictionEndDate: DateWrapper?,
    val conditions: String,
    val cancellationPolicy: String,
    val childrenDiscount: String,
    val surcharge: String,
    val transport: String,
    val boardingPlaces: String,
    val meal: String,
    val contractsAndDocuments: String,
    @Embedded(prefix = "partner_")
    val partner: PartnerProfileDB?,
    val allergens: List<String>,
    val variantPremiseId: String?
)
