/*
 * Row that hands drawing a premise to the layout's premise view, passing the accommodation flag
 * through unchanged.
 */
package app.groupie.premise

import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import app.ui.groupie.base.ABaseGroupieItem

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import kotlinx.android.synthetic.main.item_product_premise.*

data class PremiseItem(private val premise: Premise,
                       private val showAccomodation: Boolean) : ABaseGroupieItem(premise.premiseId) {

    override fun getLayout(): Int = R.layout.item_product_premise

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.premiseView.bindPremise(premise, showAccomodation)
    }
}
