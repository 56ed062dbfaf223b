/*
 * Turns a HeaderImageModel into a URL for Glide, sized from a table of width-height pairs chosen
 * for the device width. The Factory builds loaders that share a 500-entry URL cache and delegate
 * fetching to Glide's GlideUrl loader. buildUrl is public, so callers can also produce the same
 * URL directly. The chosen size is kept in companion fields, so later calls in the process reuse
 * it even if the display width changes.
 */
package app.image.loaders

import android.content.Context
import cz.zalvidor.utils.image.models.HeaderImageModel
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
import cz.zalvidor.domain.enums.images.ImagesParam
import java.io.InputStream

class HeaderUrlLoader private constructor(
        concreteLoader: ModelLoader<GlideUrl, InputStream>,
        modelCache: ModelCache<HeaderImageModel, GlideUrl>
) : BaseGlideUrlLoader<HeaderImageModel>(concreteLoader, modelCache) {

    override fun handles(image: HeaderImageModel) = true

    class Factory : ModelLoaderFactory<HeaderImageModel, InputStream> {
        private val modelCache = ModelCache<HeaderImageModel, GlideUrl>(500)

        override fun teardown() {}

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<HeaderImageModel, InputStream> =
                HeaderUrlLoader(
                        multiFactory.build(GlideUrl::class.java, InputStream::class.java),
                        modelCache
                )
    }

    companion object {

        /**
         * -1 means the size is not computed yet. buildUrl fills both fields together on first use.
         */
        private var width = -1
        private var height = -1

        fun buildUrl(context: Context, model: HeaderImageModel): String {
            if (width == -1 || height == -1) {
                val size = getSize(context)
                width = size.first
                height = size.second
            }
            // The column count is fixed at 1 and the mode at CROPPED_CORNER, whatever size Glide
            // asked for.
            return ImageLoader.buildUrl(model.url, width, height, ImagesParam.CROPPED_CORNER, 1)
        }

        // Smallest configured size whose width still covers the device width
        private fun getSize(context: Context): Pair<Int, Int> {
            val deviceWidth = context.resources.displayMetrics.widthPixels

            // This is the fallback when even the last entry is narrower than the screen: its
            // width, with half of it as the height. An empty sizePairs would fail at this index.
            var sizeWidth = ImageSizes.sizePairs[ImageSizes.sizePairs.size - 1][0]
            var sizeHeight = sizeWidth / 2

            // Walking from the end and stopping at the first narrower entry yields the smallest
            // covering width only if sizePairs ascends by width. For example, widths 720, 1080 and
            // 1440 with a 1000-pixel screen take 1440, then 1080, stop at 720, and return 1080
            // with its paired height.
            for (i in ImageSizes.sizePairs.size - 1 downTo 0) {
                if ((ImageSizes.sizePairs[i][0]) >= deviceWidth) {
                    sizeWidth = ImageSizes.sizePairs[i][0]
                    sizeHeight = ImageSizes.sizePairs[i][1]
                } else {
                    break
                }
            }
            return sizeWidth to sizeHeight
        }
    }

    /**
     * Ignores the requested width, height and options.
     */
    override fun getUrl(model: HeaderImageModel, width: Int, height: Int, options: Options) =
            buildUrl(App.getAppContext(), model)
}
