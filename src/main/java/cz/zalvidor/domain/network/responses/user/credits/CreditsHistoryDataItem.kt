package cz.zalvidor.domain.network.responses.user.credits

import cz.zalvidor.domain.db_room.entities.credits.CreditsHistoryDB
import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedCategoryDB
import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedTagDB
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * An entry of the user's credits history: credits gained or spent ([type] is the key of a CreditsType),
 * what is left of them, until when and what they can be spent on.
 */
data class CreditsHistoryDataItem(
    val created: DateWrapper,
    val type: String,
    val amount: Int,
    private val amountLeft: Int?,
    val name: String,
    val expire: DateWrapper?,
    private val limitedToGiftWrapping: Boolean?,
    private val onlyForOnlineReservations: Boolean?,
    private val minCartPriceConstraint: MoneyWrapper?,
    val limitations: LimitationsDataItem?
) {

    /**
     * The id is built from created, type, amount, name and expire only, so amountLeft and the
     * flags can change without changing it. Missing values are stored as 0 credits left, no
     * restriction flags and a zero minimum cart price.
     */
    fun createCreditsHistory() = CreditsHistoryDB(
        id = CreditsHistoryDB.createId(created, type, amount, name, expire),
        created = created,
        type = type,
        amount = amount,
        amountLeft = amountLeft ?: 0,
        name = name,
        expire = expire,
        limitedToGiftWrapping = limitedToGiftWrapping ?: false,
        onlyForOnlineReservations = onlyForOnlineReservations ?: false,
        minCartPriceConstraint = minCartPriceConstraint ?: MoneyWrapper.zero()
    )

    /** the tags and categories the credits can only be spent in */
    data class LimitationsDataItem(
        private val tags: List<TagDataItem>?,
        private val categories: List<CategoryDataItem>?
    ) {
        // Pass the id of the row made by createCreditsHistory. No tags give an empty list.
        fun createTagsDB(creditsHistoryId: String): List<CreditsLimitedTagDB> =
            tags.orEmpty().map { CreditsLimitedTagDB(creditsHistoryId, it.ident, it.name) }

        // Unlike the tag rows, the category id comes before the history id here. A missing type
        // becomes an empty string and missing special types an empty list.
        fun createCategoryDB(creditsHistoryId: String): List<CreditsLimitedCategoryDB> =
            categories.orEmpty().map { CreditsLimitedCategoryDB(it.id, creditsHistoryId, it.name, it.type.orEmpty(), it.specialTypes.orEmpty()) }
    }

    data class TagDataItem(val ident: String, val name: String)

    data class CategoryDataItem(val id: Long, val name: String, val type: String?, val specialTypes: List<String>?)
}
