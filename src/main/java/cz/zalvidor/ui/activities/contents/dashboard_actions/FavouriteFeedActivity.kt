/*
 * Shows a FavouriteFeedFragment as the screen's content through ABaseFragmentActivity.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import androidx.fragment.app.Fragment
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.profile_actions.FavouriteFeedFragment

/**
 * The products the user saved as favourite (a [FavouriteFeedFragment]).
 */
class FavouriteFeedActivity : ABaseFragmentActivity() {

    companion object {
        /**
         * The tag that getFragmentTag returns for the content fragment; it names the fragment, not
         * this activity.
         */
        private const val TAG = "FavouriteFeedFragment"
    }

    override fun getContentFragment(): Fragment = FavouriteFeedFragment.newInstance()

    override fun getFragmentTag() = TAG
}
