/*
 * Lets Glide load the three app image model types, thumbnail, header and goods, as InputStreams
 * through their own url loader factories; other model types are untouched.
 */
package app.image.loaders

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import cz.zalvidor.utils.image.models.GoodsImageModel
import cz.zalvidor.utils.image.models.HeaderImageModel
import cz.zalvidor.utils.image.models.ThumbnailImageModel
import java.io.InputStream

/** Registers the url loaders of ImageLoader's models; Glide reads it from the manifest's GlideModule meta-data. */
@Suppress("DEPRECATION")
class UrlLoadersGlideModule : GlideModule {

    /**
     * Leaves the builder as given, so Glide's defaults stay.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append ranks each factory after any loader already registered for the same model and
        // data class.
        registry.append(ThumbnailImageModel::class.java, InputStream::class.java, ThumbnailUrlLoader.Factory())
                .append(HeaderImageModel::class.java, InputStream::class.java, HeaderUrlLoader.Factory())
                .append(GoodsImageModel::class.java, InputStream::class.java, GoodsUrlLoader.Factory())
    }
}
