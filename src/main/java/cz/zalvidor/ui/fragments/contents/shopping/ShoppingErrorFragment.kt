/*
 * Tells the user that a purchase of the named product failed and sends them on to the order feed.
 * newInstance stores the product name in the arguments, onCreate passes that key to checkArgs, and
 * onViewCreated formats it into the message and wires the submit button. Both the up arrow and the
 * submit button finish the host activity, and only the button opens the order feed first.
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
import app.resources.AppStrings as StringIds
import app.res.ViewIds
import cz.zalvidor.ui.activities.contents.dashboard_actions.OrderFeedActivity
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.utils.ui.MessageFormatter

/**
 * ShoppingErrorFragment informs the user about happened shopping error.
 */
class ShoppingErrorFragment : ABaseFragment() {

    companion object {
        fun newInstance(productName: String): ShoppingErrorFragment =
            ShoppingErrorFragment().apply {
                // The key must match the one checked in onCreate and read in onViewCreated.
                arguments = bundleOf("arg-product-name" to productName)
            }
    }

    // lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkArgs("arg-product-name")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.fragment_shopping_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleRes(StringIds.shopping_title_error)

        // Stays null if the arguments are absent, and the formatter then receives null.
        val productName: String? = arguments?.getString("arg-product-name")

        // context!! throws if the fragment has been detached by this point.
        requireView().findViewById<TextView>(ViewIds.txtMessage).text = MessageFormatter.format(context!!,
            StringIds.shopping_error_message, productName, false)

        requireView().findViewById<Button>(ViewIds.btnSubmit).setOnClickListener { onSubmitClick() }
    }

    override fun provideUpNavigation(): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Closing the activity leaves the error screen entirely instead of returning to an
                // earlier step.
                activity?.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    // actions

    private fun onSubmitClick() {
        // Skipped when detached. Otherwise the order feed starts before this activity finishes.
        activity?.let {
            OrderFeedActivity.start(it)
            it.finish()
        }
    }
}
