/*
 * Turns a category from the API into its CategoryDB row, with the storage type, list position and
 * selection state supplied by the caller.
 */
package cz.zalvidor.domain.network.responses.categories

import cz.zalvidor.domain.db_room.entities.categories.CategoryDB
import cz.zalvidor.domain.enums.db.CategoryTypeDb

/**
 * A category; [type] and [specialTypes] hold API keys.
 */
data class CategoryDataItem(
    val id: Long,
    private val parentId: Long?,
    val name: String,
    private val ident: String?,
    private val type: String?,
    private val specialTypes: List<String>?
) {

    /**
     * Null type and specialTypes become an empty string and an empty list, while parentId and
     * ident stay nullable; selected defaults to null when the caller has no on/off state.
     */
    fun createCategory(typeDb: CategoryTypeDb, position: Int, selected: Boolean? = null) = CategoryDB(
        id = id,
        parentId = parentId,
        name = name,
        ident = ident,
        position = position,
        type = type.orEmpty(),
        specialTypes = specialTypes.orEmpty(),
        typeDb = typeDb,
        selected = selected
    )
}
