/*
 * Supplies the Czech locality icon by calling ProductItem.loadIcon each time it is invoked.
 */
package app.feed.items

import android.graphics.drawable.Drawable
import app.res.Drawables

internal object CzechIconLoader : () -> Drawable {
    override fun invoke(): Drawable {
        return ProductItem.loadIcon(ProductItem.context, Drawables.ic_locality_czech)
    }
}
