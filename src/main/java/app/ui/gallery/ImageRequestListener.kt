/*
 * Glide request listener that logs failures and paints a gradient placeholder built from the image
 * model over the failed view, and sets center-crop scaling on success. On failure it returns true,
 * so Glide skips its own error handling for the target, unless the model is not an ImageModel.
 */
package app.ui.gallery

import android.graphics.drawable.Drawable
import android.widget.ImageView
import cz.zalvidor.utils.image.models.ImageModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.ui.ColorShade
import de.hdodenhof.circleimageview.CircleImageView

class ImageRequestListener : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        logError("image load failed", e)

        // Models that are not ImageModel return false, leaving the failure to Glide.
        val imageModel = model as? ImageModel ?: return false

        val targetView = (target as ImageViewTarget<*>).view

        // Circle views get no gradient, yet still return true, so Glide's own error handling is
        // skipped for them too.
        if (targetView is CircleImageView) {
            logWarning("CircleImageView doesn't support ScaleType.FIT_XY - hence no fallback gradient image")
            return true
        }
        // Show the gradient placeholder in place of the failed image
        targetView.scaleType = ImageView.ScaleType.FIT_XY
        // The !! throws if the model carries no image.
        targetView.setImageDrawable(ColorShade.placeholderGradient(imageModel.image!!))

        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val targetView = (target as ImageViewTarget<*>).view

        targetView.scaleType = ImageView.ScaleType.CENTER_CROP

        return false
    }

}
