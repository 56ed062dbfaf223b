/*
 * Adapts the fragment's setData into a function of SupplyVariantData. Each invoke forwards its
 * argument to the fragment, which this object keeps referenced.
 */
package cz.zalvidor.ui.activities.contents.shopping

import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.ui.fragments.contents.shopping.dynamic_term.DynamicPeopleFragment

internal class SetDataFunction(private val fragment: DynamicPeopleFragment) : (SupplyVariantData) -> Unit {
    override fun invoke(p1: SupplyVariantData) = fragment.setData(p1)
}
