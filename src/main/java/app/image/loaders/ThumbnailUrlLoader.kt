/*
 * Supplies Glide with URLs for ThumbnailImageModel, always requesting an 80x80 middle-cropped
 * image. The last ImageLoader argument is a count derived from the product_thumbnail_size
 * dimension. That count is computed on the first buildUrl call and cached in a companion field for
 * the rest of the process. The Factory builds loaders that share a 500-entry URL cache and
 * delegate the fetch to Glide's GlideUrl-to-InputStream loader.
 */
package app.image.loaders

import android.content.Context
import cz.zalvidor.utils.image.models.ThumbnailImageModel
import app.res.DimenIds
import app.ui.image.ImageLoader
import cz.zalvidor.app.App
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import cz.zalvidor.domain.enums.images.ImagesParam
import java.io.InputStream

class ThumbnailUrlLoader private constructor(
        concreteLoader: ModelLoader<GlideUrl, InputStream>,
        modelCache: ModelCache<ThumbnailImageModel, GlideUrl>
) : BaseGlideUrlLoader<ThumbnailImageModel>(concreteLoader, modelCache) {

    /**
     * Accepts every ThumbnailImageModel.
     */
    override fun handles(image: ThumbnailImageModel) = true

    companion object {
        /**
         * Holds the count from getSpanCount, not a pixel size. -1 means it is not computed yet.
         */
        private var thumbnailSize  = -1

        fun buildUrl(context: Context, model: ThumbnailImageModel): String {
            if (thumbnailSize  == -1) {
                thumbnailSize  = getSpanCount(context)
            }
            // The size Glide requests never affects the URL; only the cached count varies by
            // device.
            return ImageLoader.buildUrl(model.url, 80, 80, ImagesParam.CROPPED_MIDDLE, thumbnailSize )
        }

        // Smallest count (down to 1) whose combined item width still covers the thumbnail size
        private fun getSpanCount(context: Context): Int {
            // The dimension resource is converted to whole pixels, so the result depends on screen
            // density.
            val width = context.resources.getDimensionPixelSize(DimenIds.product_thumbnail_size)
            val maxItemWidth = 80
            var columnCount  = 3
            // A 200-pixel dimension keeps 3 (240 fits) and stops at 2 (160 does not), giving 3.
            // 150 pixels gives 2. Anything above 240 fails at 3 and keeps the starting 3.
            for (i in columnCount downTo 1) {
                if (i * maxItemWidth >= width) {
                    columnCount = i
                } else {
                    break
                }
            }
            return columnCount
        }
    }

    class Factory : ModelLoaderFactory<ThumbnailImageModel, InputStream> {
        private val modelCache = ModelCache<ThumbnailImageModel, GlideUrl>(500)

        override fun teardown() {}

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ThumbnailImageModel, InputStream> =
            ThumbnailUrlLoader(
                multiFactory.build(GlideUrl::class.java, InputStream::class.java),
                modelCache
            )
    }

    /**
     * Ignores the width, height and options Glide passes.
     */
    override fun getUrl(model: ThumbnailImageModel, width: Int, height: Int, options: Options) =
            buildUrl(App.getAppContext(), model)
}
