package cz.zalvidor.domain.db_room.entities.categories

import androidx.room.Entity
import cz.zalvidor.domain.db_room.results.categories.Category
import androidx.room.Index
import cz.zalvidor.domain.enums.db.CategoryTypeDb

/**
 * A category of one list ([typeDb]: product categories, notification categories, ...); [selected] marks the
 * categories the user picked.
 */
@Entity(tableName = "categories", primaryKeys = ["id", "typeDb"], indices = [Index("parentId")])
data class CategoryDB(
    val id: Long,
    val parentId: Long?,
    val name: String,
    val ident: String?,
    val position: Int,
    val type: String,
    val specialTypes: List<String>,
    val typeDb: CategoryTypeDb,
    val selected: Boolean?
) {

    /**
     * typeDb is dropped; the Category does not say which list it came from.
     */
    fun createCategory() = Category(id, parentId, name, ident, position, type, specialTypes, selected)
}
