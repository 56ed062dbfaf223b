package cz.zalvidor.uiDashboardCustomerCentre

import androidx.fragment.app.Fragment
import cz.zalvidor.ui.activities.ABaseFragmentActivity

/** The dashboard's customer centre: hosts CustomerCentreFragment (contacts, map, mail, phone). */
class CustomerCentreActivity : ABaseFragmentActivity() {

    /**
     * Content and tag both come from CustomerCentreFragment, which keeps the two paired.
     */
    override fun getContentFragment(): Fragment = CustomerCentreFragment.createFragment()

    override fun getFragmentTag(): String = CustomerCentreFragment.TAG
}
