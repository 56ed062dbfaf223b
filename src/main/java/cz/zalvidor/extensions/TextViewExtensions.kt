package cz.zalvidor.extensions

import android.widget.TextView
import androidx.annotation.DrawableRes

/** sets the compound drawables (0 = none) at their own size */
fun TextView.setupCompoundDrawablesWithSize(
    @DrawableRes left: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes right: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    // All four sides are set at once, so a side passed as 0 clears any drawable set there before.
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}
