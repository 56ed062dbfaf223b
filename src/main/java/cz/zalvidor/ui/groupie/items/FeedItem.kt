package cz.zalvidor.ui.groupie.items

import android.content.Context
import app.feed.items.ProductItem
import cz.zalvidor.domain.models.feed.FeedProduct

/**
 * A product card of a feed (the [ProductItem] card), with the [product] it shows; [onFavouriteClick] gets this item.
 */
class FeedItem(
    val product: FeedProduct,
    imageWidth: Int,
    onClick: (FeedProduct) -> Unit,
    onFavouriteClick: ((FeedItem) -> Unit)? = null
) : ProductItem(product, imageWidth, onClick, onFavouriteClick?.let { { item: ProductItem -> it(item as FeedItem) } }) {

    companion object {
        /** The width of a feed card's image: the feed shows one card across the screen. */
        fun calculateImageWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        /**
         * Same as calculateImageWidth: the full display width in pixels. On a screen 1080 pixels
         * wide it returns 1080.
         */
        fun imageWidth(context: Context): Int = calculateImageWidth(context)
    }
}
