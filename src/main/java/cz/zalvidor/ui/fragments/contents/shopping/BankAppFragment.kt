/*
 * Shows a payment message and a button that drives a two-step flow: the first press launches a
 * bank app with the payment string and package passed in through arguments, and the second opens
 * the order feed. Arguments must be supplied by newInstance, because onCreate and onViewCreated
 * read them with non-null assertions. The bankAppStarted field is the only state linking the two
 * presses; it lives in the fragment instance alone.
 */
package cz.zalvidor.ui.fragments.contents.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import app.res.LayoutIds
import app.res.StringIds2
import app.res.ViewIds
import cz.zalvidor.domain.analytics_events.shopping.BankAppPaymentEvent
import cz.zalvidor.ui.activities.contents.dashboard_actions.OrderFeedActivity
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.MessageFormatter

class BankAppFragment : ABaseFragment() {

    companion object {

        val tag: String = BankAppFragment::class.java.simpleName

        /**
         * Packs the three strings under the same keys that onCreate and onViewCreated read back.
         */
        fun newInstance(message: String, spayd: String, bankAppPackage: String) = BankAppFragment().apply {
            arguments = bundleOf(
                    "arg_message" to message,
                    "arg_spayd" to spayd,
                    "arg_bank_app_package" to bankAppPackage
            )
        }
    }

    /**
     * Set in onCreate; reading either lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var spayd: String
    private lateinit var bankAppPackage: String
    /**
     * Becomes true only after a launch attempt has been made with a non-null context.
     */
    private var bankAppStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys checked here must match the ones newInstance writes.
        checkArgs("arg_message", "arg_spayd", "arg_bank_app_package")

        spayd = arguments!!.getString("arg_spayd")!!
        bankAppPackage = arguments!!.getString("arg_bank_app_package")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(LayoutIds.fragment_bank_app, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The Up arrow closes the whole host activity rather than popping a back stack.
        android.R.id.home -> {
            activity?.finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun provideUpNavigation(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val message = arguments!!.getString("arg_message")
        val messageSpannable = MessageFormatter.format(context!!, StringIds2.bank_app_done_message, message, false)
        view.findViewById<TextView>(ViewIds.txtMessage).text = messageSpannable

        view.findViewById<Button>(ViewIds.btnSubmit).setOnClickListener {
            onSubmitClick()
        }
    }

    // The first click opens the bank app, the next one goes to the order feed.
    private fun onSubmitClick() {
        if (bankAppStarted) {
            OrderFeedActivity.start(context!!)
            activity?.finish()
        } else {
            // If the fragment has no context, nothing happens and the flag stays false, so the
            // next press tries the launch again.
            context?.let {
                IntentLauncher.startBankApp(it, spayd, bankAppPackage)
                bankAppStarted = true
                // The new button label matches the order-feed branch that the next press will
                // take.
                requireView().findViewById<Button>(ViewIds.btnSubmit).setText(StringIds2.bank_app_done_button_orders)
                analytics.trackBankAppPayment(BankAppPaymentEvent(bankAppPackage))
            }
        }
    }
}
