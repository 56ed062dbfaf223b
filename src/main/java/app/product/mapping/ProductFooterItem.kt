/*
 * Binds the product footer: a question button labelled by the question count, an optional product
 * image, and a rating block shown only when ratings exist. Both buttons forward clicks to the two
 * callbacks given at construction. Every displayed value comes from the Data snapshot.
 */
package app.product.mapping

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.extensions.setupWithValue
import kotlinx.android.synthetic.main.item_product_footer.*
import app.image.loaders.WidthUrlLoader
import app.res.R
import cz.zalvidor.utils.image.models.WidthImageModel

class ProductFooterItem(
        val data: Data,
        private val questionsListener: () -> Unit,
        private val goToRatingsListener: () -> Unit
) : Item() {
    /**
     * Immutable snapshot of everything the footer shows; its generated equality decides the item's
     * equality.
     */
    data class Data(
            val questionsCount: Int,
            val averageRatingText: String,
            val averageRating: Float,
            val ratingCount: Int,
            val ratingText: String?,
            val ratingName: String,
            val image: Image?
    )

    override fun getLayout(): Int {
        return R.layout.item_product_footer
    }

    /**
     * Equality and hash use only data, so two footers with the same data but different listeners
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other is ProductFooterItem && data == other.data

    override fun hashCode(): Int = data.hashCode()
    override fun bind(holder: GroupieViewHolder, position: Int) {
        val context = holder.itemView.context
        // Zero questions uses its own string; otherwise the count is formatted into detail_ask_us,
        // so 3 questions gives that text with 3.
        holder.btnQuestion.text = if (data.questionsCount == 0) {
            context.getString(R.string.detail_ask_us_zero_questions)
        } else {
            context.getString(R.string.detail_ask_us, data.questionsCount)
        }
        holder.btnQuestion.setOnClickListener {
            questionsListener()
        }
        data.image?.let {
            WidthUrlLoader.buildUrl(context, WidthImageModel(it))?.let { url ->
                Glide.with(holder.imgProduct)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.imgProduct)
            }
        }
        with(holder.containerRating) {
            // A ratingCount of 0 hides the container and 5 shows it; the rating fields below are
            // bound either way.
            visibility = if (data.ratingCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        holder.txtRatingAverage.text = data.averageRatingText
        holder.srvRating.setRating(data.averageRating)
        holder.txtRatingCount.text = context.getString(R.string.detail_ratings_count, data.ratingCount)
        holder.txtRatingText.setupWithValue(data.ratingText)
        holder.txtRatingName.setupWithValue(data.ratingName)
        holder.btnGoToRatings.setOnClickListener {
            goToRatingsListener()
        }
    }
}
