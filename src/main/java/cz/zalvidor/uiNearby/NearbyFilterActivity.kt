/*
 * Lets the user choose categories for the nearby products filter and saves the choice. onCreate
 * shows a placeholder list, then observes the view model's categories, and setupData puts them
 * into the real adapter. Submitting hands the adapter's data set to the view model, and the
 * activity returns RESULT_OK and finishes only once the save LiveData emits. A
 * NearbyClusterException passed to onError becomes a dialog saying nothing is selected, while
 * other errors go to the base handling.
 */
package cz.zalvidor.uiNearby

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import app.ui.adapters.categories.CategoryPlaceholder
import com.afollestad.materialdialogs.MaterialDialog
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.views.DividerDecoration
import cz.zalvidor.uiNearby.adapters.NearbyFilterCategoryAdapter
import cz.zalvidor.uiNearby.categoryswitch.NearbyClusterException
import cz.zalvidor.uiNearby.search.NearbyFilterViewModel
import cz.zalvidor.utils.debug.logError
import kotlinx.android.synthetic.main.activity_nearby_filter.*

/**
 * Nearby products filter
 */
class NearbyFilterActivity : ABaseActivityVM<NearbyFilterViewModel>() {

    override val contentLayoutResId = R.layout.activity_nearby_filter

    // Stays null until categories first arrive, so onSubmitClick uses it to detect a submit made
    // before loading finished.
    private var nearbyFilterCategoryAdapter: NearbyFilterCategoryAdapter? = null

    //region lifecycle
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rvNearbyFilter.addItemDecoration(DividerDecoration(this, false, true))
        // Placeholder adapter until the categories are loaded
        rvNearbyFilter.adapter = CategoryPlaceholder()

        btnSubmit.setOnClickListener { onSubmitClick() }
        model.getData().observe(this, Observer(::setupData))
    }
    //endregion lifecycle

    private fun onSubmitClick() {
        // With no categories loaded, nothing is saved and the screen closes without setting a
        // result.
        if (nearbyFilterCategoryAdapter == null) {
            logError("nearbyFilterCategoryAdapter is null")
            finish()
            return
        }
        analytics.track(ButtonActions.NEARBY_CATEGORY_FILTER_CONFIRM)
        // Finishing waits until the returned LiveData emits, so the screen stays open while
        // saving.
        model.saveSelectedCategories(nearbyFilterCategoryAdapter!!.dataSet)
                .observe(this, Observer { selectedCategoriesSaved() })
    }

    private fun selectedCategoriesSaved() {
        // No data Intent is attached, so the caller only learns that saving finished.
        setResult(RESULT_OK, null)
        finish()
    }

    private fun setupData(categories: List<Category>) {
        loading = false
        // The first delivery replaces the placeholder adapter, and later deliveries reuse the
        // adapter and redraw the whole list.
        if (nearbyFilterCategoryAdapter == null) {
            nearbyFilterCategoryAdapter = NearbyFilterCategoryAdapter(categories)
            rvNearbyFilter.adapter = nearbyFilterCategoryAdapter
        } else {
            nearbyFilterCategoryAdapter?.setItems(categories)
            nearbyFilterCategoryAdapter?.notifyDataSetChanged()
        }
    }

    override fun onError(throwable: Throwable) {
        if (throwable is NearbyClusterException) {
            showNoCategorySelectedError()
        } else {
            super.onError(throwable)
        }
    }


    private fun showNoCategorySelectedError() {
        MaterialDialog(this).apply {
            message(res = R.string.nearby_filter_nothing_selected_dialog_message)
            positiveButton(res = android.R.string.ok, click = { it.dismiss() })
        }.show()
    }

    override fun provideUpNavigationByActivity(): Boolean = true

}
