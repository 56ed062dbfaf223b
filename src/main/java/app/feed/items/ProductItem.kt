/*
 * Renders one feed product as a card in a Groupie list and sends taps on the card to a click
 * callback. Sizing and the favourite container are set once when the view holder is created.
 * Everything else is reset on each bind, because a recycled holder still shows the previous
 * product's rating, labels, status, equipment rows and locality. The companion object lazily
 * builds flag and globe icons from the application context and shares them across all items. It
 * also works out the card image width from the screen width.
 */
package app.feed.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.feed.LocalityArea
import cz.zalvidor.domain.enums.feed.ProductEquipment
import cz.zalvidor.domain.enums.feed.ProductLabel
import cz.zalvidor.domain.enums.feed.ProductStatus
import cz.zalvidor.domain.models.feed.FeedProduct
import cz.zalvidor.domain.models.feed.FeedProductLabel
import cz.zalvidor.extensions.drawable
import cz.zalvidor.extensions.drawableTint
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.extensions.updateImageViewForFeed
import app.res.ColorIds
import app.res.DimenIds
import app.res.Drawables
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.res.ViewIds
import app.ui.groupie.base.BaseGroupieItem
import app.util.ValueFormatter
import app.ui.image.ImageLoader
import cz.zalvidor.utils.debug.logError
import kotlinx.android.synthetic.main.item_product.*

// Groupie item showing a single feed product card
open class ProductItem(
    val feedProduct: FeedProduct,
    private val imageWidth: Int,
    private val clickAction: (FeedProduct) -> Unit,
    internal val favouriteClickAction: ((ProductItem) -> Unit)? = null,
    private val priceTagColorRes: Int? = null
) : BaseGroupieItem(feedProduct.productId) {

    override fun getLayout() = LayoutIds.item_product

    // Two items are equal only when they hold the same product and image width and the same
    // favourite callback; the callback is compared with its own equals.
    override fun equals(other: Any?): Boolean {
        return other is ProductItem &&
            feedProduct == other.feedProduct &&
            imageWidth == other.imageWidth &&
            favouriteClickAction == other.favouriteClickAction
    }

    // Uses only fields that equals also compares, so equal items always get equal hashes; for
    // example, a product hash of 10 and a width of 500 give 10 * 31 + 500 = 810.
    override fun hashCode(): Int {
        return feedProduct.hashCode() * 31 + imageWidth
    }

    // Runs when the view holder is built rather than on every bind, so the image sizing and
    // favourite container visibility below stay fixed for this holder.
    override fun createViewHolder(itemView: View): GroupieViewHolder {
        val card = itemView as MaterialCardView
        val imgMainImage = itemView.findViewById<ImageView>(ViewIds.imgMainImage)
        card.updateImageViewForFeed(imgMainImage, imageWidth)
        // hide fave button when null click action in UI
        itemView.findViewById<LinearLayout>(ViewIds.containerFavourite).isVisible = favouriteClickAction != null

        return super.createViewHolder(itemView)
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txtFeedTitle.text = feedProduct.name
        holder.txtLocation.setupWithValue(feedProduct.location)

        // Visibility is changed only when it differs from the wanted state, and the star icon
        // always follows the rating text.
        if (feedProduct.rating == null) {
            if (holder.txtRating.isVisible) {
                holder.txtRating.isVisible = false
                holder.imgRatingStar.isVisible = false
            }
        } else {
            holder.txtRating.text = holder.itemView.context.getString(
                StringIds.product_rating,
                ValueFormatter.formatRatingValue(feedProduct.rating)
            )
            if (!holder.txtRating.isVisible) {
                holder.txtRating.isVisible = true
                holder.imgRatingStar.isVisible = true
            }
        }
        bindImage(holder.imgMainImage, feedProduct.mainImage)

        holder.txtPrice.text = feedProduct.mainVariantPrice.formatted()
        // An online reservation label changes the price styling here; bindLabel skips it.
        val isOnlineReservation = feedProduct.labels.map { it.typeEnum }.contains(ProductLabel.ONLINE_RESERVATION)
        // Picks the price background colour in order: online reservation first, then the caller's
        // priceTagColorRes, then the default colour. An item with both online reservation and a
        // custom colour therefore gets the online colour.
        val bgres = when {
            isOnlineReservation -> {
                ColorIds.inspirationItemPriceOnlineBackground
            }
            priceTagColorRes != null -> priceTagColorRes
            else -> {
                ColorIds.inspirationItemPriceBackground
            }
        }
        holder.txtPrice.setBackgroundResource(bgres)
        holder.txtPriceCurrency.setBackgroundResource(bgres)
        // Passes the calendar icon only for online reservation and 0 otherwise.
        holder.txtPrice.drawable(if (isOnlineReservation) Drawables.ic_calendar else 0)

        bindLabels(holder, feedProduct.labels)
        bindStatus(holder.containerState, holder.txtState, feedProduct.statusEnum)
        // Clears the old equipment rows before adding new ones, so rows from a recycled holder do
        // not pile up; when there is no equipment, views are removed only if some exist.
        if (feedProduct.equipmentsEnums.isEmpty()) {
            if (holder.llProductTagsTopLeft.childCount > 0) {
                holder.llProductTagsTopLeft.removeAllViews()
            }
        } else {
            holder.llProductTagsTopLeft.removeAllViews()
            feedProduct.equipmentsEnums.forEach { addEquipmentView(holder.llProductTagsTopLeft, it) }
        }

        holder.itemView.setOnClickListener { clickAction.invoke(feedProduct) }

        holder.btnSaveFavourite.setOnClickListener(FavouriteClickListener(holder, this, holder))
        setupFavouriteButton(holder.btnSaveFavourite, feedProduct.favourite == true)

        holder.txtLocality.setupLocality(feedProduct.localityArea, feedProduct.localityName)
    }

    private fun bindImage(imageView: ImageView, image: Image) {
        val loader = ImageLoader.fromImage(image)

        loader.galleryInto(imageView)
    }

    // Every label view is hidden first, so only labels present in this product end up shown.
    private fun bindLabels(holder: GroupieViewHolder, labels: List<FeedProductLabel>) {
        // need to set to GONE state all
        holder.txtCustom.isVisible = false
        holder.txtNew.isVisible = false
        holder.txtAlert.isVisible = false
        holder.txtGiftBestseller.isVisible = false
        holder.txtValidity.isVisible = false
        holder.txtFoodTakeaway.isVisible = false
        holder.txtFoodDelivery.isVisible = false

        labels.forEach {
            bindLabel(holder, it)
        }

        // custom label hides the gift bestseller label
        if (holder.txtCustom.isVisible) {
            holder.txtGiftBestseller.isVisible = false
        }

        // validity and food labels hide the alert and new labels
        if (listOf(holder.txtValidity, holder.txtFoodTakeaway, holder.txtFoodDelivery).any { it.isVisible }) {
            holder.txtAlert.isVisible = false
            holder.txtNew.isVisible = false
        }
    }

    // Maps a label type to its fixed text view. The view is shown only when the label text is
    // non-empty; unknown types are logged and skipped.
    private fun bindLabel(holder: GroupieViewHolder, label: FeedProductLabel) {
        val view: TextView = when (label.typeEnum) {
            ProductLabel.ALERT -> holder.txtAlert
            ProductLabel.CUSTOM -> holder.txtCustom
            ProductLabel.NEW -> holder.txtNew
            ProductLabel.GIFT_BESTSELLER -> holder.txtGiftBestseller
            ProductLabel.VALIDITY -> holder.txtValidity
            ProductLabel.FOOD_TAKEAWAY -> holder.txtFoodTakeaway
            ProductLabel.FOOD_DELIVERY -> holder.txtFoodDelivery
            ProductLabel.ONLINE_RESERVATION -> return // shown by color
            else -> {
                logError("unknown label type ${label.type}")
                return
            }
        }
        if (label.label.isNotEmpty()) {
            view.text = label.label
            view.isVisible = true
        }
    }

    private fun bindStatus(containerState: ViewGroup, txtState: TextView, status: ProductStatus) {
        // The status container is hidden only for RUNNING. Other statuses without their own text
        // keep the container visible with whatever text it held before.
        containerState.isVisible = status != ProductStatus.RUNNING
        when (status) {
            ProductStatus.ENDED -> txtState.setText(StringIds.product_status_ended)
            ProductStatus.SOLD_OUT -> txtState.setText(StringIds.product_status_sold_out)
            ProductStatus.BOOKED -> txtState.setText(StringIds.product_status_booked)
            else -> {
            }
        }
    }

    // Inflates one equipment row without attaching it, then inserts it at index 0. So equipment
    // [A, B, C] ends up displayed as C, B, A.
    private fun addEquipmentView(container: ViewGroup, equipment: ProductEquipment) {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(LayoutIds.partial_feed_product_equipment, container, false)
        (view.findViewById<View>(ViewIds.txtLabel) as TextView).text = equipment.getText()
        (view.findViewById<View>(ViewIds.imgMainImage) as ImageView).setImageResource(equipment.getIconRes())
        container.addView(view, 0)
    }

    // Selection is written only when it changes; the label text is set on every call to match the
    // favourite state.
    internal fun setupFavouriteButton(button: Button, favourite: Boolean) {
        if (button.isSelected != favourite) {
            button.isSelected = favourite
        }
        button.setText(if (favourite) StringIds.favourite_remove else StringIds.favourite_add)
    }

    // Looks up the LocalityArea whose key matches area; a missing match is logged and treated as
    // UNKNOWN.
    private fun AppCompatTextView.setupLocality(area: String, name: String) {
        val localityArea = LocalityArea.values().find { it is EnumKey && it.key == area } ?: area.let {
            it.logError("enum creation error for $it")
            LocalityArea.UNKNOWN
        }

        // NONE, UNKNOWN or an empty name hides the view; only UNKNOWN is logged again.
        if (localityArea == LocalityArea.NONE || name.isEmpty()) {
            isVisible = false
            return
        }

        if (localityArea == LocalityArea.UNKNOWN) {
            isVisible = false
            this@ProductItem.logError("Unknown area $area")
            return
        }

        // Only CZECH, SLOVAK and GLOBAL get an icon. Any other area is still shown, with no
        // leading drawable.
        val icon = when (localityArea) {
            LocalityArea.CZECH -> czechDrawable.value
            LocalityArea.SLOVAK -> slovakDrawable.value
            LocalityArea.GLOBAL -> globeDrawable.value
            else -> null
        }
        // setCompoundDrawables uses the bounds already set by iconDrawable, which is why the icons
        // are sized before they are stored.
        setCompoundDrawables(icon, null, null, null)
        drawableTint(ColorIds.textColorLight)
        isVisible = true
        text = name
    }

    companion object {
        /**
         * Each icon is built once on first use and the same Drawable instance is reused by every
         * card.
         */
        private val czechDrawable = lazy { iconDrawable(Drawables.ic_flag_czech) }
        private val slovakDrawable = lazy { iconDrawable(Drawables.ic_slovakia) }
        private val globeDrawable = lazy { iconDrawable(Drawables.ic_globe) }

        private val iconSize = lazy { App.getAppContext().resources.getDimensionPixelSize(DimenIds.size_18) }

        /**
         * Loads the drawable from the application context and gives it square bounds of iconSize
         * pixels; it returns null when the resource cannot be loaded.
         */
        private fun iconDrawable(resId: Int): Drawable? {
            return ContextCompat.getDrawable(App.getAppContext(), resId)?.also {
                it.setBounds(0, 0, iconSize.value, iconSize.value)
            }
        }

        // margins on both sides of the card
        fun cardImageWidth(context: Context) =
            context.resources.displayMetrics.widthPixels -
                context.resources.getDimensionPixelSize(DimenIds.item_product_card_margin) * 2
    }
}
