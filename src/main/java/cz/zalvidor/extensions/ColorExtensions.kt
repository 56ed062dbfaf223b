/*
 * Resolves a color resource to its int through ContextCompat, which reads it with the context's
 * theme.
 */
package cz.zalvidor.extensions

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorCompat(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)
