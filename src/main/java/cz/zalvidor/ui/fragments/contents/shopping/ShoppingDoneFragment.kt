/*
 * Confirms a finished purchase by naming the product and offers a jump to the vouchers feed for
 * the bought voucher type. Callers build it with newInstance, which puts the product name and
 * voucher type into the arguments bundle. onCreate passes both keys to checkArgs, and
 * onViewCreated reads them back, fills the message and wires the submit button. The up arrow and
 * the button both end the host activity, and the button first starts the vouchers feed.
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
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.ui.activities.contents.dashboard_actions.VouchersFeedActivity
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.utils.ui.MessageFormatter

/**
 * ShoppingDoneFragment appears after successful shopping.
 *
 * Its submit button opens the vouchers feed for the bought voucher type.
 */
class ShoppingDoneFragment : ABaseFragment() {

    /**
     * Assigned in onViewCreated before the click listener is registered, so the submit handler
     * always finds it initialized.
     */
    private lateinit var voucherType: VoucherType

    companion object {
        fun newInstance(productName: String, voucherType: VoucherType): ShoppingDoneFragment =
            ShoppingDoneFragment().apply {
                // These keys must match the ones passed to checkArgs in onCreate and read in
                // onViewCreated. The voucher type is stored so that getSerializable can read it
                // back.
                arguments = bundleOf("arg-product-name" to productName, "arg-voucher-type" to voucherType)
            }
    }

    // lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkArgs("arg-product-name")
        checkArgs("arg-voucher-type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.fragment_shopping_done, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleRes(StringIds.shopping_title_done)

        val productName: String? = arguments?.getString("arg-product-name")
        // The non-null cast throws if the arguments or this entry are missing.
        voucherType = arguments?.getSerializable("arg-voucher-type") as VoucherType

        // context!! throws if the fragment is detached, and a null product name is passed to the
        // formatter unchanged.
        requireView().findViewById<TextView>(ViewIds.txtMessage).text = MessageFormatter.format(context!!,
            StringIds.shopping_done_message, productName, false)

        requireView().findViewById<Button>(ViewIds.btnSubmit).setOnClickListener { onShowVoucherClick() }
    }

    override fun provideUpNavigation(): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow closes the whole host activity instead of falling through to the base
            // handling.
            android.R.id.home -> {
                activity?.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // actions

    private fun onShowVoucherClick() {
        // Does nothing once the fragment is detached. Otherwise the feed is started before this
        // activity finishes, so the user lands on it.
        activity?.let {
            VouchersFeedActivity.start(it, voucherType)
            it.finish()
        }
    }
}
