/*
 * Renders one product variant as a list row: bind fills the title, the second and third lines, the
 * price, an optional original price and an online-term icon, then attaches the click listener
 * supplied by the caller. Availability styling runs inside bindVariantTexts after the texts are
 * set. It recolors the card, shows a status badge and dims the text for booked, sold-out and ended
 * variants. Each helper sets view state in both of its branches, so a reused holder never keeps
 * styling from a previous variant.
 */
package app.product.mapping

import android.view.View
import android.widget.TextView
import app.res.ColorIds
import app.res.DimenIds
import app.res.Drawables
import app.res.LayoutIds
import app.res.StringIds2
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicNightsDB
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariantTerm
import cz.zalvidor.domain.enums.product.SaleType
import cz.zalvidor.domain.enums.product.VariantNamePolicy
import cz.zalvidor.domain.enums.product.VariantStatus
import cz.zalvidor.extensions.drawable
import cz.zalvidor.extensions.drawableSizeRes
import cz.zalvidor.extensions.drawableTint
import cz.zalvidor.extensions.getColorCompat
import cz.zalvidor.extensions.setupWithValue
import kotlinx.android.synthetic.main.item_detail_variant.*

class DetailVariantItem(
    private val variant: ProductVariant,
    private val clickAction: View.OnClickListener
) : BaseGroupieItem(variant.id) {

    init {
        // Puts a DECORATION_AVAILABILITY entry into the extras inherited from BaseGroupieItem; the
        // key and the value are the same string.
        extras["DECORATION_AVAILABILITY"] = "DECORATION_AVAILABILITY"
    }

    override fun getLayout(): Int = LayoutIds.item_detail_variant

    // Two items count as equal when they wrap equal variants, and the click listener is ignored;
    // hashCode below uses the same field, so the two stay consistent.
    override fun equals(other: Any?): Boolean {
        return other is DetailVariantItem && variant == other.variant
    }

    override fun hashCode(): Int {
        return variant.hashCode()
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        bindVariantTexts(holder, variant)
        applySecondLineIcon(holder, variant)
        holder.txtPrice.text = variant.price.text

        if(variant.showOriginalPrice) {
            holder.txtPriceOriginal.text = variant.originalPrice.formattedText
            holder.txtPriceOriginal.visibility = View.VISIBLE
        } else {
            holder.txtPriceOriginal.visibility = View.GONE
        }

        applyOnlineTerm(holder.txtOnlineTerm, variant.term, variant.dynamicNights)

        // click actions
        holder.itemView.setOnClickListener(clickAction)
    }

    // RUNNING and UNKNOWN keep the card white with no badge. BOOKED, SOLD_OUT and ENDED paint the
    // badge mango, red or dark gray, set its short label and leave unavailable true. Any other
    // status falls to the else branch and counts as available.
    private fun applyAvailability(holder: GroupieViewHolder, status: VariantStatus) {
        val context = holder.itemView.context
        var unavailable = true

        when(status) {
            VariantStatus.RUNNING, VariantStatus.UNKNOWN -> {
                holder.containerAvailability
                    .setCardBackgroundColor(context.getColorCompat(ColorIds.white))
                unavailable = false
            }
            VariantStatus.BOOKED -> {
                holder.containerAvailability
                    .setCardBackgroundColor(context.getColorCompat(ColorIds.mango))
                holder.txtAvailability.setText(StringIds2.detail_action_booked_short)
            }
            VariantStatus.SOLD_OUT -> {
                holder.containerAvailability
                    .setCardBackgroundColor(context.getColorCompat(ColorIds.red))
                holder.txtAvailability.setText(StringIds2.detail_action_sold_out_short)
            }
            VariantStatus.ENDED -> {
                holder.containerAvailability
                    .setCardBackgroundColor(context.getColorCompat(ColorIds.dark_gray))
                holder.txtAvailability.setText(StringIds2.detail_action_ended_short)
            }
            else -> unavailable = false
        }

        // unavailable variants are greyed out and show the status badge
        val colorBackground = if(unavailable) ColorIds.gray else ColorIds.white
        holder.container.setCardBackgroundColor(context.getColorCompat(colorBackground))
        holder.containerAvailability.visibility = if(unavailable) View.VISIBLE else View.GONE
        // For example, a SOLD_OUT variant gets a gray card, a visible red badge and 0.6 alpha on
        // all five text views, while a RUNNING one gets a white card and full opacity.
        val alpha = if(unavailable) 0.6f else 1.0f
        holder.txtTitle.alpha = alpha
        holder.txtPrice.alpha = alpha
        holder.txtPriceOriginal.alpha = alpha
        holder.txtSecondLine.alpha = alpha
        holder.txtThirdLine.alpha = alpha
    }

    private fun applySecondLineIcon(holder: GroupieViewHolder, variant: ProductVariant) {
        // The calendar icon appears only for travel-named variants whose term has
        // automaticReservationText; the else branch still calls drawable() with its defaults, so
        // the second line's drawable is set on every bind.
        if(variant.name.variantNamePolicyEnum == VariantNamePolicy.TRAVEL && variant.term.automaticReservationText) {
            holder.txtSecondLine.drawable(Drawables.ic_calendar)
            holder.txtSecondLine.drawableSizeRes(DimenIds.icon_size_tiny_in_text)
            holder.txtSecondLine.drawableTint(ColorIds.textColorLight)
        } else {
            holder.txtSecondLine.drawable()
        }
    }

    private fun bindVariantTexts(holder: GroupieViewHolder, variant: ProductVariant) {

        val texts = variant.texts
        holder.txtTitle.text = variant.title

        holder.txtSecondLine.setupWithValue(texts.first)
        holder.txtThirdLine.setupWithValue(texts.second)
        applyAvailability(holder, variant.availabilityEnum)
    }

    private fun applyOnlineTerm(
        view: TextView,
        term: ProductVariantTerm,
        db: DynamicNightsDB?
    ) = when {
        // The online-term view shows only when the sale type is ONLINE_TERM and online terms
        // exist. The icon is ic_calendar_plus when dynamic nights data is present and ic_calendar
        // when it is null, and it is always tinted mango.
        term.isSaleType(SaleType.ONLINE_TERM) && term.hasOnlineTerms -> {
            val id = if(db != null) Drawables.ic_calendar_plus else Drawables.ic_calendar
            view.drawable(id)
            view.drawableSizeRes(DimenIds.icon_size_small)
            view.drawableTint(ColorIds.mango)
            view.visibility = View.VISIBLE
        }
        else -> view.visibility = View.GONE
    }
}
