/*
 * Renders a description header row, putting the title straight into one text view and handing the
 * optional joke to setupWithValue on the other.
 */
package app.groupie.description

import cz.zalvidor.core.R
import cz.zalvidor.extensions.setupWithValue
import app.ui.groupie.base.ABaseGroupieItem

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import kotlinx.android.synthetic.main.item_detail_description_header.*

class DescriptionHeaderItem(private val title: String,
                            private val joke: String?) : ABaseGroupieItem(0L) {

    override fun getLayout(): Int = R.layout.item_detail_description_header

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txtTitle.text = title
        // The joke may be null; how a missing joke is shown is left to setupWithValue.
        holder.txtJoke.setupWithValue(joke)

    }

}
