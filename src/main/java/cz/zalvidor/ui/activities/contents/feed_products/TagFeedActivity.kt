/*
 * Opens a product feed for one tag, identified by an ident string and a display name. start hands
 * the launch to IntentLauncher with a bundle of extras. getContentFragment reads those extras to
 * build a TagFeedFragment. The up arrow behaves as in the category feed: in-app up navigation when
 * possible, otherwise finish.
 */
package cz.zalvidor.ui.activities.contents.feed_products

import android.content.Context
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.feed_products.CategoryFeedFragment
import cz.zalvidor.ui.fragments.contents.feed_products.TagFeedFragment
import cz.zalvidor.utils.ui.IntentLauncher

class TagFeedActivity : ABaseFragmentActivity() {

    companion object {

        private const val ARG_TAG_IDENT = "ARG_TAG_IDENT"
        private const val ARG_TAG_NAME = "ARG_TAG_NAME"

        /**
         * startedFromDeepLink is used twice: it is stored in the bundle under a literal key, and
         * it is also passed as the last argument to startActivityMaybeNewTask.
         */
        fun start(context: Context, tagIdent: String, tagName: String, startedFromDeepLink:Boolean = false) {
            IntentLauncher.startActivityMaybeNewTask(
                context,
                TagFeedActivity::class.java,
                bundleOf(
                    ARG_TAG_IDENT to tagIdent,
                    ARG_TAG_NAME to tagName,
                    "arg_started_from_deep_link" to startedFromDeepLink
                ),
                (startedFromDeepLink)
            )
        }
    }

    override fun getContentFragment(): Fragment {
            // The result is ignored. The next line's !! throws when the intent carries no extras.
            getListOfExtrasNotNull(ARG_TAG_IDENT, ARG_TAG_NAME)
            val extras = intent.extras!!
            // A missing or null ident or name becomes an empty string rather than failing.
            val tagIdent = extras.getString(ARG_TAG_IDENT, "")
            val tagName = extras.getString(ARG_TAG_NAME, "")

            return TagFeedFragment.newInstance(tagIdent, tagName)
        }

    /**
     * The tag returned here is CategoryFeedFragment.TAG, the same one CategoryFeedActivity
     * returns.
     */
    override fun getFragmentTag() = CategoryFeedFragment.TAG

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (canNavigateUpInApp()) IntentLauncher.navigateUp(this)
                else finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the home item, which is reported as handled.
        return true
    }
}
