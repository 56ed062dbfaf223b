/*
 * Groupie row for one allergen in the full allergen list, showing its key number, icon, title and
 * subtitle taken straight from the AllergenType.
 */
package app.product.mapping

import android.widget.ImageView
import android.widget.TextView
import app.ui.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.enums.common.AllergenType

/**
 * The allergen key is the item id, as in AllergenIconItem, so list updates match rows by allergen.
 */
class AllergenListItem(private val allergen: AllergenType):
        Item(allergen.key.toLong()) {

    override fun getLayout() = R.layout.item_allergen_list

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The numeric key is turned into text through a string template before it is shown.
        viewHolder.containerView.findViewById<TextView>(R.id.txtAllergenListNumber).text = "${allergen.key}"
        viewHolder.containerView.findViewById<ImageView>(R.id.imgAllergenListIcon).setImageResource(allergen.iconRes)
        viewHolder.containerView.findViewById<TextView>(R.id.txtAllergenListTitle).text = allergen.title
        viewHolder.containerView.findViewById<TextView>(R.id.txtAllergenListSubtitle).text = allergen.subtitle
    }
}
