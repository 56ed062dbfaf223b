/*
 * Edits the nested filters of one composite filter, picked by its position in the filter list
 * passed in, through a `FeedFilterAdapter` with reset and submit buttons. `launch` starts it for a
 * result with request code 12. `submit` answers with `RESULT_OK`, the adapter's filters and the
 * same position, so the caller knows which composite the nested list belongs to.
 */
package cz.zalvidor.ui.activities.contents.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.mapping.FeedFilterAdapter
import cz.zalvidor.R
import cz.zalvidor.domain.enums.feed.FeedType
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.ui.activities.ABaseActivity

/**
 * The nested filters of one composite filter of a feed (e.g. the term), opened from the feed's shortcut above it.
 * Submitting returns them with the composite's position ("arg-changed-filters", "arg-composite-filter-position",
 * request 12), as the feed reads them.
 */
class CompositeFilterActivity : ABaseActivity() {

    override val contentLayoutResId: Int = R.layout.activity_composite_filter

    private lateinit var adapter: FeedFilterAdapter

    /**
     * -1 until `onCreate` reads the position extra; `submit` sends back whatever value it holds.
     */
    private var compositePosition = -1

    override fun shouldShowHomeButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_FILTERS, ARG_COMPOSITE_POSITION)

        val filters = intent.getParcelableArrayListExtra<ABaseFilterDataItem>(ARG_FILTERS) ?: arrayListOf()
        compositePosition = intent.getIntExtra(ARG_COMPOSITE_POSITION, -1)
        // `getOrNull` and the safe cast turn a bad position into null. For example, position 5 in
        // a list of 3, or an item that is not a composite, gives null, and the adapter then starts
        // with an empty list.
        val composite = filters.getOrNull(compositePosition) as? CompositeFilterDataItem
        // An explicit title extra wins; without one, the composite's label is used, and an empty
        // string if there is no composite.
        title = intent.getStringExtra(ARG_TITLE) ?: composite?.label.orEmpty()
        adapter = FeedFilterAdapter(composite?.filters ?: arrayListOf())

        findViewById<RecyclerView>(R.id.rvFilters).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<Button>(R.id.btnResetFilters).setOnClickListener { adapter.resetFilters() }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    private fun submit() {
        setResult(Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra(ARG_CHANGED_FILTERS, adapter.getFilters())
            .putExtra(ARG_COMPOSITE_POSITION, compositePosition))
        finish()
    }

    companion object {
        private const val ARG_FEED_TYPE = "arg-feed-type"
        private const val ARG_FEED_ID = "arg-feed-id"
        private const val ARG_TITLE = "arg-title"
        private const val ARG_FILTERS = "ARG_FILTERS"
        private const val ARG_CHANGED_FILTERS = "arg-changed-filters"
        private const val ARG_COMPOSITE_POSITION = "arg-composite-filter-position"

        fun launch(
            activity: Activity,
            feedType: FeedType,
            title: String,
            feedId: Long,
            filters: ArrayList<ABaseFilterDataItem>,
            compositePosition: Int
        ) {
            // Request code 12 is the one `FeedFilterActivity.onActivityResult` handles as a
            // composite result, reading the same two keys.
            activity.startActivityForResult(Intent(activity, CompositeFilterActivity::class.java).apply {
                putExtra(ARG_FEED_TYPE, feedType.name)
                putExtra(ARG_FEED_ID, feedId)
                putExtra(ARG_TITLE, title)
                putParcelableArrayListExtra(ARG_FILTERS, filters)
                putExtra(ARG_COMPOSITE_POSITION, compositePosition)
            }, 12)
        }
    }
}
