/*
 * Binds one product rating row: reviewer name, date, star value, the rated variant, positive and
 * negative texts, an optional main image and optional partner and customer support answers. bind
 * fills the simple fields directly and hands the rest to three private helpers. Each helper sets
 * visibility in both branches, so a recycled row never keeps a view shown or hidden from a
 * previously bound rating.
 */
package app.product.rating

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.LayoutIds
import app.res.StringIds2
import app.res.ViewIds
import app.ui.image.ImageLoader
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.db_room.results.detail_product.ProductRating
import cz.zalvidor.domain.enums.product.AnswerSource
import cz.zalvidor.ui.views.AnswerView
import cz.zalvidor.ui.views.rating.StarRatingView

/**
 * The id goes to Groupie's Item constructor; the secondary constructors either take the rating's
 * own id or widen an Int id to Long.
 */
class ProductRatingItem(
    private val data : ProductRating,
    id : Long
) : Item(id) {

    constructor(data: ProductRating) : this(data, data.id)

    constructor(data: ProductRating, id: Int) : this(data, id.toLong())

    override fun getLayout(): Int = LayoutIds.item_detail_rating

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.containerView.apply {
            findViewById<TextView>(ViewIds.txtProfileName).text = data.name
            findViewById<TextView>(ViewIds.txtDate).text = data.ratingDate.formatDate()
            findViewById<StarRatingView>(ViewIds.srvRating).rating = data.rating

            // The variant text is always formatted, but the view is hidden when the rated product
            // name is empty.
            findViewById<TextView>(ViewIds.txtRatedProductVariant).apply {
                text = holder.itemView.context.getString(StringIds2.detail_rating_rated_variant, data.ratedProductName)
                visibility = if (data.ratedProductName.isNotEmpty()) View.VISIBLE else View.GONE
            }

            bindRatingTexts(
                positiveView = holder.containerView.findViewById(ViewIds.txtRatingPositive),
                negativeView = holder.containerView.findViewById(ViewIds.txtRatingNegative),
                positiveText = data.positiveText,
                negativeText = data.negativeText
            )

            bindMainImage(
                mainImageView = holder.containerView.findViewById(ViewIds.imgMainImage),
                image = data.mainImage
            )

            bindAnswers(
                viewPartner = holder.containerView.findViewById(ViewIds.viewAnswerPartner),
                viewAdmin = holder.containerView.findViewById(ViewIds.viewAnswerAdmin),
                rating = data
            )
        }
    }

    /**
     * Equality and hash both use data and id, so the same rating bound under two different ids
     * counts as two different items.
     */
    override fun equals(other: Any?): Boolean = other is ProductRatingItem && data == other.data
            && id == other.id

    override fun hashCode(): Int = data.hashCode() * 31 + id.hashCode()

    private fun bindAnswers(
        viewPartner: AnswerView,
        viewAdmin: AnswerView,
        rating: ProductRating
    ) {
        // isNullOrBlank hides whitespace-only responses, e.g. a partner response of two spaces
        // leaves the partner view gone.
        if (!rating.partnerResponse.isNullOrBlank()) {
            viewPartner.setAnswer(
                user = rating.partnerName,
                answer = rating.partnerResponse,
                answerSource = AnswerSource.PARTNER
            )
            // The date is set only when a response time exists; the answer is still shown without
            // one.
            rating.partnerResponseTime?.let { viewPartner.setDate(it) }
            viewPartner.visibility = View.VISIBLE
        } else {
            viewPartner.visibility = View.GONE
        }

        // Admin responses follow the same blank rule and are shown with the customer support
        // source.
        if (!rating.adminResponse.isNullOrBlank()) {
            viewAdmin.setAnswer(
                user = "",
                answer = rating.adminResponse,
                answerSource = AnswerSource.CUSTOMER_SUPPORT
            )
            rating.adminResponseTime?.let { viewAdmin.setDate(it) }
            viewAdmin.visibility = View.VISIBLE
        } else {
            viewAdmin.visibility = View.GONE
        }
    }


    private fun bindRatingTexts(
        positiveView: TextView,
        negativeView: TextView,
        positiveText: String?,
        negativeText: String?
    ) {
        positiveView.text = positiveText
        // These checks use isNullOrEmpty rather than isNullOrBlank, so unlike the answers, a
        // positive text of a single space is still shown.
        positiveView.visibility =
            if (!positiveText.isNullOrEmpty()) View.VISIBLE else View.GONE

        negativeView.text = negativeText
        negativeView.visibility =
            if (!negativeText.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun bindMainImage(
        mainImageView: ImageView,
        image: Image?
    ) {
        // A null image hides the view; otherwise the view is made visible and a thumbnail of the
        // image is loaded into it.
        if (image == null) mainImageView.visibility = View.GONE
        else {
            mainImageView.visibility = View.VISIBLE
            ImageLoader.fromImage(image).thumbnailInto(mainImageView)
        }
    }
}
