package app.feed.items

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import cz.zalvidor.app.App

// What the locality icon loaders (CzechIconLoader, SlovakIconLoader, GlobeIconLoader) read of ProductItem

internal val ProductItem.Companion.context: Context
    get() = App.getAppContext()

/**
 * A null drawable fails here, at load, instead of where the icon is used.
 */
internal fun ProductItem.Companion.loadIcon(context: Context, resId: Int): Drawable =
    ContextCompat.getDrawable(context, resId)!!
