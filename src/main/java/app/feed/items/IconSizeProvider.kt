/*
 * Returns the small icon size in whole pixels, read again from application resources on every
 * call.
 */
package app.feed.items

import app.res.DimenIds
import cz.zalvidor.app.App

internal object IconSizeProvider : () -> Int {
    override fun invoke(): Int {
        return App.getAppContext().resources.getDimensionPixelSize(DimenIds.icon_size_small)
    }
}
