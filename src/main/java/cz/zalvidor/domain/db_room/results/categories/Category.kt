package cz.zalvidor.domain.db_room.results.categories

import android.os.Parcelable
import cz.zalvidor.domain.db_room.entities.categories.CategoryDB
import cz.zalvidor.domain.enums.categories.CategoryIdent
import cz.zalvidor.domain.enums.categories.CategorySpecialType
import cz.zalvidor.domain.enums.categories.CategoryType
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import kotlinx.android.parcel.Parcelize
import java.util.Arrays

/**
 * Used by isTravel; a plain list, so each check compares against all three ids.
 */
private val travelIds = Arrays.asList(131L, 500L, 501L)

/**
 * A category of one of the stored lists (`categories`; the list is its typeDb): a top category has no
 * [parentId]. [specialTypes] are keys of [CategorySpecialType], [type] a key of [CategoryType]; [selected] marks
 * the categories the user picked (notifications, map filter).
 */
@Parcelize
data class Category(
    val id: Long,
    val parentId: Long?,
    val name: String,
    val ident: String?,
    val position: Int,
    val type: String,
    val specialTypes: List<String>,
    var selected: Boolean? = null
) : Parcelable {

    // A null ident or one matching no key gives UNKNOWN, never null.
    val identEnum: CategoryIdent
        get() = CategoryIdent.values().firstOrNull { it.key == ident } ?: CategoryIdent.UNKNOWN

    // the first special type the app knows, null when none
    val firstKnownSpecialType: CategorySpecialType?
        get() = specialTypes.asSequence()
            .mapNotNull { key -> CategorySpecialType.values().firstOrNull { it.key == key } }
            .firstOrNull { it != CategorySpecialType.UNKNOWN }

    // the travel categories, whose products are logged as travel
    val isTravel: Boolean
        get() = id in travelIds

    // A type key the app does not know gives UNKNOWN.
    fun getTypeEnum(): CategoryType = CategoryType.values().firstOrNull { it.key == type } ?: CategoryType.UNKNOWN

    // typeDb is not kept in Category, so the caller says which stored list the row goes to.
    fun createCategoryDb(typeDb: CategoryTypeDb): CategoryDB =
        CategoryDB(id, parentId, name, ident, position, type, specialTypes, typeDb, selected)
}
