/*
 * Adapter for a list of premise contacts: the dataset goes straight to ABaseAdapter, and each row
 * inflates partial_premise_contact and is bound by PremiseContactViewHolder.
 */
package app.ui.premise.adapter

import android.view.View
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContact
import app.ui.adapters.ABaseAdapter
import app.ui.premise.holder.PremiseContactViewHolder

class PremiseContactAdapter(dataset: List<PremiseContact>) : ABaseAdapter<PremiseContactViewHolder, PremiseContact>(dataset) {

    override fun getLayoutRes(): Int {
        return R.layout.partial_premise_contact
    }

    override fun createViewHolder(view: View): PremiseContactViewHolder {
        return PremiseContactViewHolder(view)
    }
}
