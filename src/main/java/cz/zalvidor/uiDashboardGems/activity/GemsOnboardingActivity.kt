/*
 * Runs the Gems onboarding flow as a series of fragments swapped into one container, starting with
 * a welcome screen. Fragments move the flow forward by calling this activity's public step
 * methods, and each step after the welcome screen is pushed onto the back stack. The step after
 * the welcome screen depends on the view model's phone verification flag. Finishing signs the user
 * up and opens GemActivity. Server errors can send the user back to an earlier step, and activity
 * results are passed to the preferences fragment, which is found by its tag.
 */
package cz.zalvidor.uiDashboardGems.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.res2.R
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.uiDashboardGems.fragment.GemsPhoneVerificationFragment
import cz.zalvidor.uiDashboardGems.fragment.GemsUserInfoFragment
import cz.zalvidor.uiDashboardGems.fragment.GemsUserPreferencesFragment
import cz.zalvidor.uiDashboardGems.fragment.GemsWelcomeFragment
import app.gems.viewmodel.GemsOnboardingViewModel
import cz.zalvidor.utils.ui.IntentLauncher

class GemsOnboardingActivity : ABaseActivityVM<GemsOnboardingViewModel>() {

    override val contentLayoutResId = R.layout.activity_gems_onboarding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The welcome screen is committed without a back-stack entry, so it is the root and later
        // steps pop back to it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, GemsWelcomeFragment())
            .commit()
    }

    fun finishOnboarding() {
        // Each value the returned LiveData emits starts GemActivity and closes this activity.
        model.signUpGems().observe(this, Observer {
            GemActivity.start(this)
            finish()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.getItemId()) {
        // Up navigation is used when it is enabled, otherwise the activity just closes; returning
        // true marks the item as handled.
        android.R.id.home -> {
            if (isNavigationUpEnabled()) {
                IntentLauncher.navigateUp(this)
            } else {
                finish()
            }
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    fun finishWelcomeScreen() {
        // Phone verification is shown only when the model reports the phone as unverified;
        // otherwise that step is skipped.
        if (!model.phoneVerified) {
            goToPhoneVerification()
        } else {
            goToUserInfoScreen()
        }
    }

    fun goToUserInfoScreen() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, GemsUserInfoFragment())
            .addToBackStack(GemsUserInfoFragment.tag)
            .commit()
    }

    private fun goToPhoneVerification() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, GemsPhoneVerificationFragment())
            .addToBackStack(GemsPhoneVerificationFragment.getTag())
            .commit()
    }

    fun goToUserPreferencesScreen() {
        // Only this step is added with a tag, which onActivityResult needs in order to find the
        // fragment again.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, GemsUserPreferencesFragment(), GemsUserPreferencesFragment.tag)
            .addToBackStack(GemsUserPreferencesFragment.tag)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with request code 1, RESULT_OK and non-null data goes to the preferences
        // fragment; anything else, such as a cancel or null data, goes to the superclass.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            supportFragmentManager.findFragmentByTag(GemsUserPreferencesFragment.tag)?.let { fragment ->
                if (fragment is GemsUserPreferencesFragment) {
                    fragment.onSelectActivityResult(data)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onError(throwable: Throwable) {
        // Some server error codes send the user back to the step with the missing data
        if (throwable is ResponseException) {
            throwable.response?.let {
                if (it.isAppErrorCode("not-enough-preferences")) {
                    showMessage(throwable.userMessage)
                    goToUserPreferencesScreen()
                } else if (it.isAppErrorCode("required-data-missing")) {
                    showMessage(throwable.userMessage)
                    goToUserInfoScreen()
                }
            }
        }
        // The superclass handler runs for every error, including the ones that were sent back to
        // an earlier step above.
        super.onError(throwable)
    }

    companion object {
        fun start(
            context: Context,
            startedFromDeepLink: Boolean
        ) {
            val extras = bundleOf(
                "arg_started_from_deep_link" to startedFromDeepLink
            )
            IntentLauncher.startActivity(context, GemsOnboardingActivity::class.java, extras)
        }
    }
}
