/*
 * Binds one premise row with a radio button and keeps its checked state in the item, so a recycled
 * row shows the state of the premise bound to it; uncheck clears that state from outside.
 */
package app.shopping.delivery

import android.widget.RadioButton
import app.res.R
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import kotlinx.android.synthetic.main.item_shopping_delivery_premise.*

/**
 * A premise of a pickup delivery to choose (in [PickupSectionItem]): checking it calls [selectAction].
 */
class DeliveryPremiseItem(
    val premise: Premise,
    private var checked: Boolean,
    private val selectAction: (Premise) -> Unit
) : BaseGroupieItem(premise.premiseId) {

    private var radioButton: RadioButton? = null

    override fun getLayout() = R.layout.item_shopping_delivery_premise

    override fun bind(holder: GroupieViewHolder, position: Int) = with(holder) {
        txtLabel.text = premise.name
        txtAddress.text = premise.address.basicAddress

        // Cleared first, so that setting isChecked for this bind does not fire the previous
        // premise's listener on a recycled row.
        radio.setOnCheckedChangeListener(null)
        radio.isChecked = checked
        // Only a change to checked reports the premise, so uncheck setting the radio to false does
        // not call selectAction.
        radio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checked = true
                selectAction(premise)
            }
        }

        itemView.setOnClickListener { radio.performClick() }

        radioButton = radio
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        radioButton = null
        super.unbind(viewHolder)
    }

    fun uncheck() {
        radioButton?.isChecked = false
        checked = false
    }
}
