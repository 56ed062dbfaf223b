/*
 * Builds an expandable group whose header shows the premise name and basic address with toggling
 * enabled, and whose single child is the premise's detail row.
 */
package app.groupie.premise

import cz.zalvidor.domain.db_room.results.common.premises.Premise

import com.xwray.groupie.ExpandableGroup

class PremiseExpandableGroup(private val premise: Premise,
                             private val showAccommodation: Boolean)
    : ExpandableGroup(PremiseHeaderItem(premise.name, premise.address.basicAddress, true)) {

    private val premiseItem = PremiseItem(premise, showAccommodation)

    init {
        add(premiseItem)
    }
}
