/*
 * Binds one choice row of a multi-select filter: its label, its selected state and an icon that
 * Glide loads from item.iconUrl. Selected rows show a check mark above the label, while other rows
 * show the loaded icon, and updateIcon redraws the label each time Glide delivers an icon.
 */
package app.feed.filter.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.res.R
import app.ui.adapters.base.ABaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import cz.zalvidor.domain.models.filters.ui.MultiSelectFilterValueItem
import cz.zalvidor.extensions.setupCompoundDrawablesWithSize

class RichMultiSelectChoiceItemViewHolder(
    itemView: View
): ABaseViewHolder<MultiSelectFilterValueItem>(itemView) {

    /**
     * Copied from the item on each bind; updateIcon reads it to choose between the check mark and
     * the icon.
     */
    private var selected = false
    private var iconDrawable: Drawable? = null
    /**
     * Kept so that a rebind can clear the earlier Glide request before starting a new one, so a
     * late load meant for the previous item does not reach this row.
     */
    private var iconTarget: CustomTarget<Drawable>? = null

    override fun onBind(item: MultiSelectFilterValueItem, position: Int) {
        itemView.findViewById<TextView>(R.id.txtLabel).text = item.label

        selected = item.selected

        iconTarget?.let { Glide.with(context).clear(it) }
        iconTarget = Glide
            .with(context)
            .load(item.iconUrl)
            .into(object: CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    iconDrawable = null
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The ready icon is stored and then drawn; if the row is selected, updateIcon
                    // keeps showing the check mark instead.
                    iconDrawable = resource
                    updateIcon()
                }
            })

        itemView.isSelected = item.selected
        // Drawn right away, before the load finishes, so an unselected row shows whatever
        // iconDrawable holds at this point until onResourceReady arrives.
        updateIcon()
    }

    // Selected items show the check mark, others the loaded icon
    internal fun updateIcon(): Any =
        if (selected) {
            itemView.findViewById<AppCompatTextView>(R.id.txtLabel)
                    .apply { setupCompoundDrawablesWithSize(top = R.drawable.ic_check) }
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.txtLabel)
                .setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null)
        }
}
