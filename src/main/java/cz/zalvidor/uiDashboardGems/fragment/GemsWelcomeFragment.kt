/*
 * Shows the onboarding welcome screen, where either of its two submit buttons asks
 * GemsOnboardingActivity to move past the welcome step, and Home closes the hosting activity.
 */
package cz.zalvidor.uiDashboardGems.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.uiDashboardGems.activity.GemsOnboardingActivity
import cz.zalvidor.uiDashboardGems.R

class GemsWelcomeFragment : ABaseFragment() {

    /**
     * Does nothing when the host is not a GemsOnboardingActivity.
     */
    private fun goToNext() {
        (activity as? GemsOnboardingActivity)?.finishWelcomeScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gems_onboarding_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btnSubmitTop).setOnClickListener {
            goToNext()
        }
        requireView().findViewById<Button>(R.id.btnSubmitBottom).setOnClickListener {
            goToNext()
        }
    }

    override fun provideUpNavigation(): Boolean {
        return true
    }

    /**
     * Home finishes the hosting activity, so it leaves the whole onboarding flow from this screen.
     */
    override fun onHomePressed() {
        activity?.finish()
    }
}
