/*
 * Lets the user choose preferred categories during onboarding and saves them through the view
 * model. When the view model emits a preferences response, setupPreferences stores the tiles, the
 * minimum count and the ids already active, fills a three-column grid and then reveals the action
 * views. Choices made on tiles and in the separate select-values screen are merged by
 * getSelectedIds, which both the picker launch and the submit use. Submitting checks the minimum,
 * saves, and then asks the hosting onboarding activity to finish.
 */
package cz.zalvidor.uiDashboardGems.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem
import cz.zalvidor.domain.network.responses.gem.GemUserPreferencesResponse
import app.filter.parseFilterIntent
import cz.zalvidor.ui.activities.contents.filters.SelectValuesActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.views.GridSpacingDecoration
import cz.zalvidor.uiDashboardGems.R
import cz.zalvidor.uiDashboardGems.activity.GemsOnboardingActivity
import app.gems.ui.GemPreferenceItem
import app.gems.viewmodel.GemsUserPreferencesViewModel
import androidx.transition.TransitionManager

class GemsUserPreferencesFragment : ABaseFragmentVM<GemsUserPreferencesViewModel>() {

    /**
     * Set only from the response, so it stays zero until the first response arrives.
     */
    private var minimumPreferences: Int = 0

    private val sectionCategories = Section()
    private var tilesCategories: List<CategoryConfigurationDataItem> = emptyList()
    /**
     * Ids that were active in the response or chosen in the select-values screen; this can include
     * categories that have no tile.
     */
    private var selectedCategoryIds: List<Long> = emptyList()

    // Selected ids that are not shown as tiles, plus the ids of the active tiles
    private fun getSelectedIds(): List<Long> {
        val allCategories = tilesCategories.map { it.category.id }
        val currentlySelected = tilesCategories.filter { it.active }.map { it.category.id }
        // Example: tiles 1 and 2 with only 2 active, and selected ids 2 and 5, give [5, 2]; id 5
        // has no tile so it is kept, and the inactive tile 1 is dropped.
        return selectedCategoryIds.filterNot { allCategories.contains(it) } + currentlySelected
    }

    private fun onSubmitClick() {
        val selectedIds = getSelectedIds()
        // With a minimum of 3 and two selected ids, no save happens and the dialog states the
        // required minimum instead.
        if (selectedIds.size >= minimumPreferences) {
            // Save the preferences to user
            model.saveGemUserPreferences(selectedIds).observe(this, Observer { preferencesSaved() })
        } else {
            // When the fragment is detached the check fails silently and nothing is shown.
            context?.let { ctx ->
                MaterialDialog(ctx).apply {
                    message(text = getString(R.string.gems_preferences_prompt_description, minimumPreferences))
                    show()
                }
            }
        }
    }

    private fun preferencesSaved() {
        // Re-enables submit, then leaves onboarding only when the host activity is a
        // GemsOnboardingActivity.
        setLoading(false)
        (activity as? GemsOnboardingActivity)?.finishOnboarding()
    }

    private fun updateTiles() {
        val items = tilesCategories
            .sortedWith(CategoryNameComparator())
            .map { GemPreferenceItem(it) }
        // Replaces the section's items with the sorted tiles; because of setHideWhenEmpty, an
        // empty list hides the section.
        sectionCategories.update(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gems_user_preferences, container, false)
    }

    override fun provideUpNavigation(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionCategories.setHideWhenEmpty(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            val columns = 3
            val interItemSpacing = resources.getDimensionPixelSize(R.dimen.offset_small)
            layoutManager = GridLayoutManager(context, columns)
            adapter = GroupAdapter<GroupieViewHolder>().apply { add(sectionCategories) }
            // The grid does not scroll on its own, so it moves with the surrounding layout.
            isNestedScrollingEnabled = false
            addItemDecoration(GridSpacingDecoration(interItemSpacing, columns))
        }
        // setupPreferences runs again for every value the returned LiveData emits while this
        // fragment is started.
        model.getGemUserPreferences().observe(this, Observer(this::setupPreferences))
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener { onSubmitClick() }
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        // Submit is disabled while loading, so it cannot trigger a second save during the first.
        requireView().findViewById<Button>(R.id.btnSubmit).apply {
            isEnabled = !isLoading
        }
    }

    /**
     * Receives the select-values result from the host; values that are not numbers are dropped,
     * and each tile's active flag is reset to match, so tiles left unchosen become inactive.
     */
    fun onSelectActivityResult(data: Intent) {
        selectedCategoryIds = parseFilterIntent(data).selectedValues.mapNotNull { it.toLongOrNull() }
        tilesCategories.forEach { it.active = selectedCategoryIds.contains(it.category.id) }
        updateTiles()
    }

    private fun setupPreferences(data: GemUserPreferencesResponse.Data) {
        setLoading(false)
        tilesCategories = data.tiles.categories
        minimumPreferences = data.minimumPreferences
        // The initial selection comes from data.categories rather than from the tiles, so ids
        // without a tile still reach getSelectedIds.
        selectedCategoryIds = data.categories.filter { it.active }.map { it.category.id }

        updateTiles()

        requireView().findViewById<TextView>(R.id.txtGemsPreferencesDescription).text =
            getString(R.string.gems_preferences_prompt_description, minimumPreferences)

        // Each click passes the merged selection at that moment, converted to strings, to the
        // picker.
        requireView().findViewById<LinearLayout>(R.id.btnSelectCategories).setOnClickListener {
            activity?.let {
                SelectValuesActivity.start(
                    activity = it,
                    title = getString(R.string.categories_title),
                    selectedValueIds = getSelectedIds().map { it.toString() }
                )
            }
        }
        (view as? NestedScrollView)?.let { it.post(RevealContentRunnable(it, this)) }
    }

    companion object {
        val tag: String = GemsUserPreferencesFragment::class.java.simpleName
    }

    /**
     * Fades in the action views that are hidden until data arrives; it calls requireView, so the
     * fragment must still have a view when it runs.
     */
    private class RevealContentRunnable(private val scrollView: NestedScrollView, private val fragment: GemsUserPreferencesFragment) : Runnable {
        override fun run() {
            TransitionManager.beginDelayedTransition(scrollView)
            fragment.requireView().findViewById<LinearLayout>(R.id.btnSelectCategories).apply { visibility = View.VISIBLE }
            fragment.requireView().findViewById<Button>(R.id.btnSubmit).apply { visibility = View.VISIBLE }
            fragment.requireView().findViewById<TextView>(R.id.txtGemsPreferencesAbout).apply { visibility = View.VISIBLE }
        }
    }

    private class CategoryNameComparator : Comparator<CategoryConfigurationDataItem> {
        override fun compare(lhs: CategoryConfigurationDataItem, rhs: CategoryConfigurationDataItem): Int {
            // compareValues treats a null name as smallest and otherwise uses the names' natural
            // order.
            return compareValues(lhs.category.name, rhs.category.name)
        }
    }
}
