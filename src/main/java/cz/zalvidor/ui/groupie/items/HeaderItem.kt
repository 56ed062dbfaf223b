package cz.zalvidor.ui.groupie.items

import androidx.annotation.StringRes
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import kotlinx.android.synthetic.main.item_header_text.*

/**
 * The title of a section: the given text, or the string [headerRes]. Equal headers are the same item, so a
 * section keeps its header when the same one is set again.
 */
data class HeaderItem(
    private val title: String? = null,
    @StringRes private val headerRes: Int = 0
) : Item() {

    override fun getLayout() = R.layout.item_header_text

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // title wins over headerRes. At least one must be set, since getString(0) throws
        // Resources.NotFoundException.
        holder.txtTitle.text = title ?: holder.itemView.context.getString(headerRes)
    }
}
