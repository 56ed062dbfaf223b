/*
 * Shows a customer-centre screen whose buttons open map, mail and phone intents through
 * IntentLauncher, logging a ButtonActions event to analytics on each click first. onCreateView
 * inflates the layout, then onViewCreated sets the phone-disabled notice and calls
 * setCustomerCentre before setData. Both look views up with requireView, so they rely on the view
 * already existing, and a build flag decides whether the centre block and its map button are wired
 * at all.
 */
package cz.zalvidor.uiDashboardCustomerCentre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.wrappers.BuildConfigWrapper

class CustomerCentreFragment : ABaseFragment() {
    companion object {
        val TAG: String = CustomerCentreFragment::class.java.simpleName
        fun createFragment(): Fragment = CustomerCentreFragment()
    }

    /**
     * When the build flag hides the centre, the container goes GONE and the method returns early,
     * so the map button never gets a listener; otherwise the container is made visible explicitly.
     */
    private fun setCustomerCentre() {
        if (BuildConfigWrapper.isCustomerCentreHidden()) {
            requireView().findViewById<LinearLayout>(R.id.customerCentreContainer).visibility = View.GONE
            return
        } else {
            requireView().findViewById<LinearLayout>(R.id.customerCentreContainer).visibility = View.VISIBLE
        }

        // Fixed coordinate passed to the map intent together with the localized map label.
        val location = LatLng(50.092185, 14.458357)
        requireView().findViewById<Button>(R.id.btnMap).setOnClickListener {
            analytics.logAction(ButtonActions.CUSTOMER_CENTRE_ADDRESS)
            // context is null once the fragment is detached; then the click is still logged but no
            // intent is launched.
            context?.let { it1 ->
                IntentLauncher.startMapIntent(
                    it1,
                    location,
                    getString(R.string.customer_centre_map_name)
                )
            }
        }
    }

    private fun setData() {
        val address = getString(R.string.customer_centre_mail)
        requireView().findViewById<Button>(R.id.btnMail).apply {
            text = address
            setOnClickListener {
                analytics.logAction(ButtonActions.CUSTOMER_CENTRE_MAIL)
                this@CustomerCentreFragment.context?.let { it1 ->
                    IntentLauncher.startMailIntent(
                        it1,
                        address,
                        getString(R.string.customer_centre_mail_us)
                    )
                }
            }
        }
        // The dialled number is whatever text the button holds at click time; this code never sets
        // it.
        requireView().findViewById<Button>(R.id.btnCall).apply {
            setOnClickListener {
                analytics.logAction(ButtonActions.CUSTOMER_CENTRE_PHONE)
                this@CustomerCentreFragment.context?.let { it1 ->
                    IntentLauncher.startPhoneIntent(
                        it1,
                        text.toString()
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_centre, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The notice is visible only when the build flag disables phone calls; the call button
        // below is wired either way.
        requireView().findViewById<TextView>(R.id.txtCustomerCentrePhoneDisabled).apply {
            setVisibility(if (BuildConfigWrapper.isPhoneDisabled()) View.VISIBLE else View.GONE)
        }
        setCustomerCentre()
        setData()
    }
}
