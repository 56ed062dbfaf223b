package cz.zalvidor.domain.db_room.results.credits

import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedCategoryDB
import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedTagDB
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A movement of the user's credits (`credits_history`): what was added or spent, how much is left, when it expires
 * and what it may be spent on (the tags and categories it is limited to, a minimal cart price, gift wrapping or
 * online reservations only).
 */
data class CreditsHistory(
    val id: String,
    val created: DateWrapper,
    val type: String,
    val amount: Int,
    val amountLeft: Int,
    val name: String,
    val expire: DateWrapper?,
    val limitedToGiftWrapping: Boolean,
    val onlyForOnlineReservations: Boolean,
    val minCartPriceConstraint: MoneyWrapper,
    @Relation(parentColumn = "id", entityColumn = "creditsHistoryId")
    val tags: List<CreditsLimitedTagDB>,
    @Relation(parentColumn = "id", entityColumn = "creditsHistoryId")
    val limitedCategories: List<CreditsLimitedCategoryDB>
)
