/*
 * Room row of order_partners: a partner of an order with name, email and receipt flag, unique per
 * order and removed together with it.
 */
package cz.zalvidor.domain.db_room.entities.orders

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "order_partners",
    primaryKeys = ["id", "orderId"],
    foreignKeys = [ForeignKey(
        entity = OrderDB::class,
        parentColumns = ["id"],
        childColumns = ["orderId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("orderId")]
)
data class OrderPartnerDB(
    val id: Long,
    val orderId: Long,
    val name: String,
    val email: String,
    val isReceipt: Boolean
)
