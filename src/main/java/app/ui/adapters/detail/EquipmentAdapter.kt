/*
 * Shows a premise's equipment list, fixed at construction, in item_detail_equipment_and_service
 * rows, each bound by an EquipmentViewHolder, with no click wiring of its own.
 */
package app.ui.adapters.detail

import android.view.View
import app.res.R
import app.ui.adapters.ABaseAdapter
import app.ui.adapters.view_holders.contents.detail.EquipmentViewHolder
import cz.zalvidor.domain.db_room.results.common.premises.PremiseEquipment

class EquipmentAdapter(
    dataset: List<PremiseEquipment>
) : ABaseAdapter<EquipmentViewHolder, PremiseEquipment>(dataset) {

    override val layoutId = R.layout.item_detail_equipment_and_service

    override fun onCreateNewViewHolder(view: View) = EquipmentViewHolder(view)
}
