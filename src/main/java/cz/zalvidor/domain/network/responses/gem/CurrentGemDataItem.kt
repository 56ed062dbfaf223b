package cz.zalvidor.domain.network.responses.gem

import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The gem of the current generation: [credits] to spend until [expiration], on gift wrapping, in a category or
 * on products with a tag; [active] once the user opened it.
 */
class CurrentGemDataItem(
    val id: String,
    val name: String,
    val credits: Int,
    val expiration: DateWrapper,
    val active: Boolean,
    val giftWrapping: Boolean,
    val category: CategoryDataItem?,
    val tag: TagDataItem?
) {

    /**
     * Only the id and name of the category the credits are limited to.
     */
    class CategoryDataItem(val id: Long, val name: String)

    /**
     * The tag the credits are limited to, identified by [ident].
     */
    class TagDataItem(val ident: String, val name: String)
}
