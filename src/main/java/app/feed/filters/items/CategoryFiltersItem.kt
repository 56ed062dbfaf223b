/*
 * Shows one feed filter as a shortcut button in a category feed, and only data of type
 * CompositeFilterDataItem is rendered. The button shows either the user's chosen value or a label,
 * and a click opens CompositeFilterActivity with the whole filter list. Each bind also loads the
 * filter icon through Glide. The icon request is kept in the button's tag so that the next bind
 * can cancel it.
 */
package app.feed.filters.items

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.enums.feed.FeedType
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.ui.activities.contents.filters.CompositeFilterActivity
import cz.zalvidor.utils.ui.IntentLauncher
import app.res.R
import kotlinx.android.synthetic.main.partial_category_feed_filters.*

data class CategoryFiltersItem(
    val data: ABaseFilterDataItem?,
    val categoryId: Long?,
    val filters: ArrayList<ABaseFilterDataItem>,
    val feedType: FeedType,
) : Item() {

    override fun getLayout(): Int = R.layout.partial_category_feed_filters

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // Any other data type leaves the view as the layout or an earlier bind left it.
        when (val data = data) {
            is CompositeFilterDataItem -> {
                val button = holder.btnShortcut
                setupCompositeFilter(button, data)
            }
            else -> Unit
        }
    }

    private fun setupCompositeFilter(button: MaterialButton, filter: CompositeFilterDataItem) {
        val selectedValue = filter.selectedValueForUser
        // The two listed filter names share one localized shortcut label instead of their own
        // filter.label.
        val label = when (filter.name) {
            "travelTerm", "localOnlineReservation" -> button.context.getString(R.string.local_term_shortcut)
            else -> filter.label
        }
        button.isVisible = true
        // If selectedValueForUser is empty, the label is shown. If it is something like "2
        // nights", that text replaces the label.
        button.text = if (selectedValue.isNotEmpty()) selectedValue else label
        button.setOnClickListener {
            // When no activity can be found from the button's context, the click does nothing.
            val activity = IntentLauncher.findActivity(button.context)
            if (activity != null) {
                CompositeFilterActivity.launch(
                    activity,
                    feedType,
                    filter.label,
                    categoryId ?: -1,
                    filters,
                    filter.position,
                )
            }
        }
        (button.tag as? IconLoadTarget)?.let { Glide.with(button.context).clear(it) }
        // Glide's into returns the target, so it is saved in the tag. On a later bind of this
        // recycled button, the old request is cleared first. This stops a slow earlier load from
        // setting a stale icon.
        button.tag = Glide.with(button.context)
            .load(filter.iconUrl)
            .into(IconLoadTarget(button))
    }

    // This target writes the loaded drawable onto the button's icon. When the load is cleared, it
    // removes the icon so the old one does not stay visible.
    private class IconLoadTarget(private val button: MaterialButton) : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            button.icon = null
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            button.icon = resource
        }
    }
}
