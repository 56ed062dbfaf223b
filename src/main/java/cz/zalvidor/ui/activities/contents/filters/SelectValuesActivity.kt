/*
 * Runs a two-level picker. A top screen lists a filter's groups or the categories, and each opens
 * a second instance of this screen for one group's values or one category's subcategories. The
 * `ScreenSetting` in the intent selects the branch taken in `loadItems`, `onItemClicked` and
 * `submit`, while `selectedIds` carries the chosen ids down to the nested screen. Nested screens
 * answer with request 1: for a filter, the top screen passes that answer straight on to its own
 * caller, while for categories it adopts the new selection and reloads. Single-select screens hide
 * the submit button and finish on the first pick, while multi-select ones toggle items until
 * submit.
 */
package cz.zalvidor.ui.activities.contents.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.parseFilterIntent
import app.filter.putFilterIntent
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.zalvidor.R
import cz.zalvidor.domain.models.filters.ui.NestedSelectValuesFilterDataItem
import cz.zalvidor.domain.models.filters.ui.SingleSelectFilterValueItem
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.SelectValuesViewModel
import cz.zalvidor.ui.view_models.contents.SelectValuesViewModel.ScreenSetting
import ui.groupie.items.filter.select.SelectValueItem

/**
 * Chooses values of a nested select filter (its groups, then the values of one group) or the user's preferred
 * categories (the categories, then the subcategories of one). The chosen values come back to the caller as a
 * filter intent (request 1): the filter's name (or "categories") and the selected values.
 */
class SelectValuesActivity : ABaseActivityVM<SelectValuesViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_select_values

    /**
     * Set once in `onCreate` from the required extra; the `!!` throws if the extra is missing.
     */
    private lateinit var setting: ScreenSetting
    /**
     * Ids of the values currently chosen. They decide the initial item states and are handed to
     * nested screens, and for categories they are the returned result.
     */
    private var selectedIds: List<String> = emptyList()
    /**
     * Mirrors exactly what the adapter shows, so toggling and `submit` can read item states
     * without asking the adapter.
     */
    private val items = mutableListOf<SelectValueItem>()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun shouldShowHomeButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setting = intent.getParcelableExtra(ARG_SETTING)!!
        selectedIds = intent.getStringArrayListExtra(ARG_SELECTED) ?: emptyList<String>()
        // An explicit title extra wins over the setting's prompt.
        title = intent.getStringExtra(ARG_TITLE) ?: setting.prompt

        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = groupAdapter
        }
        findViewById<Button>(R.id.btnSubmit).apply {
            // Single-select screens hide the button, because they finish as soon as an item is
            // picked.
            visibility = if (setting.isMultiSelect) View.VISIBLE else View.GONE
            setOnClickListener { submit() }
        }

        loadItems()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            when (setting) {
                // the categories stay open: the subcategories chosen change the selection
                is ScreenSetting.CategoriesData -> {
                    selectedIds = parseFilterIntent(data).selectedValues
                    loadItems()
                }
                else -> {
                    // A filter's nested answer is returned unchanged, so the caller receives the
                    // nested screen's name and values directly.
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    private fun loadItems() {
        // The setting is copied into a local value so each branch can smart-cast it, which a
        // `lateinit var` property does not allow.
        when (val current = setting) {
            is ScreenSetting.FilterData -> showItems(current.data.groups.map { group ->
                val nested = group.values.filter { it.value in selectedIds }.map { it.label }
                // A group counts as selected when its own value is among the selected ids; the
                // names of its selected values are shown with it as `nested`.
                val state = if (group.value in selectedIds) SelectValueItem.State.SELECTED else SelectValueItem.State.DEFAULT
                SelectValueItem(SingleSelectFilterValueItem(group.value, group.label), ::onItemClicked, state, nested)
            })

            is ScreenSetting.NestedFilterData -> showItems(
                listOf(SingleSelectFilterValueItem(current.data.value, current.data.selectLabel)) + current.data.values
            ) { value -> if (value in selectedIds) SelectValueItem.State.SELECTED else SelectValueItem.State.DEFAULT }

            is ScreenSetting.CategoriesData -> model.getCategories(selectedIds).observe(this, Observer { categories ->
                showItems(categories.map { wrapper ->
                    SelectValueItem(SingleSelectFilterValueItem(wrapper.category.id.toString(), wrapper.category.name),
                        ::onItemClicked, SelectValueItem.State.DEFAULT, wrapper.nestedSelectedNames)
                })
            })

            is ScreenSetting.SubCategoriesData -> model.getSubCategoryValues(current.categoryId, selectedIds)
                .observe(this, Observer { (initialSelection, values) ->
                    selectedIds = initialSelection
                    // The first item stands for the whole category and uses the category id as its
                    // value, which `toggleWithAll` and `submit` rely on. At this point
                    // `selectedIds` has just been replaced by the model's initial selection.
                    val all = SingleSelectFilterValueItem(current.categoryId.toString(), getString(R.string.filters_multi_select_all_text))
                    showItems(listOf(all) + values) { value ->
                        if (value in initialSelection) SelectValueItem.State.SELECTED else SelectValueItem.State.DEFAULT
                    }
                })
        }
    }

    /**
     * Builds the items from plain values, with each item's state derived from its value by
     * `stateOf`.
     */
    private fun showItems(values: List<SingleSelectFilterValueItem>, stateOf: (String) -> SelectValueItem.State) =
        showItems(values.map { SelectValueItem(it, ::onItemClicked, stateOf(it.value)) })

    /**
     * The same `items` list is refilled rather than replaced, so the references used by clicks and
     * `submit` stay current.
     */
    private fun showItems(newItems: List<SelectValueItem>) {
        items.clear()
        items.addAll(newItems)
        groupAdapter.update(items)
    }

    private fun onItemClicked(item: SelectValueItem) {
        when (val current = setting) {
            is ScreenSetting.FilterData -> {
                // `first` throws if no group has the clicked value; the items were built from
                // these same groups.
                val group = current.data.groups.first { it.value == item.data.value }
                // A group without values acts as a leaf: multi-select toggles it, while
                // single-select finishes at once with the group's own value.
                if (group.values.isEmpty()) {
                    if (current.isMultiSelect) item.toggle() else finishWith(current.data.name, listOf(group.value))
                } else {
                    // A group with values opens a nested screen that keeps the filter's name and
                    // select mode.
                    startNested(ScreenSetting.NestedFilterData(current.data.name, group.label, group, current.isMultiSelect))
                }
            }

            is ScreenSetting.NestedFilterData -> {
                if (!current.isMultiSelect) {
                    finishWith(current.filterName, listOf(item.data.value))
                } else {
                    toggleWithAll(item, current.data.value)
                }
            }

            is ScreenSetting.CategoriesData -> startNested(
                ScreenSetting.SubCategoriesData(item.data.value.toLong(), item.data.label, selectedIds)
            )

            is ScreenSetting.SubCategoriesData -> toggleWithAll(item, current.categoryId.toString())
        }
    }

    // the "all" value and the single values exclude each other
    private fun toggleWithAll(item: SelectValueItem, allValue: String) {
        // For example, with items [all, A, B] and A selected, picking all clears A and B. Picking
        // B afterwards clears only all and leaves A as it is. Unselecting an item changes nothing
        // else.
        item.toggle()
        if (item.isSelected) {
            items.filter { it !== item && (item.data.value == allValue || it.data.value == allValue) }
                .forEach { it.state = SelectValueItem.State.DEFAULT }
        }
    }

    private fun startNested(nestedSetting: ScreenSetting) {
        // The nested screen starts from this screen's selection and answers with request 1, which
        // `onActivityResult` handles.
        startActivityForResult(Intent(this, SelectValuesActivity::class.java).apply {
            putExtra(ARG_SETTING, nestedSetting)
            putStringArrayListExtra(ARG_SELECTED, ArrayList(selectedIds))
        }, 1)
    }

    private fun submit() {
        when (val current = setting) {
            is ScreenSetting.FilterData -> finishWith(current.data.name, items.filter { it.isSelected }.map { it.data.value })

            is ScreenSetting.NestedFilterData -> finishWith(current.filterName, items.filter { it.isSelected }.map { it.data.value })

            is ScreenSetting.CategoriesData -> {
                // For example, with a minimum of 3 and 2 categories chosen, a message asks for
                // more and the screen stays open; a minimum of 0 always passes.
                if (selectedIds.size < current.minimumPreferences) {
                    showMessage(getString(R.string.gems_preferences_prompt_description, current.minimumPreferences))
                } else {
                    finishWith(CATEGORIES, selectedIds)
                }
            }

            is ScreenSetting.SubCategoriesData -> {
                val categoryId = current.categoryId.toString()
                // The first item is the whole-category entry added in `loadItems`. When it is
                // selected, the other model call is used, with the category id passed for two of
                // its arguments.
                val values = if (items.first().isSelected) {
                    model.getValuesWithSingleValueSelected(items, selectedIds, categoryId, categoryId)
                } else {
                    model.getValues(items, selectedIds, categoryId)
                }
                finishWith(CATEGORIES, values)
            }
        }
    }

    private fun finishWith(name: String, values: List<String>) {
        // Name and values are written with `putFilterIntent`, the counterpart of the
        // `parseFilterIntent` calls that read request 1 results.
        setResult(Activity.RESULT_OK, Intent().also { putFilterIntent(it, name, *values.toTypedArray()) })
        finish()
    }

    companion object {
        private const val ARG_SETTING = "arg-screen-setting"
        private const val ARG_SELECTED = "arg-selected-values"
        private const val ARG_TITLE = "arg-title"
        private const val CATEGORIES = "categories"

        /**
         * The filter's current values become the initial selection; request 1 is where
         * `FeedFilterActivity` expects the answer.
         */
        fun start(activity: Activity, filter: NestedSelectValuesFilterDataItem) {
            activity.startActivityForResult(Intent(activity, SelectValuesActivity::class.java).apply {
                putExtra(ARG_SETTING, ScreenSetting.FilterData(filter))
                putStringArrayListExtra(ARG_SELECTED, ArrayList(filter.selectedValue))
            }, 1)
        }

        /**
         * The title goes both into the setting and into the title extra. `minimumPreferences` of 0
         * lets any selection, even an empty one, be submitted.
         */
        fun start(activity: Activity, title: String, selectedValueIds: List<String>, minimumPreferences: Int = 0) {
            activity.startActivityForResult(Intent(activity, SelectValuesActivity::class.java).apply {
                putExtra(ARG_SETTING, ScreenSetting.CategoriesData(title, selectedValueIds, minimumPreferences))
                putStringArrayListExtra(ARG_SELECTED, ArrayList(selectedValueIds))
                putExtra(ARG_TITLE, title)
            }, 1)
        }
    }
}
