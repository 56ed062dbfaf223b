/*
 * Shows a CreditsFragment as the screen's content, tagged with CreditsFragment.tag, through
 * ABaseFragmentActivity's fragment hosting.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import androidx.fragment.app.Fragment
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.profile_actions.CreditsFragment

/**
 * The user's credits and their history (a [CreditsFragment]).
 */
class CreditsActivity : ABaseFragmentActivity() {

    override fun getContentFragment(): Fragment = CreditsFragment.newInstance()

    override fun getFragmentTag() = CreditsFragment.tag
}
