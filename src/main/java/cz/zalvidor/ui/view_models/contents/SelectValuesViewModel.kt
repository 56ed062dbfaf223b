/*
 * Backs a screen for picking filter values or product categories. The ScreenSetting variants carry
 * the screen's configuration through a Parcel. getCategories and getSubCategoryValues load
 * categories from the Room DAO into LiveData that the screen observes. The remaining methods merge
 * the screen's checked items back into the full list of selected ids, and matchesSearchQuery
 * filters items against searchQuery.
 */
package cz.zalvidor.ui.view_models.contents

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.res.StringIds2
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.models.filters.ui.NestedSelectValuesFilterDataItem
import cz.zalvidor.domain.models.filters.ui.NestedSelectValuesGroupItem
import cz.zalvidor.domain.models.filters.ui.SingleSelectFilterValueItem
import ui.groupie.items.filter.select.SelectValueItem
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import java.util.Locale

class SelectValuesViewModel : ABaseViewModel() {

    /**
     * Each variant writes only its own fields in writeToParcel, and its CREATOR must read them
     * back in exactly that order, because a Parcel has no field names.
     */
    sealed class ScreenSetting(
        open val isMultiSelect: Boolean,
        open val prompt: String
    ) : Parcelable {

        /**
         * Only data is parceled; prompt and isMultiSelect are derived again from data when it is
         * read back.
         */
        class FilterData(val data: NestedSelectValuesFilterDataItem) : ScreenSetting(
            prompt = data.prompt,
            isMultiSelect = data.isMultiSelect
        ), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(data, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FilterData> =
                    object : Parcelable.Creator<FilterData> {
                        override fun createFromParcel(parcel: Parcel): FilterData =
                            FilterData(parcel.readParcelable<NestedSelectValuesFilterDataItem>(FilterData::class.java.classLoader)!!)

                        override fun newArray(size: Int): Array<FilterData?> = arrayOfNulls(size)
                    }
            }
        }

        class NestedFilterData(
            val filterName: String,
            override val prompt: String,
            val data: NestedSelectValuesGroupItem,
            override val isMultiSelect: Boolean
        ) : ScreenSetting(prompt = prompt, isMultiSelect = isMultiSelect), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The order is filterName, prompt, data, isMultiSelect, and createFromParcel reads in
             * the same order; changing one side without the other misreads every later field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(filterName)
                parcel.writeString(prompt)
                parcel.writeParcelable(data, flags)
                // The Boolean is stored as an Int and read back with != 0, so 1 becomes true and 0
                // becomes false.
                parcel.writeInt(if (isMultiSelect) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NestedFilterData> =
                    object : Parcelable.Creator<NestedFilterData> {
                        override fun createFromParcel(parcel: Parcel): NestedFilterData =
                            NestedFilterData(
                                filterName = parcel.readString()!!,
                                prompt = parcel.readString()!!,
                                data = parcel.readParcelable(NestedFilterData::class.java.classLoader)!!,
                                isMultiSelect = parcel.readInt() != 0
                            )

                        override fun newArray(size: Int): Array<NestedFilterData?> = arrayOfNulls(size)
                    }
            }
        }

        /**
         * Always multi-select. minimumPreferences is passed through the parcel unchanged and is
         * not read anywhere in this class.
         */
        class CategoriesData(
            override val prompt: String,
            val selectedIds: List<String>,
            val minimumPreferences: Int
        ) : ScreenSetting(prompt = prompt, isMultiSelect = true), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(prompt)
                parcel.writeStringList(selectedIds)
                parcel.writeInt(minimumPreferences)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CategoriesData> =
                    object : Parcelable.Creator<CategoriesData> {
                        override fun createFromParcel(parcel: Parcel): CategoriesData =
                            CategoriesData(
                                parcel.readString()!!,
                                parcel.createStringArrayList()!!,
                                parcel.readInt()
                            )

                        override fun newArray(size: Int): Array<CategoriesData?> = arrayOfNulls(size)
                    }
            }
        }

        /**
         * The prompt is the category name, so only categoryId, categoryName and selectedIds go
         * into the parcel.
         */
        class SubCategoriesData(
            val categoryId: Long,
            val categoryName: String,
            val selectedIds: List<String>
        ) : ScreenSetting(
            prompt = categoryName,
            isMultiSelect = true
        ), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(categoryId)
                parcel.writeString(categoryName)
                parcel.writeStringList(selectedIds)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SubCategoriesData> =
                    object : Parcelable.Creator<SubCategoriesData> {
                        override fun createFromParcel(parcel: Parcel): SubCategoriesData =
                            SubCategoriesData(
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.createStringArrayList()!!
                            )

                        override fun newArray(size: Int): Array<SubCategoriesData?> = arrayOfNulls(size)
                    }
            }
        }
    }

    /**
     * Pairs a category with the labels to show as selected under it.
     */
    class CategoryWrapper(
        val category: Category,
        val nestedSelectedNames: List<String>
    )

    /**
     * Each call returns a new LiveData. Its value is replaced on every emission of the categories
     * query, and query errors go to onError.
     */
    fun getCategories(selectedIds: List<String>): LiveData<List<CategoryWrapper>> {
        val data = MutableLiveData<List<CategoryWrapper>>()
        subscribe(
            dbRoom.categoriesDao().getCategories(CategoryTypeDb.PRODUCTS),
            { categories ->
                data.value = categories.map { category ->
                    CategoryWrapper(
                        category = category,
                        nestedSelectedNames = when {
                            // If the category's own id is selected, a single "all" label stands
                            // for it. Otherwise the subcategories are fetched synchronously with
                            // blockingFirst, once per category, and only the selected ones' names
                            // are kept. For example, with selectedIds ["5","12"], category 5 gives
                            // the "all" label, and category 7 with subcategories 12 and 13 gives
                            // only the name of 12.
                            selectedIds.contains(category.id.toString()) -> listOf(App.getString(StringIds2.filters_multi_select_all_text))
                            else -> dbRoom.categoriesDao()
                                .getSubcategories(
                                    CategoryTypeDb.PRODUCTS,
                                    category.id
                                )
                                .blockingFirst()
                                .filter { selectedIds.contains(it.id.toString()) }
                                .map { it.name }
                        }
                    )
                }
            },
            ::onError
        )

        return data
    }

    /**
     * Returns a new LiveData. The DAO result, the selected ids, the category id and that LiveData
     * are handed to SubcategoriesCallback, which receives the query's emissions.
     */
    fun getSubCategoryValues(
        categoryId: Long,
        selectedIds: List<String>
    ): LiveData<Pair<List<String>, List<SingleSelectFilterValueItem>>> {
        val data = MutableLiveData<Pair<List<String>, List<SingleSelectFilterValueItem>>>()
        subscribe(
            dbRoom.categoriesDao()
                .getSubcategories(CategoryTypeDb.PRODUCTS, categoryId),
            SubcategoriesCallback(selectedIds, categoryId, data),
            ::onError
        )

        return data
    }

    /**
     * Compared as typed: matchesSearchQuery lowercases the label but not this query.
     */
    var searchQuery: String = ""

    /**
     * A blank query matches every item. Otherwise the item matches when its lowercased label, or
     * its value (case-sensitive), contains the query.
     */
    fun matchesSearchQuery(item: SelectValueItem): Boolean {
        return searchQuery.isBlank() || item.data.label.lowercase(Locale.getDefault())
            .contains(searchQuery) || item.data.value.contains(searchQuery)
    }

    /**
     * Drops from selectedIds every value belonging to these items, and also categoryId when result
     * is empty, then appends result if it is non-empty. For example, with item values [a,b] and
     * selectedIds [cat,a,x], result "b" gives [cat,x,b], while result "" with categoryId "cat"
     * gives [x].
     */
    fun getValuesWithSingleValueSelected(
        items: List<SelectValueItem>,
        selectedIds: List<String>,
        result: String,
        categoryId: String
    ): List<String> {
        val allFilterValues = items.map { it.data.value }
        val filteredSelectedValues = selectedIds
            .filterNot { result.isEmpty() && it == categoryId }
            .filterNot { it in allFilterValues }
        return when {
            result.isNotEmpty() -> filteredSelectedValues + result
            else -> filteredSelectedValues
        }
    }

    /**
     * Keeps selected ids that belong to other lists, appends the values of the checked items, and
     * finally removes categoryId. For example, with items a (checked) and b, selectedIds [cat,b,x]
     * and categoryId "cat", the result is [x,a]. A null categoryId removes nothing.
     */
    fun getValues(
        items: List<SelectValueItem>,
        selectedIds: List<String>,
        categoryId: String?
    ): List<String> {
        val allFilterValues = items.map { it.data.value }
        val selectedFilterValues = items
            .filter { it.isSelected }
            .map { it.data.value }
        val filteredSelectedValues = selectedIds
            .filterNot { it in allFilterValues }
        return (filteredSelectedValues + selectedFilterValues)
            .filterNot { it == categoryId }
    }
}
