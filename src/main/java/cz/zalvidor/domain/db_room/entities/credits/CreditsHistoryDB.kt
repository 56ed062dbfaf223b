package cz.zalvidor.domain.db_room.entities.credits

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * One entry of the user's credits history; the API gives it no id, so [id] is made by [createId] from its values.
 */
@Entity(tableName = "credits_history")
data class CreditsHistoryDB(
    @PrimaryKey
    val id: String,
    val created: DateWrapper,
    val type: String,
    val amount: Int,
    val amountLeft: Int,
    val name: String,
    val expire: DateWrapper?,
    val limitedToGiftWrapping: Boolean,
    val onlyForOnlineReservations: Boolean,
    val minCartPriceConstraint: MoneyWrapper
) {

    companion object {
        /**
         * For example, created 1000, type "T", amount 50, name "N" and no expiry give
         * "1000;T;50;N;null". Entries equal in all five values share one id.
         */
        fun createId(created: DateWrapper, type: String, amount: Int, name: String, expire: DateWrapper?): String =
            "${created.millis};$type;$amount;$name;${expire?.millis}"
    }
}
