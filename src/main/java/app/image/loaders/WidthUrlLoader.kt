/*
 * Resolves a WidthImageModel to a URL scaled to a width bucket from ImageSizes.sizes, chosen by
 * screen width. getWidthBucket picks the bucket, and buildUrl reads the display width and passes
 * the bucket to ImageLoader.buildUrlWithScale. getUrl routes Glide requests through buildUrl.
 * Nothing is cached in the companion, so every request that misses the URL cache rereads the
 * display width. The Factory builds loaders that share a 500-entry URL cache and delegate fetching
 * to Glide's GlideUrl loader.
 */
package app.image.loaders

import android.content.Context
import cz.zalvidor.utils.image.models.WidthImageModel
import app.ui.image.ImageLoader
import cz.zalvidor.app.App
import cz.zalvidor.app.constants.ImageSizes
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class WidthUrlLoader private constructor(
        concreteLoader: ModelLoader<GlideUrl, InputStream>,
        modelCache: ModelCache<WidthImageModel, GlideUrl>
) : BaseGlideUrlLoader<WidthImageModel>(concreteLoader, modelCache) {

    override fun handles(image: WidthImageModel) = true

    class Factory : ModelLoaderFactory<WidthImageModel, InputStream> {
        private val modelCache = ModelCache<WidthImageModel, GlideUrl>(500)

        override fun teardown() {}

        override fun build(
                multiFactory: MultiModelLoaderFactory): ModelLoader<WidthImageModel, InputStream> =
            WidthUrlLoader(
                multiFactory.build(GlideUrl::class.java, InputStream::class.java),
                modelCache
            )
    }

    companion object {

        // Smallest configured width that still covers the given screen width
        fun getWidthBucket(screenWidth: Int): Int {

            // This is the default when every bucket is narrower than the screen: the last entry.
            // An empty sizes list would throw here.
            var widthBucket = ImageSizes.sizes[ImageSizes.sizes.size - 1]

            // This gives the smallest covering bucket only if sizes ascends. For example, 480, 720
            // and 1080 with a 700-pixel screen take 1080, then 720, stop at 480, and return 720.
            for (i in ImageSizes.sizes.size - 1 downTo 0) {
                if ((ImageSizes.sizes[i]) >= screenWidth) {
                    widthBucket = ImageSizes.sizes[i]
                } else {
                    break
                }
            }
            return widthBucket
        }

        /**
         * Sends both a model and a bare URL string through the same bucket logic.
         */
        fun buildUrl(context: Context, model: WidthImageModel) = buildUrl(context, model.url)

        fun buildUrl(context: Context, placeholderUrl: String): String {
            val screenWidth = context.resources.displayMetrics.widthPixels
            val widthBucket = getWidthBucket(screenWidth)
            // The scale argument is fixed at 1, and only the bucket width is passed, with no
            // height.
            return ImageLoader.buildUrlWithScale(placeholderUrl, widthBucket, 1)
        }
    }

    /**
     * The requested width, height and options are ignored; the bucket comes from the display
     * instead.
     */
    override fun getUrl(model: WidthImageModel, width: Int, height: Int, options: Options) =
            buildUrl(App.getAppContext(), model)
}
