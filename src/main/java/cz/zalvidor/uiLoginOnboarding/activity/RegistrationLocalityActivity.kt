/*
 * Lets the user pick a municipality from a floating search view and hands it back to the caller as
 * an activity result. Typing in the view, or giving it focus, runs a name search in the
 * municipalities table with a limit of 10. The search runs on the IO scheduler and is delivered on
 * the main thread. The rows are mapped to suggestions and swapped into the view. Clicking a
 * suggestion returns it with RESULT_OK, and the home action returns RESULT_CANCELED.
 */
package cz.zalvidor.uiLoginOnboarding.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import app.resources.LayoutIds
import app.util.LocalitySearchHelper
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.models.search.LocalitySearchResult
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.utils.ui.IntentLauncher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_registration_locality.*

class RegistrationLocalityActivity : ABaseActivity() {

    @LayoutRes
    override val contentLayoutResId: Int = LayoutIds.activity_registration_locality

    /**
     * --------------------------------------------------- Initialization ---------------------------------------------------
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpSearchView()
    }

    private fun setUpSearchView() {
        floatingSearchView.setOnQueryChangeListener { _, newQuery ->
            generateHints(newQuery)
        }
        floatingSearchView.setOnFocusChangeListener(object : FloatingSearchView.OnFocusChangeListener {
            override fun onFocusCleared() {
                // no-op
            }

            override fun onFocus() {
                // On focus the current query is searched again, so existing text brings its
                // suggestions back and a blank query clears them.
                generateHints(floatingSearchView.query)
            }
        })
        floatingSearchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
                // The cast relies on every shown suggestion being a LocalitySearchResult, and any
                // other SearchSuggestion type would throw ClassCastException.
                val municipality = (searchSuggestion as LocalitySearchResult).result
                setMainLocalityAndFinish(municipality)
            }

            override fun onSearchAction(currentQuery: String) {
                // no-op
            }
        })
        floatingSearchView.setOnHomeActionClickListener {
            // The cancel result carries an empty Intent, so the caller finds no "result_locality"
            // extra.
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }
        // Focus is requested 500 ms after setup rather than at once, and gaining focus fires
        // onFocus, which runs generateHints on the current query.
        floatingSearchView.postDelayed({
            floatingSearchView.setSearchFocused(true)
        }, 500L)
    }

    /**
     * --------------------------------------------------- Search for localities ---------------------------------------------------
     */

    private fun generateHints(query: String) {
        // Empty or whitespace-only queries never reach the database and just empty the suggestion
        // list.
        if (query.isBlank()) {
            floatingSearchView.clearSuggestions()
        } else {
            // Each query change starts a new search limited to 10 rows, so typing a prefix shows
            // at most ten municipalities.
            subscribe(
                db.municipalitiesDao().searchMunicipalityByName(query, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(LocalitySearchHelper::prepareSearchResults),
                {
                    // Because of observeOn(mainThread), the suggestion list is replaced on the UI
                    // thread.
                    floatingSearchView?.swapSuggestions(it)
                },
                ::onError
            )
        }
    }

    /**
     * --------------------------------------------------- Set locality results ---------------------------------------------------
     */

    private fun setMainLocalityAndFinish(municipality: Municipality) {
        IntentLauncher.hideKeyboard(this)
        val intent = Intent().apply {
            // The caller must read the same "result_locality" key, and Municipality must be a type
            // putExtra accepts.
            putExtra("result_locality", municipality)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
