package cz.zalvidor.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.pagination.PaginationViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.models.feed.FeedItemId

/**
 * A paged feed (layout fragment_feed): header and message sections above the feed's items, placeholders while
 * the first page loads, the next page when the list is scrolled near its end, an empty state when nothing came.
 * The subclass starts the first request and maps the model's items to rows.
 */
abstract class ABasePaginationFeedFragment<VM : PaginationViewModel<FeedItem, *>, FeedItem : FeedItemId> : ABaseFragmentVM<VM>() {

    /**
     * Only LOADED allows the next page. The other states mark a request still running.
     */
    enum class PaginationLoad { FROM_SWIPE, FROM_RESET, FROM_INFINITE, LOADED }

    /** A feed adapter whose headers stand above the feed's rows. */
    inner class FeedAdapter : GroupAdapter<GroupieViewHolder>() {
        fun updateHeaders(headers: List<Item>) {
            headerSection.update(headers)
        }
    }

    protected abstract val emptyDataText: Int

    protected abstract val placeholderItems: List<Item>

    protected abstract fun mapToGroupieItems(items: List<FeedItem>): List<Item>

    /** Sets the picture of the empty state; false hides the picture. */
    protected open fun setPlaceholderEmptyData(imgEmptyData: ImageView): Boolean = false

    val viewModel: VM
        get() = model

    /** The title the screen shows while this feed is visible. */
    protected var fragmentTitle: String = ""
        set(value) {
            field = value
            setTitle(value)
        }

    protected val headerSection = Section()
    protected val messageSection = Section()
    private val feedSection = Section()

    /**
     * Section order is the order on screen: headers, then messages, then the feed.
     */
    protected val groupieFeedAdapter = FeedAdapter().apply {
        add(headerSection)
        add(messageSection)
        add(feedSection)
    }

    /**
     * Starts as FROM_RESET so scrolling asks for no page before the first one arrives.
     */
    private var paginationLoad = PaginationLoad.FROM_RESET

    /** The last page the feed has shown, so a page handed again to a new view is not added twice. */
    private var lastFeedData: List<FeedItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvFeed = view.findViewById<RecyclerView>(R.id.rvFeed)
        val layoutManager = LinearLayoutManager(context)
        rvFeed.layoutManager = layoutManager
        rvFeed.adapter = groupieFeedAdapter
        rvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // itemCount counts header and message rows too. With 20 rows, the last visible
                // position 17 or more counts as near the end.
                val nearEnd = layoutManager.findLastVisibleItemPosition() >= groupieFeedAdapter.itemCount - 3
                // Pages load only on downward scrolling and never while a request is running.
                if (dy > 0 && nearEnd && paginationLoad == PaginationLoad.LOADED && model.hasDataToUpdate()) {
                    paginationLoad = PaginationLoad.FROM_INFINITE
                    model.update(false)
                }
            }
        })
        // A new view shows the title set while no view existed.
        if (fragmentTitle.isNotEmpty()) {
            setTitle(fragmentTitle)
        }
        // The sections are fields and outlive the view. Only an empty feed is reset, and
        // lastFeedData is cleared so the model's current page is shown.
        if (feedSection.itemCount == 0) {
            lastFeedData = null
            clearFeedAndStartLoading()
        }
        model.data.observe(viewLifecycleOwner, Observer {
            // A new observer receives the same list again. The identity check keeps that page from
            // being appended twice.
            if (it !== lastFeedData) {
                lastFeedData = it
                // The first page replaces the rows; later pages are appended.
                setupFeedData(it, model.isFirstPage)
            }
        })
    }

    /** Empties the feed and shows its placeholders until the first page comes. */
    protected open fun clearFeedAndStartLoading() {
        showEmptyData(false)
        feedSection.update(placeholderItems)
    }

    protected open fun setupFeedData(data: List<FeedItem>, clearData: Boolean) {
        val items = mapToGroupieItems(data)
        if (clearData) {
            feedSection.update(items)
        } else {
            feedSection.addAll(items)
        }
        paginationLoad = PaginationLoad.LOADED
        setLoading(false)
        // The empty state follows the feed rows only, not headers or messages.
        showEmptyData(feedSection.itemCount == 0)
    }

    /** The next data starts a new feed. */
    protected fun resetPagination() {
        // Until the next data arrives, scrolling fetches nothing.
        paginationLoad = PaginationLoad.FROM_RESET
        lastFeedData = null
        clearFeedAndStartLoading()
    }

    /** Loads the feed again from its first page. */
    protected fun refreshBackendItems() {
        model.update(true)
    }

    protected fun setArgumentKeys(vararg keys: String) {
        checkArgs(*keys)
    }

    /**
     * Made public so other classes can log the screen.
     */
    public override fun logScreen() {
        super.logScreen()
    }

    override fun setLoading(isLoading: Boolean) {
        if (viewLoading != null) {
            super.setLoading(isLoading)
        }
    }

    private fun showEmptyData(isEmpty: Boolean) {
        val view = view ?: return
        view.findViewById<View>(R.id.containerEmptyData).visibility = if (isEmpty) View.VISIBLE else View.GONE
        if (isEmpty) {
            view.findViewById<TextView>(R.id.txtEmptyData).setText(emptyDataText)
            val imgEmptyData = view.findViewById<ImageView>(R.id.imgEmptyData)
            imgEmptyData.visibility = if (setPlaceholderEmptyData(imgEmptyData)) View.VISIBLE else View.GONE
        }
    }
}
