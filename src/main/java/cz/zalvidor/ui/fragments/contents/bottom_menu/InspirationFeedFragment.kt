/*
 * Fills the paged base fragment with InspirationFeedViewModel's items and switches between
 * browsing and searching. setSearchMode keeps the search field, its focus, the model's mode and
 * the options menu in step. The model drives the rest through LiveData: a clear signal resets the
 * pagination, and a flash news item opens a dialog. The first request starts in onCreate, before
 * any view exists.
 */
package cz.zalvidor.ui.fragments.contents.bottom_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.res.MenuIds
import app.res.ViewIds
import app.resources.AppStrings as StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.notifications.FlashNewsEvent
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.network.responses.flash_news.FlashNewsDataItem
import cz.zalvidor.extensions.mapDefaultFeed
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import cz.zalvidor.ui.view_models.contents.bottom_menu.InspirationFeedViewModel
import kotlinx.android.synthetic.main.fragment_inspiration_feed.*

/**
 * MainActivity's first tab: the inspiration feed of products, page by page. Its search menu shows the search field and
 * the feed then lists the products matching the keyword the user submits; the field's home arrow or back returns to the
 * inspiration. A flash news of the server is shown once in a dialog and marked read when the user closes it.
 */
class InspirationFeedFragment : ABasePaginationFeedFragment<InspirationFeedViewModel, FeedItemWrapper>() {

    companion object {
        val TAG: String = InspirationFeedFragment::class.java.simpleName

        fun newInstance() = InspirationFeedFragment()
    }

    // Picks the empty text by mode: the feed's own text outside search, the empty-keyword text for
    // a blank query such as "  ", and otherwise the no-results text.
    override val emptyDataText: Int
        get() = when {
            !model.isInSearchMode() -> R.string.feed_empty_data
            // The base class asks for this text only after checking that the fragment still has a
            // view, which this search field lookup needs.
            viewFloatingSearch.query.isBlank() -> StringIds.feed_search_empty_data_empty_keyword
            else -> StringIds.feed_search_empty_data
        }

    // No placeholders, so the feed area stays empty while the first page loads.
    override val placeholderItems: List<Item> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers are tied to the fragment's lifecycle rather than the view's, so they are
        // registered once and survive view recreation.
        model.getClearFeedLiveData().observe(this, Observer { resetPagination() })
        model.getFlashNewsData().observe(this, Observer(::showFlashNews))
        // The request runs once per fragment instance; the base class attaches its data observer
        // later, in onViewCreated.
        model.startDataRequest()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_inspiration_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the view is recreated, the field's visibility is restored from the model's mode.
        viewFloatingSearch.isVisible = model.isInSearchMode()
        viewFloatingSearch.setOnHomeActionClickListener { setSearchMode(false) }
        viewFloatingSearch.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {}

            // A submitted query goes to the model, while a clicked suggestion is ignored.
            override fun onSearchAction(currentQuery: String) = model.updateKeyword(currentQuery)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The search menu exists only outside search mode; invalidateOptionsMenu in setSearchMode
        // rebuilds it whenever the mode changes.
        if (!model.isInSearchMode()) inflater.inflate(MenuIds.menu_inspiration_feed, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        ViewIds.menu_search -> {
            setSearchMode(true)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // Back is consumed (true) only while searching, and then it leaves search mode.
    override fun onBackPressed() = model.isInSearchMode().also { if (it) setSearchMode(false) }

    override fun mapToGroupieItems(items: List<FeedItemWrapper>): List<Item> =
        mapDefaultFeed(items, sourceScreen = SourceScreen.UNKNOWN)

    private fun setSearchMode(inSearchMode: Boolean) {
        // Only leaving search clears the typed query; entering search keeps whatever the field
        // holds.
        if (!inSearchMode) viewFloatingSearch.clearQuery()
        viewFloatingSearch.isVisible = inSearchMode
        viewFloatingSearch.setSearchFocused(inSearchMode)
        model.setSearchMode(inSearchMode)
        activity?.invalidateOptionsMenu()
    }

    private fun showFlashNews(news: FlashNewsDataItem) {
        // The news is logged as seen when shown, but marked read only on dismissal, whether by OK
        // or any other way.
        analytics.logFlashNewsSeen(FlashNewsEvent(news.hash, news.text))
        MaterialDialog(requireContext()).show {
            title(text = news.title)
            message(text = news.text)
            positiveButton(android.R.string.ok)
            onDismiss { model.markFlashMessageAsRead(news.hash) }
        }
    }
}
