package cz.zalvidor.domain.db_room.entities.orders

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * An order of the user; [method] is a bit mask of OrderMethod keys.
 */
@Entity(tableName = "orders")
data class OrderDB(
    @PrimaryKey
    val id: Long,
    val method: Long,
    val confirmedTime: DateWrapper,
    val paidTime: DateWrapper?,
    val canceled: Boolean,
    val partiallyCanceled: Boolean,
    val usedCredits: Int,
    val totalPrice: MoneyWrapper
)
