package cz.zalvidor.domain.db_room.results.vouchers.delivery

import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.AddressDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.entities.vouchers.VoucherDB
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryStatusDB
import cz.zalvidor.domain.db_room.results.common.Address
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.domain.db_room.results.vouchers.Voucher

/**
 * A delivery of goods (`voucher_deliveries`) with the vouchers it carries, its pickup premise, billing address
 * and the steps it went through.
 */
data class VoucherDelivery(
    val id: Long,
    val name: String,
    val type: String,
    val billingAddressId: String?,
    val premiseId: String?,
    @Relation(parentColumn = "id", entityColumn = "deliveryId", entity = VoucherDB::class)
    val vouchers: List<Voucher>,
    @Relation(parentColumn = "premiseId", entityColumn = "parentId", entity = PremiseDB::class)
    val premises: List<Premise>,
    @Relation(parentColumn = "billingAddressId", entityColumn = "parentId", entity = AddressDB::class)
    val billingAddress: List<Address>,
    @Relation(parentColumn = "id", entityColumn = "deliveryId", entity = VoucherDeliveryStatusDB::class)
    val deliveryStatus: List<VoucherDeliveryStatus>
)
