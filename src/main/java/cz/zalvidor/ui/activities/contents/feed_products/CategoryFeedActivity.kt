/*
 * Opens a product feed for one category. The companion packs the category id, name and filter list
 * into Intent extras. getContentFragment later reads them back to build a CategoryFeedFragment.
 * The up arrow either navigates up inside the app or finishes the activity, depending on
 * canNavigateUpInApp.
 */
package cz.zalvidor.ui.activities.contents.feed_products

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.Fragment
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.feed_products.CategoryFeedFragment
import cz.zalvidor.utils.ui.IntentLauncher

class CategoryFeedActivity : ABaseFragmentActivity() {

    companion object {

        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_CATEGORY_NAME = "ARG_CATEGORY_NAME"
        private const val ARG_FILTERS = "ARG_FILTERS"

        /**
         * Filters default to an empty list, so the filters extra is always written even when the
         * caller passes none.
         */
        fun start(context: Context, categoryId: Long, categoryName: String, filters: ArrayList<ABaseFilterDataItem> = arrayListOf()) =
            context.startActivity(
                createIntent(context, categoryId, categoryName, filters)
            )

        fun createIntent(context: Context, categoryId: Long, categoryName: String, filters: ArrayList<ABaseFilterDataItem>) =
            Intent(context, CategoryFeedActivity::class.java).apply {
                putExtra(ARG_CATEGORY_ID, categoryId)
                putExtra(ARG_CATEGORY_NAME, categoryName)
                putParcelableArrayListExtra(ARG_FILTERS, filters)
            }
    }

    override fun getContentFragment(): Fragment {
            // The return value is not used. The next line's !! throws if the activity was started
            // with no extras at all.
            getListOfExtrasNotNull(ARG_CATEGORY_ID, ARG_CATEGORY_NAME, ARG_FILTERS)
            val extrasNotNull = intent.extras!!

            val categoryId = extrasNotNull.getLong(ARG_CATEGORY_ID)
            // The empty default applies only when the key is missing or mapped to null.
            val categoryName = extrasNotNull.getString(ARG_CATEGORY_NAME, "")
            // This can be null if the filters extra is absent; it is passed to the fragment
            // unchanged.
            val initialFilters = extrasNotNull.getParcelableArrayList<ABaseFilterDataItem>(ARG_FILTERS)

            return CategoryFeedFragment.newInstance(categoryId, categoryName, initialFilters)
        }

    override fun getFragmentTag() = CategoryFeedFragment.TAG

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (canNavigateUpInApp()) IntentLauncher.navigateUp(this)
                else finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // True marks the home press as consumed; every other item returns the superclass result
        // instead.
        return true
    }
}
