/*
 * Hosts a bank app screen. start bundles a message, a spayd string and a bank app package.
 * onCreate copies these into fields, and getContentFragment passes them to
 * BankAppFragment.newInstance.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.shopping.BankAppFragment
import cz.zalvidor.utils.ui.IntentLauncher
import android.content.Context

class BankAppActivity : ABaseFragmentActivity() {
    override fun getFragmentTag(): String = BankAppFragment.tag

    override fun getContentFragment(): Fragment =
        BankAppFragment.newInstance(message, spayd, bankAppPackage)

    private lateinit var message: String
    private lateinit var spayd: String
    private lateinit var bankAppPackage: String

    /**
     * The fields are assigned before super.onCreate, so getContentFragment can read them if the
     * base class calls it during onCreate. Reading a lateinit field that was never assigned
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        checkRequiredExtras(ARG_MESSAGE, ARG_SPAYD, ARG_BANK_APP_PACKAGE)
        // If the intent has no extras, this block is skipped and the fields stay unassigned. If
        // any single string is missing, its !! throws.
        intent.extras?.let {
            message = it.getString(ARG_MESSAGE)!!
            spayd = it.getString(ARG_SPAYD)!!
            bankAppPackage = it.getString(ARG_BANK_APP_PACKAGE)!!
        }

        super.onCreate(savedInstanceState)
    }

    companion object {
        fun start(context: Context, message: String, spayd: String, bankAppPackage: String) {
            val args = bundleOf(ARG_MESSAGE to message, ARG_SPAYD to spayd, ARG_BANK_APP_PACKAGE to bankAppPackage)
            IntentLauncher.startActivity(context, BankAppActivity::class.java, args)
        }
    }
}

private const val ARG_MESSAGE = "arg_message"
private const val ARG_SPAYD = "arg_spayd"
private const val ARG_BANK_APP_PACKAGE = "arg_bank_app_package"
