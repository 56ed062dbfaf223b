package cz.zalvidor.domain.db_room.entities.vouchers.delivery

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The delivery of vouchers bought as goods; [billingAddressId] and [premiseId] are the parentIds of its billing
 * address and pickup premise.
 */
@Entity(tableName = "voucher_deliveries", indices = [Index("billingAddressId"), Index("premiseId")])
class VoucherDeliveryDB(
    @PrimaryKey
    val id: Long,
    val name: String,
    val type: String,
    addressId: String?,
    val premiseId: String?
) {

    /**
     * Stored and indexed as billingAddressId, though the constructor takes it as addressId.
     */
    val billingAddressId: String? = addressId
}
