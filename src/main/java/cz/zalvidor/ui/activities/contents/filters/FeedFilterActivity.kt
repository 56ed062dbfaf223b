/*
 * Edits a feed's filters and shows on the submit button the count of products they give.
 * `onCreate` hands the feed type, id and top-level filters to the view model, then gives the
 * adapter either those filters or the nested filters of the composite at the position extra. Each
 * adapter change, after 300 ms without further changes, reloads the count. Results from value
 * pickers (1), composite screens (12) and a locality pick (13) are passed into the adapter.
 * `submit` returns either the whole list under `ARG_FILTERS` or the nested list with its position,
 * depending on how the screen was opened.
 */
package cz.zalvidor.ui.activities.contents.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.handleFilterError
import app.filter.mapping.FeedFilterAdapter
import app.filter.parseFilterIntent
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.enums.feed.FeedType
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.feed.FeedFilterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * The filters of a product feed: one row per filter, the count of products they give on the submit button.
 * Submitting returns the filters to the feed ("ARG_FILTERS", request 6). A composite filter opens this screen
 * again over its nested filters and returns them ("arg-changed-filters", "arg-composite-filter-position", request 12).
 */
class FeedFilterActivity : ABaseActivityVM<FeedFilterViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_feed_filter

    private lateinit var adapter: FeedFilterAdapter

    /**
     * `NO_COMPOSITE` (-1) means the top-level filters are edited; any other value is the index in
     * `mainFilters` of the composite being edited.
     */
    private var compositePosition = NO_COMPOSITE

    override fun shouldShowHomeButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing feed type falls back to `CATEGORY`; `valueOf` throws on a name that is not an
        // enum constant.
        val feedType = FeedType.valueOf(intent.getStringExtra(ARG_FEED_TYPE) ?: FeedType.CATEGORY.name)
        val feedId = intent.getLongExtra(ARG_FEED_ID, -1L)
        val mainFilters = intent.getParcelableArrayListExtra<ABaseFilterDataItem>(ARG_FILTERS) ?: arrayListOf()
        compositePosition = intent.getIntExtra(ARG_COMPOSITE_POSITION, NO_COMPOSITE)
        // The model always receives the top-level list, even when a composite is edited, so the
        // count is computed over the whole filter set.
        model.setFeedParams(feedType, feedId, mainFilters)

        // With -1 or an index that is not a composite, `getOrNull` or the cast yields null and the
        // screen works on the top-level filters.
        val composite = mainFilters.getOrNull(compositePosition) as? CompositeFilterDataItem
        title = composite?.label ?: getString(R.string.menu_filter)
        // In composite mode the adapter edits the composite's own nested list, not a copy of the
        // top-level one.
        adapter = FeedFilterAdapter(composite?.filters ?: mainFilters)

        findViewById<RecyclerView>(R.id.rvFilters).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        findViewById<Button>(R.id.btnResetFilters).setOnClickListener { adapter.resetFilters() }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener { submit() }

        // `debounce` waits for 300 ms of quiet, so several quick changes cause one count load.
        // `observeOn` brings the result back to the main thread, because debounce emits on another
        // scheduler.
        subscribeWithLifecycle(adapter.getFiltersChangedObservable()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()), { loadProductCount() }, ::onError)
        // The first count is loaded for the filters as they arrived, before any change.
        loadProductCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results that carry data are dispatched here; everything else, including
        // unknown request codes, goes to the base class.
        if (data != null && resultCode == Activity.RESULT_OK) when (requestCode) {
            1 -> {
                val (filterName, selectedValues) = parseFilterIntent(data)
                adapter.onSelectValuesResult(filterName, selectedValues)
            }
            12 -> {
                val changedFilters = data.getParcelableArrayListExtra<ABaseFilterDataItem>(ARG_CHANGED_FILTERS) ?: arrayListOf()
                // A missing position arrives as -1.
                adapter.onCompositeFilterStateResult(changedFilters, data.getIntExtra(ARG_COMPOSITE_POSITION, -1))
            }
            13 -> adapter.onLocalityChangedResult(data.getParcelableExtra<Municipality>("result_locality"))
            else -> super.onActivityResult(requestCode, resultCode, data)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onError(throwable: Throwable) {
        // `handleFilterError` reports whether it handled the error; only unhandled errors reach
        // the base handler.
        if (!handleFilterError(this, adapter, throwable)) {
            super.onError(throwable)
        }
    }

    fun onCompositeFilterSelected(item: CompositeFilterDataItem) {
        // `indexOf` compares with `equals`. An item not found gives -1, which the nested screen
        // treats as `NO_COMPOSITE` and opens over the top-level filters.
        val position = model.mainFilters.indexOf(item)
        startActivityForResult(Intent(this, FeedFilterActivity::class.java).apply {
            // Copying all extras keeps the feed type, id and top-level filters, so the nested
            // screen sets up its model the same way; only the position is overwritten.
            putExtras(intent)
            putExtra(ARG_COMPOSITE_POSITION, position)
        }, 12)
    }

    private fun loadProductCount() {
        // The count returned is formatted into the submit button's text.
        model.getFeedData(model.mainFilters).observe(this, Observer { count ->
            findViewById<Button>(R.id.btnSubmit).text = getString(R.string.feed_filter_show_products, count)
        })
    }

    private fun submit() {
        val result = Intent()
        // The result key tells the caller which kind of answer it got. Request 6 callers read
        // `ARG_FILTERS`, while request 12 callers read the changed list and its position.
        if (compositePosition == NO_COMPOSITE) {
            result.putParcelableArrayListExtra(ARG_FILTERS, adapter.getFilters())
        } else {
            result.putParcelableArrayListExtra(ARG_CHANGED_FILTERS, adapter.getFilters())
            result.putExtra(ARG_COMPOSITE_POSITION, compositePosition)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        private const val ARG_FEED_TYPE = "arg-feed-type"
        private const val ARG_FEED_ID = "arg-feed-id"
        private const val ARG_FILTERS = "ARG_FILTERS"
        private const val ARG_CHANGED_FILTERS = "arg-changed-filters"
        private const val ARG_COMPOSITE_POSITION = "arg-composite-filter-position"
        private const val NO_COMPOSITE = -1

        fun start(activity: Activity, categoryId: Long, filters: ArrayList<ABaseFilterDataItem>, feedType: FeedType = FeedType.CATEGORY) {
            // Request code 6 identifies the top-level filter result; the composite position extra
            // is left out, so the screen opens in top-level mode.
            activity.startActivityForResult(Intent(activity, FeedFilterActivity::class.java).apply {
                putExtra(ARG_FEED_TYPE, feedType.name)
                putExtra(ARG_FEED_ID, categoryId)
                putParcelableArrayListExtra(ARG_FILTERS, filters)
            }, 6)
        }
    }
}
