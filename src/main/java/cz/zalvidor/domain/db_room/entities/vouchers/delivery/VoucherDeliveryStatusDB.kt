/*
 * Room row of voucher_delivery_status: the time a delivery reached a status. There is at most one
 * row for each delivery and status, and it is deleted together with its delivery. deliveryId leads
 * the composite key, so only status needs an extra index.
 */
package cz.zalvidor.domain.db_room.entities.vouchers.delivery

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A state a voucher delivery reached and when.
 */
@Entity(
    tableName = "voucher_delivery_status",
    primaryKeys = ["deliveryId", "status"],
    foreignKeys = [ForeignKey(
        entity = VoucherDeliveryDB::class,
        parentColumns = ["id"],
        childColumns = ["deliveryId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("status")]
)
data class VoucherDeliveryStatusDB(
    val deliveryId: Long,
    val status: String,
    val time: DateWrapper
)
