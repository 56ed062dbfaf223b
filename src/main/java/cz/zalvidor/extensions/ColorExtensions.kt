package cz.zalvidor.extensions

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** the colour of [colorId]; without a context, from the app's one */
@ColorInt
fun Context?.getColorCompat(@ColorRes colorId: Int): Int = getColor(this, colorId)
