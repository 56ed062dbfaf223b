/*
 * Room access to the categories table, split by category type key. Reads return top-level or child
 * categories as Flowables ordered by position. Each replace method runs in one transaction that
 * deletes every row of the type and inserts the new ones, and the API lists pass their list index
 * along. Selection works the same way: all flags of a type are cleared before the given ids are
 * set. The selected count reports -2 when it equals the total for the type.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import cz.zalvidor.domain.db_room.entities.categories.CategoryDB
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.network.responses.categories.CategoryDataItem
import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem
import io.reactivex.Flowable

@Dao
abstract class CategoriesDao {

    open fun getCategories(typeDb: CategoryTypeDb) = getCategories(typeDb.key)

    open fun getSubcategories(typeDb: CategoryTypeDb, categoryId: Long) = getSubcategories(typeDb.key, categoryId)

    /**
     * Top-level categories are those with no parent id.
     */
    @Query("SELECT * FROM categories WHERE type = :typeDb AND parent_id IS NULL ORDER BY position")
    protected abstract fun getCategories(typeDb: String): Flowable<List<Category>>

    @Query("SELECT * FROM categories WHERE type = :typeDb AND parent_id = :categoryId ORDER BY position")
    protected abstract fun getSubcategories(typeDb: String, categoryId: Long): Flowable<List<Category>>

    @Transaction
    open fun replaceCategory(typeDb: CategoryTypeDb, categories: List<Category>) {
        deleteAll(typeDb.key)
        categories.map {
            insert(it.createCategoryDb(typeDb))
        }
    }

    @Transaction
    open fun replaceCategoryConfiguration(typeDb: CategoryTypeDb, categoriesApi: List<CategoryConfigurationDataItem>) {
        deleteAll(typeDb.key)
        // The list index is passed with each item, so the order of categoriesApi is carried into
        // the created rows.
        categoriesApi.mapIndexed { index, category ->
            insert(category.createCategory(typeDb, index))
        }
    }

    @Transaction
    open fun replaceCategoryProducts(categoriesApi: List<CategoryDataItem>) {
        deleteAll(CategoryTypeDb.PRODUCTS.key)
        categoriesApi.mapIndexed { index, category ->
            insert(category.createCategory(CategoryTypeDb.PRODUCTS, index))
        }
    }

    @Query("SELECT COUNT(*) FROM categories WHERE type = :typeDb AND selected = 1")
    protected abstract fun getSelectedCount(typeDb: String): Int

    /**
     * When a type has no rows, the selected and total counts are both 0, so -2 is returned then
     * too; with 3 of 5 selected, 3 is returned.
     */
    @Query("SELECT COUNT(*) FROM categories WHERE type = :typeDb")
    protected abstract fun getTotalCount(typeDb: String): Int

    // -2 means that all categories of the type are selected
    @Transaction
    open fun getSelectedCount(typeDb: CategoryTypeDb): Int =
        getSelectedCount(typeDb.key).takeIf { it != getTotalCount(typeDb.key) } ?: -2

    open fun setSelectedNotificationCategories(selectedIds: List<Long>) =
        setSelectedCategories(CategoryTypeDb.NOTIFICATIONS, selectedIds)

    @Transaction
    open fun setSelectedCategories(typeDb: CategoryTypeDb, selectedIds: List<Long>) {
        // Clearing first means ids left out of selectedIds end up unselected instead of keeping an
        // earlier selection.
        resetSelectedCategories(typeDb.key)
        setSelectedCategoriesInternal(typeDb.key, selectedIds)
    }

    @Query("UPDATE categories SET selected = 1 WHERE type = :typeDb AND id IN (:selectedIds)")
    protected abstract fun setSelectedCategoriesInternal(typeDb: String, selectedIds: List<Long>)

    @Insert
    protected abstract fun insert(category: CategoryDB)

    @Query("DELETE FROM categories WHERE type = :typeDb")
    protected abstract fun deleteAll(typeDb: String)

    @Query("UPDATE categories SET selected = 0 WHERE type = :typeDb")
    protected abstract fun resetSelectedCategories(typeDb: String)
}
