/*
 * Hosts the login flow as fragments swapped in one container. onCreate adds LoginFragment as the
 * root on a fresh start only. The public show methods open the two-factor, forgotten-password and
 * registration fragments through showFragment. That call attaches any shared-element transition
 * pairs, replaces the container and pushes the change onto the back stack, so Back returns to the
 * previous fragment. The companion start launches the activity carrying the caller's extras.
 */
package cz.zalvidor.uiLoginOnboarding.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.uiLoginOnboarding.R
import cz.zalvidor.uiLoginOnboarding.fragment.ForgottenPasswordFragment
import cz.zalvidor.uiLoginOnboarding.fragment.LoginFragment
import cz.zalvidor.uiLoginOnboarding.fragment.RegistrationFragment
import cz.zalvidor.uiLoginOnboarding.fragment.TwoFactorAuthFragment
import app.util.holder.Holder
import cz.zalvidor.utils.ui.transitions.SharedElementTransitions

class LoginActivity : ABaseActivity() {
    override val contentLayoutResId: Int = R.layout.activity_login

    fun showTwoFactorAuthorizationFragment(bundle: Bundle) {
        showFragment(TwoFactorAuthFragment.newInstance(bundle), TwoFactorAuthFragment.tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores its fragments, so adding again would
        // stack a duplicate LoginFragment.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // Added without addToBackStack, so Back from the root fragment leaves the activity.
            transaction.add(R.id.fragment_container, LoginFragment.newInstance(), LoginFragment.tag)
            transaction.commit()
        }
        observeMessages(messageHolder)
    }

    fun showForgottenPasswordFragment(bundle: Bundle, vararg transitionPairs: Pair<View, String>) {
        showFragment(ForgottenPasswordFragment.newInstance(bundle), ForgottenPasswordFragment.tag, *transitionPairs)
    }

    fun showRegistrationForm(vararg transitionPairs: Pair<View, String>) {
        showFragment(RegistrationFragment.newInstance(), RegistrationFragment.tag, *transitionPairs)
    }

    private fun showFragment(fragment: Fragment, backStackTag: String, vararg transitionPairs: Pair<View, String>) {
        val transaction = supportFragmentManager.beginTransaction()
        // Shared elements must be registered on the same transaction before commit for the
        // transition to apply.
        SharedElementTransitions.addSharedElements(Holder(transaction), *transitionPairs)
        transaction.replace(R.id.fragment_container, fragment, backStackTag)
        // The same tag names both the fragment and its back-stack entry, so popping by tag finds
        // it.
        transaction.addToBackStack(backStackTag)
        transaction.commit()
    }

    override fun logScreenAutomatically() = false

    companion object {
        fun start(activity: Activity, extras: Bundle?) {
            val intent = Intent(activity, LoginActivity::class.java)
            // With null extras the intent is started without any.
            extras?.let { intent.putExtras(it) }
            activity.startActivity(intent)
        }
    }
}
