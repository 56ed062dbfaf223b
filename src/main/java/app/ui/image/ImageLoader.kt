/*
 * Builds and runs Glide requests that load remote images into ImageViews or fetch them as Bitmaps.
 * An instance wraps either a raw URL or an Image. fromUrl pairs with urlInto and imageUrlBlocking.
 * The Image-based methods wrap the image in a model type or a width-bucketed URL and use its
 * gradient placeholder. The companion holds the helpers that substitute sizes into an image URL,
 * one shared ImageRequestListener, and an enabled flag that every into method checks first.
 */
package app.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.image.loaders.WidthUrlLoader
import app.res.Drawables
import app.ui.gallery.GalleryImageListener
import app.ui.gallery.ImageRequestListener
import cz.zalvidor.utils.image.models.GoodsImageModel
import cz.zalvidor.utils.image.models.HeaderImageModel
import cz.zalvidor.utils.image.models.WidthImageModel
import cz.zalvidor.utils.image.models.ThumbnailImageModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import cz.zalvidor.app.constants.ImageSizes
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.enums.images.ImagesParam
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.ui.ColorShade
import java.util.concurrent.ExecutionException
import java.util.regex.Matcher
import java.util.regex.Pattern

class ImageLoader {
    /**
     * Each constructor sets only one of these; thumbnailInto later also fills url from the image.
     */
    private var image: Image? = null
    private var url: String? = null

    private constructor(url: String) {
        this.url = url
    }

    private constructor(image: Image?) {
        this.image = image
    }

    companion object {
        private val API_REPLACE_PATTERN: Pattern = Pattern.compile("--size--", Pattern.LITERAL)

        /**
         * One stateless listener instance is attached to every request that uses it.
         */
        private val listener = ImageRequestListener()

        fun fromUrl(url: String) = ImageLoader(url)

        fun fromImage(image: Image?) = ImageLoader(image)

        fun create(image: Image?) = ImageLoader(image)

        fun buildUrl(url: String, width: Int, height: Int, modifier: ImagesParam, scale: Int): String {
            checkSizeParams(width, height)
            val sizePart = "$width" + "x" + "$height" + modifier.key + if (scale > 1) "@" + scale + "x" else ""
            val matcher = API_REPLACE_PATTERN.matcher(url)
            return matcher.replaceAll(Matcher.quoteReplacement(sizePart))
        }

        /**
         * Width-only variant: 720 with scale 1 gives "720", and with scale 3 gives "720@3x".
         */
        fun buildUrlWithScale(url: String, width: Int, scale: Int): String {
            checkWidthParam(width)
            val sizePart = "$width" + if (scale > 1) "@" + scale + "x" else ""
            val matcher = API_REPLACE_PATTERN.matcher(url)
            return matcher.replaceAll(Matcher.quoteReplacement(sizePart))
        }

        private fun checkWidthParam(width: Int) {
            val widthInt = width
            // True when width matches no entry in ImageSizes.sizes, which is the case that gets
            // logged.
            val valid = !ImageSizes.sizes.any { it == widthInt }
            if (valid)
                logError("bad url width param $width")
        }

        private fun checkSizeParams(width: Int, height: Int) {
            if (width == 80 && height == 80) {
                return
            }

            // Each pair is read as [width, height]; an error is logged only if no pair matches
            // both.
            val valid = !ImageSizes.sizePairs.any { size -> width == size[0] && height == size[1] }
            if (valid) {
                logError("bad url params $width" + "x" + height)
            }
        }

        /**
         * When false, every into method logs a warning and returns without loading.
         */
        private var enabled: Boolean = true
    }

    /**
     * Loads the thumbnail model over a gradient placeholder that FIT_XY stretches to fill the
     * view; the shared listener switches to CENTER_CROP once the image is ready.
     */
    fun defaultInto(targetView: ImageView) {
        val image = image ?:
        return logWarning("image is null")
        if (!enabled) return logWarning("image loader is disabled")

        val context = targetView.context

        with(targetView) {
            scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(context)
                .load(
                    ThumbnailImageModel(
                        image
                    )
                )
                .apply(
                    RequestOptions()
                        .placeholder(
                            ColorShade.placeholderGradient(
                                image
                            )
                        )
                )
                .listener(listener)
                .into(this)
        }
    }

    fun thumbnailSimpleInto(target: ImageView) {
        val image = image ?: return logWarning("image is null")
        if (!enabled) return logWarning("image loader is disabled")

        Glide.with(target.context)
            .load(ThumbnailImageModel(image))
            .listener(listener)
            .into(target)
    }

    fun urlInto(targetView: ImageView) = urlInto(targetView, null)

    /**
     * Blocks the calling thread until Glide delivers the bitmap, so it must not run on the main
     * thread; an interrupt or a failed load yields null.
     */
    fun imageUrlBlocking(context: Context): Bitmap? {
        return try {
            Glide.with(context).asBitmap().load(url).submit().get() as Bitmap
        } catch (e: InterruptedException) {
            logError("Image cannot be loaded", e)
            null
        } catch (e: ExecutionException) {
            logError("Image cannot be loaded", e)
            null
        }
    }

    /**
     * Sizes the view from the screen-width bucket and the image ratio before loading; e.g. bucket
     * 1080 and ratio 2 give height 540, and any height is capped at 2048.
     */
    fun galleryInto(targetView: ImageView, withPlaceholder: Boolean = true) {
        if (!enabled) return logWarning("image loader is disabled")

        val image = image ?: return logWarning("image is null")
        with(targetView.context) {
            val displayMetrics = resources.displayMetrics
            val width = WidthUrlLoader.getWidthBucket(displayMetrics.widthPixels)
            var height = Math.ceil((width / image.ratio).toDouble()).toInt()
            if (height > 2048) {
                height = 2048
            }
            // Only views already holding LinearLayout params are resized; other views keep their
            // layout params.
            if (targetView.layoutParams is LinearLayout.LayoutParams) {
                val layoutParams = LinearLayout.LayoutParams(width, height)
                targetView.layoutParams = layoutParams
            }
            val options = RequestOptions().dontAnimate()
            val url = buildUrlWithScale(image.url, width, 1)
            val requestBuilder = Glide.with(targetView.context)
                .load(url)
            // Without the placeholder no listener is attached, so the scale type stays as the view
            // has it.
            if (withPlaceholder) {
                requestBuilder.listener(GalleryImageListener())
                targetView.scaleType = ImageView.ScaleType.FIT_XY
                options.placeholder(ColorShade.placeholderGradient(image))
            }
            requestBuilder.apply(options)
                .into(targetView)
        }
    }

    /**
     * Blocks like imageUrlBlocking, but loads the thumbnail model of image; a null context returns
     * null without making a request.
     */
    fun thumbnailBlocking(context: Context?): Bitmap? {
        return if (context != null) {
            try {
                    Glide.with(context)
                        .asBitmap()
                        .load(ThumbnailImageModel(
                            image
                        ))
                        .submit()
                        .get() as Bitmap
            } catch (e: InterruptedException) {
                logError("Get product thumbnail failed", e)
                null
            } catch (e: ExecutionException) {
                logError("Get product thumbnail failed", e)
                null
            }
        } else null
    }

    /**
     * isGoods picks GoodsImageModel over HeaderImageModel; both get the stretched gradient
     * placeholder, no animation, and the shared listener that switches to center-crop on success.
     */
    fun headerInto(targetView: ImageView, isGoods: Boolean = false) {
        val image = image ?: return logWarning("image is null")
        if (!enabled) return logWarning("image loader is disabled")

        val context = targetView.context
        with(targetView) {
            scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(context)
                .load(if(isGoods) GoodsImageModel(image) else HeaderImageModel(image))
                .apply(
                    RequestOptions()
                        .placeholder(ColorShade.placeholderGradient(image))
                        .dontAnimate()
                )
                .listener(listener)
                .into(this)
        }
    }

    fun thumbnailInto(targetView: ImageView) {
        if (!enabled) return logWarning("image loader is disabled")
        val image = image ?: return logWarning("image is null")

        // Overwrites this instance's url with the width-bucketed URL, so a later urlInto call on
        // the same instance loads it.
        url = WidthUrlLoader.buildUrl(targetView.context, WidthImageModel(image))

        urlInto(targetView, ColorShade.placeholderGradient(image))
    }

    /**
     * A blank url only logs, and the request still goes out; without a given placeholder, the
     * placeholder_image drawable resource is used.
     */
    private fun urlInto(targetView: ImageView, placeholder_: Drawable?) {
        if (url.isNullOrBlank()) logWarning("url cannot be null or empty")

        if (!enabled) return logWarning("image loader is disabled")

        val context = targetView.context

        val placeholder = placeholder_
            ?: ContextCompat.getDrawable(context, Drawables.placeholder_image)

        // No listener is set here, so the scale type stays whatever the view had, and the
        // crossfade animates from the placeholder.
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(placeholder)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(targetView)
    }
}
