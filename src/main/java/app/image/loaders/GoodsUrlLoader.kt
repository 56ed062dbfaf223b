/*
 * Maps each GoodsImageModel to a sized image URL so Glide can fetch it as a stream. The Factory
 * builds loaders that share one model-to-GlideUrl cache. Each loader hands the actual download to
 * the loader Glide has registered for GlideUrl to InputStream. getUrl asks ImageLoader for a fixed
 * 600x300 image, with a column count worked out from the current screen width.
 */
package app.image.loaders

import android.content.Context
import cz.zalvidor.utils.image.models.GoodsImageModel
import app.ui.image.ImageLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.images.ImagesParam
import java.io.InputStream

class GoodsUrlLoader private constructor(
        concreteLoader: ModelLoader<GlideUrl, InputStream>,
        modelCache: ModelCache<GoodsImageModel, GlideUrl>
) : BaseGlideUrlLoader<GoodsImageModel>(concreteLoader, modelCache) {
    /**
     * Accepts every GoodsImageModel without inspecting it.
     */
    override fun handles(model: GoodsImageModel) = true

    class Factory : ModelLoaderFactory<GoodsImageModel, InputStream> {
        /**
         * Shared by every loader this factory builds, and holds up to 500 resolved URLs so a
         * repeated model at the same size can reuse its URL.
         */
        private val modelCache = ModelCache<GoodsImageModel, GlideUrl>(500)

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GoodsImageModel, InputStream> {
            val modelLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            return GoodsUrlLoader(modelLoader, modelCache)
        }

        override fun teardown() {}
    }

    override fun getUrl(model: GoodsImageModel, width: Int, height: Int, options: Options?): String {
        // The size Glide requests and the options are ignored. The column count is recomputed from
        // the display on every call that misses the cache.
        return ImageLoader.buildUrl(model.url, 600, 300, ImagesParam.MIDDLE_WHITESPACE_SIDES, getColumnCount(App.getAppContext()))
    }

    companion object {
        // Smallest count (down to 1) whose combined item width still covers the screen
        private fun getColumnCount(context: Context): Int {
                val width = context.resources.displayMetrics.widthPixels
                val maxItemWidth = 600
                var columnCount  = 3
                // With 600-pixel items, a 1080 width keeps 3 (1800 fits) and 2 (1200 fits), then
                // 600 fails, giving 2. A 2000 width fails at 3 and keeps the starting 3, which is
                // the result for any screen wider than 1800.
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

}
