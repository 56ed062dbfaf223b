/*
 * Groupie row for one allergen in the detail icon grid, where a single TextView shows the allergen
 * icon as a left drawable beside its key number.
 */
package app.product.mapping

import android.widget.TextView
import app.ui.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.enums.common.AllergenType
import cz.zalvidor.extensions.drawable

/**
 * The allergen key is the stable item id, so rows are matched by allergen when the adapter
 * updates.
 */
class AllergenIconItem(private val allergen: AllergenType):
        Item(allergen.key.toLong()) {

    override fun getLayout() = R.layout.item_allergen

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.txtAllergenNumber).drawable(left = allergen.iconRes)
        viewHolder.containerView.findViewById<TextView>(R.id.txtAllergenNumber).text = "${allergen.key}"
    }
}
