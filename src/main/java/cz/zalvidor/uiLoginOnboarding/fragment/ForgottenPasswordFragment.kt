/*
 * Password-reset screen: the user enters an email, it is validated, and the view model's
 * sendRequest is called. When the returned LiveData emits, the form layout is swapped for the
 * "mail sent" layout. setLoading hides the submit button and disables the email inputs while a
 * request runs. onError re-enables them before the base class handles the error. A request starts
 * either from the submit button, after a connectivity check, or from the keyboard Done action,
 * which skips that check.
 */
package cz.zalvidor.uiLoginOnboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer

import app.transitions.FragmentTransitionHolder
import app.util.ImeActions

import com.jakewharton.rxbinding2.widget.RxTextView

import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.uiLoginOnboarding.R
import ui.loginonboarding.viewmodel.ForgottenPasswordViewModel
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.ui.ScrollToViewDelegate
import cz.zalvidor.utils.ui.transitions.AnimationUtils
import cz.zalvidor.utils.ui.transitions.SharedElementTransitions
import cz.zalvidor.utils.ui.transitions.TransitionFactory

import kotlinx.android.synthetic.main.fragment_forgotten_password.*

class ForgottenPasswordFragment : ABaseFragmentVM<ForgottenPasswordViewModel>() {

    companion object {
        /**
         * Any bundle is stored as the fragment arguments; an "ARG_MAIL" string in it pre-fills the
         * email field in onViewCreated. Transitions are configured before the fragment is
         * returned.
         */
        fun newInstance(bundle: Bundle): ForgottenPasswordFragment {
            val fragment = ForgottenPasswordFragment()
            fragment.arguments = bundle
            SharedElementTransitions.setupFragmentTransitions(FragmentTransitionHolder(fragment))
            return fragment
        }

        val tag: String = ForgottenPasswordFragment::class.java.simpleName
    }

    // Only the title and description take part in the enter animation. A restart shows them at
    // once, and the first entry reveals them in cascade.
    private fun createVisibilingEvents(): Array<AnimationUtils.CascadeEvent> {
        val views = arrayOf<View>(
            txtForgotTitle,
            txtForgotDescription
        )

        return AnimationUtils.createVisibilingEvents(*views)
    }

    override fun onRestartEnterAnimation() {
        super.onRestartEnterAnimation()

        AnimationUtils.callImmediately(*createVisibilingEvents())
    }

    override fun onStartEnterAnimation() {
        super.onStartEnterAnimation()

        AnimationUtils.callInCascade(focusableParent, TransitionFactory.createDecelerateTransition(), *createVisibilingEvents())
    }

    override fun provideUpNavigation(): Boolean {
        return true
    }

    // Hiding the submit button while loading stops it being pressed again until loading is
    // cleared.
    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)

        btnSubmit.visibility = if (isLoading) View.GONE else View.VISIBLE
        tilMail.isEnabled = !isLoading
        etMail.isEnabled = !isLoading
    }

    override fun onError(throwable: Throwable) {
        // Loading is cleared before the base handling, so the form can be used again after a
        // failed request.
        setLoading(false)
        super.onError(throwable)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgotten_password, container, false)
    }

    private fun showSentState() {
        llForgottenPass.visibility = View.GONE
        llMailSent.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle("")

        btnSubmit.setOnClickListener { onSubmitClick() }

        plusAssign(ScrollToViewDelegate(scrollView, btnSubmit, etMail).disposable)

        // With no arguments or no "ARG_MAIL" entry, the email field keeps its layout default.
        arguments?.let {
            it.getString("ARG_MAIL")?.let { mail ->
                etMail.setText(mail)
            }
        }

        // The Done action calls startRequest directly, so the network check in onSubmitClick is
        // not made on this path.
        watch(
                RxTextView.editorActionEvents(etMail)
                        .filter { ImeActions.isImeDone(it, EditorInfo.IME_ACTION_DONE) },
                { startRequest() },
                this::onError
        )
    }

    fun onSubmitClick() {
        // The click is logged before the connectivity check, so it is recorded even when offline.
        analytics.logButton(ButtonActions.SEND_FORGOTTEN_PASSWORD)
        if (NetworkUtils.isConnectedOrShowDialog(context)) {
            startRequest()
        }
    }

    private fun startRequest() {
        val mail = etMail.text.toString()
        // An invalid address leaves loading off and sends nothing; validate is given tilMail as
        // well as the text.
        if (InputValidator.validate(mail, tilMail)) {
            setLoading(true)
            model
                    .sendRequest(mail)
                    .observe(this, Observer<Unit> { showSentState() })
        }
    }
}
