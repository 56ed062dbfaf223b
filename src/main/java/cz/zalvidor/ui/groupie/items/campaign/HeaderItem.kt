/*
 * Campaign header row that shows a title, an optional subtitle and an HTML description over a
 * background image. The text container is tinted with a shade computed from the scheme's color.
 * Equals and hashCode compare all five constructor values, so the adapter sees a change whenever
 * any of them differs.
 */
package cz.zalvidor.ui.groupie.items.campaign

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.text.parseAsHtml
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import app.ui.image.ImageLoader
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.models.CampaignScheme
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.extensions.getColorCompat
import cz.zalvidor.utils.ui.ColorShade
import kotlinx.android.synthetic.main.item_campaign_header.*

class HeaderItem(
        private val title: String,
        private val subtitle: String?,
        private val description: String?,
        private val image: Image?,
        private val scheme: CampaignScheme
) : Item(0L) {
    override fun getLayout() = R.layout.item_campaign_header

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val color = holder.itemView.context.getColorCompat(scheme.color)
        // The background uses a shaded version of the scheme color, resolved from a resource to a
        // color int, rather than the color itself.
        val backgroundColor = ColorShade.shade(color)

        holder.containerTexts.background = ColorDrawable(backgroundColor)

        holder.txtTitle.text = title
        holder.txtSubtitle.setupWithValue(subtitle)
        // The description is trimmed before HTML parsing. A null or whitespace-only value hides
        // the view; for example, three spaces trim to an empty string, which gives GONE.
        val descriptionText = description?.trim()?.parseAsHtml()
        if (descriptionText.isNullOrEmpty()) {
            holder.txtDescription.visibility = View.GONE
        } else {
            // Visibility is set in both branches because holders are recycled, and an earlier bind
            // may have hidden the view.
            holder.txtDescription.visibility = View.VISIBLE
            holder.txtDescription.text = descriptionText
        }

        ImageLoader.fromImage(image).galleryInto(holder.imgBackground, true)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is HeaderItem -> false
            else -> title == other.title && subtitle == other.subtitle && description == other.description && image == other.image && scheme == other.scheme
        }
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination. Null fields contribute 0, and the fields match
        // those compared in equals, so equal items hash alike.
        var result = title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + scheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderItem(title=$title, subtitle=$subtitle, description=$description, image=$image, scheme=$scheme)"
    }
}
