/*
 * Glide request listener that logs failed loads and, once a drawable is ready, switches the target
 * ImageView to center-crop scaling; both callbacks return false, so Glide still runs its own
 * failure and success handling.
 */
package app.ui.gallery

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import cz.zalvidor.utils.debug.logError

class GalleryImageListener : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        logError("Gallery image listener failed", e)

        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Assumes the request targets an ImageView; any other Target type throws
        // ClassCastException here.
        val targetView = (target as ImageViewTarget<*>).view

        targetView.scaleType = ImageView.ScaleType.CENTER_CROP

        return false
    }

}
