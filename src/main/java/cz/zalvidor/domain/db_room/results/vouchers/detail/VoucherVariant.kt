package cz.zalvidor.domain.db_room.results.vouchers.detail

import androidx.room.Embedded
import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.results.common.PartnerProfile
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.domain.enums.common.AllergenType
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The variant a voucher was bought for (embedded in `vouchers`): what it contains and its terms, its partner
 * (prefix "partner_"), allergens (keys of [AllergenType]) and the premises where it can be used.
 */
data class VoucherVariant(
    val productType: Long,
    val contains: String?,
    val contraindication: String?,
    val restrictionText: String?,
    val restrictionEndDate: DateWrapper?,
    val conditions: String?,
    val cancellationPolicy: String?,
    val childrenDiscount: String?,
    val surcharge: String?,
    val transport: String?,
    val boardingPlaces: String?,
    val meal: String?,
    val contractsAndDocuments: String?,
    @Embedded(prefix = "partner_") val partner: PartnerProfile?,
    val allergens: List<Int>,
    val variantPremiseId: String?,
    @Relation(parentColumn = "variantPremiseId", entityColumn = "parentId", entity = PremiseDB::class)
    val premises: List<Premise>
) {

    /**
     * Each key is mapped on its own. Unknown keys become UNKNOWN and keep their place, so the
     * result matches allergens in size and order, duplicates included.
     */
    val allergensEnum: List<AllergenType>
        get() = allergens.map { key -> AllergenType.values().firstOrNull { it.key == key } ?: AllergenType.UNKNOWN }
}
